/*
 * Tests ApiClient, RecordsManager and SyncLauncher against a local AdServer that records each
 * query and upload. server.stop() makes the server unreachable, so each success path is followed
 * by its failure path. The ApiClient singleton is shared by all tests, and only the toast test
 * replaces it.
 */
package com.ss.tool.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.ss.tool.ad.AdServer;
import com.ss.tool.ad.model.AdBody;
import com.ss.tool.ad.model.AdConfig;
import com.ss.tool.ad.model.RecordInfo;
import com.ss.tool.ad.model.RecordsRequest;
import com.ss.tool.ad.model.SyncInfo;
import com.ss.tool.ad.util.AdUtils;
import com.ss.tool.ad.util.StringLookup;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	private Context context;
	private AdServer server;
	private ApiClient client;

	@Before
	public void start() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// The server answers ad requests with these two ads, ids 7 and 8.
		server = new AdServer(new JSONArray("[{\"id\":7},{\"id\":8}]"));
		client = ApiClient.getInstance(context);
	}

	@After
	public void stop() {
		server.stop();
	}

	private static SyncInfo range(int type, int startId, int endId) {
		SyncInfo info = new SyncInfo();
		info.type = type;
		info.startId = startId;
		info.endId = endId;
		return info;
	}

	/**
	 * startSync works on SyncThread instances, and joining each one, up to 10 s, lets the asserts
	 * see finished uploads.
	 */
	private void sync(int syncType) throws InterruptedException {
		new SyncLauncher().startSync(context, syncType);
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof SyncThread)
				thread.join(10000);
	}

	@Test
	public void fetchAdsReturnsTheServersAdsAndSendsAPendingIdOnce() {
		ApiClient.pendingId = 5;
		AdBody[] ads = client.fetchAds(new AdConfig());
		assertEquals(2, ads.length);
		assertEquals(7, ads[0].id);
		assertEquals(8, ads[1].id);
		assertEquals(2, client.fetchAds(new AdConfig()).length);
		// Worked: if the second query is q, the first must be q followed by lookup entry 107 and
		// "5", so the pending id goes out with the first fetch only.
		assertEquals(server.queries.get(1) + StringLookup.lookup(107) + 5, server.queries.get(0));
		server.stop();
		// With the server down, fetchAds gives null rather than throwing.
		assertNull(client.fetchAds(new AdConfig()));
	}

	@Test
	public void fetchHistoryReturnsOneRecordPerId() {
		RecordsRequest request = new RecordsRequest();
		request.ids = "3,4";
		// The server makes one record per requested id: "3,4" gives ids 3 and 4 in that order.
		RecordInfo[] records = client.fetchHistory(request);
		assertEquals(2, records.length);
		assertEquals(3, records[0].id);
		assertEquals(4, records[1].id);
	}

	@Test
	public void uploadSucceedsOnlyWhenTheServerSaysSo() throws Exception {
		assertEquals(0, client.upload(new SyncInfo[] { range(1, 5, 9) }).status);
		assertEquals(9, server.uploads.getJSONObject(0).getInt("endId"));
		// An empty array counts as success without a request, since the query count stays at 1.
		assertEquals(0, client.upload(new SyncInfo[0]).status);
		assertEquals(1, server.queries.size());
		server.stop();
		// With the server down, upload gives a nonzero status.
		assertNotEquals(0, client.upload(new SyncInfo[] { range(1, 5, 9) }).status);
	}

	@Test
	public void recordsReachTheListenerOnAWorkerThread() throws Exception {
		BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
		RecordsManager manager = new RecordsManager(context);
		// Each delivery keeps the records, the message id and the thread that called the listener.
		manager.setListener((infos, messageId) -> received.add(new Object[] { infos, messageId, Thread.currentThread() }));
		manager.fetchRecords("1,2", 9);
		Object[] delivery = received.poll(10, TimeUnit.SECONDS);
		// isBusy still reads true after the first delivery has arrived.
		assertTrue(manager.isBusy());
		assertEquals(2, ((RecordInfo[]) delivery[0]).length);
		assertEquals(9, delivery[1]);
		assertNotSame(Thread.currentThread(), delivery[2]);
		// Two overlapping fetches both arrive, in either order, so each one is matched by message
		// id: 11 asked for two ids and 12 for one.
		manager.fetchRecords("1,2", 11);
		manager.fetchRecords("1", 12);
		for (int i = 0; i < 2; i++) {
			delivery = received.poll(10, TimeUnit.SECONDS);
			assertEquals((Integer) delivery[1] == 11 ? 2 : 1, ((RecordInfo[]) delivery[0]).length);
		}
		server.stop();
		manager.fetchRecords("1", 10);
		// With the server down, the listener is still called, with null records.
		assertNull(received.poll(10, TimeUnit.SECONDS)[0]);
	}

	@Test
	public void syncUploadsAStoreAndKeepsItsRangesWhenTheServerIsDown() throws Exception {
		// Seeds the primary store directly. Its entry "5" has no end and is not uploaded, so only
		// 12,20 goes up.
		context.getSharedPreferences("ad_states", Context.MODE_PRIVATE).edit().putString("states1", "5;12,20").commit();
		AdUtils.saveStates(context, new SyncInfo[] { range(2, 1, 2) });
		// Sync type 1 uploads only the primary store and empties it; the fallback range goes up
		// later with sync type 7.
		sync(1);
		JSONObject uploaded = server.uploads.getJSONObject(0);
		assertEquals(1, server.uploads.length());
		assertEquals(1, uploaded.getInt("type"));
		assertEquals(12, uploaded.getInt("startId"));
		assertEquals("", AdUtils.readStates(context));
		sync(7);
		assertEquals(2, server.uploads.getJSONObject(1).getInt("type"));
		assertEquals("", AdUtils.readFallbackStates(context));

		server.stop();
		// saveStates skips the null slot.
		AdUtils.saveStates(context, new SyncInfo[] { range(1, 5, 9), null, range(2, 1, 2) });
		// The failed sync leaves "5,9" in the primary store and "1,2" in the fallback store.
		sync(1);
		assertEquals("5,9", AdUtils.readStates(context));
		assertEquals("1,2", AdUtils.readFallbackStates(context));
	}

	@Test
	public void aDeviceWithoutAnIdGetsAToastOnTheMainThread() throws Exception {
		// The private static instance is reset through reflection, so getInstance builds a new
		// client and reads the Android ID again.
		Field instance = ApiClient.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Idling first shows any earlier toasts, which gives a clean baseline for the count.
		shadowOf(Looper.getMainLooper()).idle();
		int shown = ShadowToast.shownToastCount();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device");
		instance.set(null, null);
		ApiClient.getInstance(context);
		shadowOf(Looper.getMainLooper()).idle();
		// With an ID set, no toast follows.
		assertEquals(shown, ShadowToast.shownToastCount());

		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		instance.set(null, null);
		ApiClient.getInstance(context);
		// With no ID, the toast is posted to the main looper: it does not show until the looper is
		// idled, and then exactly one more appears.
		assertEquals(shown, ShadowToast.shownToastCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
	}
}
