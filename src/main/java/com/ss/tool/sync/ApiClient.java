/*
 * Singleton that talks to the server through GzipPostClient: each public call builds a URL with a
 * numeric request id (1 for ads, 2 for history, 3 for upload), sends the shared DeviceInfo plus a
 * call-specific payload, and reads the reply's field named by the model's getJsonKey into model
 * objects. DeviceInfo is built once in the constructor, and when it has no device id a ToastTask
 * is posted to the AdLoader main handler. Missing keys or unparsable replies give null arrays, or
 * a SyncResult left as constructed.
 */
package com.ss.tool.sync;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ss.tool.ad.AdLoader;
import com.ss.tool.ad.model.AdBody;
import com.ss.tool.ad.model.AdConfig;
import com.ss.tool.ad.model.DeviceInfo;
import com.ss.tool.ad.model.JsonList;
import com.ss.tool.ad.model.JsonParam;
import com.ss.tool.ad.model.RecordInfo;
import com.ss.tool.ad.model.RecordsRequest;
import com.ss.tool.ad.model.SyncInfo;
import com.ss.tool.ad.model.SyncResult;
import com.ss.tool.net.GzipPostClient;
import com.ss.tool.ad.util.StringLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient {

	/**
	 * Created on the first getInstance call with that call's context; contexts passed later are
	 * ignored.
	 */
	private static ApiClient instance;
	Context context;
	private DeviceInfo deviceInfo;
	/**
	 * When not -1, fetchAds appends it to the next ad request URL and resets it, so each value is
	 * sent once.
	 */
	public static int pendingId = -1;

	private ApiClient(Context ctx) {
		this.context = ctx;
		deviceInfo = new DeviceInfo(context);
		if (TextUtils.isEmpty(deviceInfo.deviceId)) {
			AdLoader.getInstance(context).mainHandler.post(new ToastTask(
					this));
		}
	}

	/**
	 * synchronized so two threads can't each create an instance.
	 */
	public static synchronized ApiClient getInstance(Context ctx) {
		if (instance == null) {
			instance = new ApiClient(ctx);
		}
		return instance;
	}

	public AdBody[] fetchAds(AdConfig info) {
		String url = buildUrl(1);
		if (pendingId != -1) {
			url += StringLookup.lookup(107) + pendingId;
			pendingId = -1;
		}
		Log.d(StringLookup.lookup(27), "" + deviceInfo.deviceId);
		Log.d(StringLookup.lookup(27), "" + deviceInfo.deviceName);
		if (deviceInfo.appVersion != 100061) {
			Log.d(StringLookup.lookup(27), "" + deviceInfo.appVersion);
		}
		List<JsonParam> params = new ArrayList<JsonParam>();
		params.add(deviceInfo);
		params.add(info);
		String response = new GzipPostClient(this.context, url, params).send();
		AdBody[] result = null;
		try {
			// A null response from send makes this constructor throw, and the catch leaves result
			// null.
			JSONObject object = new JSONObject(response);
			String key = new AdBody().getJsonKey();
			// A missing or JSON-null key yields null rather than an empty array.
			if (object.isNull(key)) {
				return result;
			}
			JSONArray array = object.getJSONArray(key);
			JsonList infos = new JsonList<AdBody>(AdBody.class);
			infos.parse(array);
			// Sized to the parsed item count so toArray fills this array in place.
			result = new AdBody[infos.getItems().size()];
			infos.getItems().toArray(result);
		} catch (Exception e) {
		}
		return result;
	}

	public RecordInfo[] fetchHistory(RecordsRequest info) {
		String url = buildUrl(2);
		List<JsonParam> params = new ArrayList<JsonParam>();
		params.add(deviceInfo);
		params.add(info);
		String response = new GzipPostClient(this.context, url, params).send();
		RecordInfo[] result = null;
		try {
			JSONObject object = new JSONObject(response);
			String key = new RecordInfo().getJsonKey();
			if (object.isNull(key)) {
				return result;
			}
			JSONArray array = object.getJSONArray(key);
			JsonList infos = new JsonList<RecordInfo>(RecordInfo.class);
			infos.parse(array);
			result = new RecordInfo[infos.getItems().size()];
			infos.getItems().toArray(result);
		} catch (Exception e) {
		}
		return result;
	}

	public SyncResult upload(SyncInfo[] infos) {
		SyncResult result = new SyncResult();
		// Null or empty input gets status 0 with no network call; SyncThread treats 0 as success
		// and saves nothing.
		if (infos == null || infos.length == 0) {
			result.status = 0;
			return result;
		}
		// The SyncInfo array is wrapped as one JsonList param so it is serialized next to the
		// device info.
		JsonList aryJson = new JsonList<SyncInfo>(Arrays.asList(infos));
		List<JsonParam> data = new ArrayList<JsonParam>();
		data.add(deviceInfo);
		data.add(aryJson);
		String url = buildUrl(3);
		String response = new GzipPostClient(this.context, url, data).send();
		try {
			JSONObject obj = new JSONObject(response);
			String key = result.getJsonKey();
			// Without the key, result is returned with whatever status SyncResult starts with.
			if (obj.isNull(key)) {
				return result;
			}
			JSONObject object = obj.getJSONObject(key);
			result.parse(object);
		} catch (Exception e) {
		}
		return result;
	}

	private String buildUrl(int requestId) {
		String paramName = StringLookup.lookup(84);
		String baseUrl = StringLookup.lookup(105);
		// For example, request id 2 gives baseUrl?name=2, with the base URL and parameter name
		// both taken from StringLookup.
		return baseUrl + "?" + paramName + "=" + requestId;
	}

}
