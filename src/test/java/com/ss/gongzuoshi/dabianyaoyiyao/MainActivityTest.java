/*
 * Drives MainActivity through Robolectric as a user would. Touches are given in game-canvas
 * coordinates and scaled to screen pixels. Results are read from the game's static fields, from
 * pixel colours of the drawn view, from AssetsSound log lines and from Robolectric's record of a
 * process kill. Because that game state lives in statics, every test resets it before the activity
 * is built and turns the loop off afterwards. Tests that count frames pause the loop and step
 * logic() themselves, so frame numbers are exact.
 */
package com.ss.gongzuoshi.dabianyaoyiyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ss.gongzuoshi.dabianyaoyiyao.data.Data;
import com.ss.gongzuoshi.dabianyaoyiyao.data.GameData;
import com.ss.gongzuoshi.dabianyaoyiyao.game.MyGame;
import com.ss.gongzuoshi.dabianyaoyiyao.game.MyMain;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

/**
 * Native graphics make view.draw paint real pixels into the bitmap, and colourAt depends on those
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/**
	 * RGB values, with alpha masked off as colourAt does, that are expected at the sampled points
	 * on the menu and on the shake screen.
	 */
	private static final int MENU_COLOUR = 0x1E3A5F, SHAKE_COLOUR = 0xF5E6C8;

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// Statics can keep values from an earlier test in the same run, so they are put back to
		// the starting state before the activity reads them.
		MyMain.select = MyMain.MENU;
		MyGame.shu_cont = 0;
		MyGame.cont = 0;
		GameData.as = null;
		GameData.ad = 0;
		GameData.bol_ad_oc = true;
		GameData.bol_exit = false;
		GameData.int_show_fps = 0;
		// setup() runs create, start and resume, so the game loop is already running when each
		// test body begins.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stopLoop() {
		// Turns the running game's loop off so it cannot change the statics while the next test
		// resets them.
		activity.mg.setMainThread(false);
	}

	/** Touches the canvas point (x, y) through the window, in screen pixels. */
	private void touch(int action, int x, int y) {
		// Worked example: if Data.pingw were 480 and MaxW 1080, canvas x 250 would be sent as 250
		// × 1080 / 480 = 562.5; the float division keeps the fraction.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * activity.MaxW / (float) Data.pingw,
				y * activity.MaxH / (float) Data.pingh, 0));
	}

	private void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Runs the game logic for a number of frames, with the loop's own logic paused. */
	private void frames(int count) {
		// One logic() call is one frame, so frames(9) followed by frames(1) pins a change to
		// exactly the tenth frame.
		for (int i = 0; i < count; i++)
			activity.mg.logic();
	}

	private int colourAt(int x, int y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap bitmap = Bitmap.createBitmap(activity.MaxW, activity.MaxH, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Scales with integer division and drops alpha; with a 480-wide canvas on a 720-wide
		// screen, canvas x 240 reads pixel 360.
		return bitmap.getPixel(x * activity.MaxW / Data.pingw, y * activity.MaxH / Data.pingh) & 0xFFFFFF;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about five seconds, and the final assert makes a timeout
		// fail instead of passing silently.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	private static boolean logged(String message) {
		// Sound use shows up under this tag as messages such as "loop shake_sound_male.mp3" or
		// "play shake_match.mp3".
		return ShadowLog.getLogsForTag("AssetsSound").stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	@Config(qualifiers = "land")
	public void startShowsTheMenuWithTheLoopRunning() throws Exception {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Even under a landscape qualifier, MaxW takes the shorter screen side and MaxH the longer
		// one.
		assertEquals(Math.min(metrics.widthPixels, metrics.heightPixels), activity.MaxW);
		assertEquals(Math.max(metrics.widthPixels, metrics.heightPixels), activity.MaxH);
		// A positive frame-rate figure shows that the loop thread has run.
		waitFor(() -> GameData.int_show_fps > 0);
		assertEquals(MyMain.MENU, MyMain.select);
		assertEquals(MENU_COLOUR, colourAt(240, 100));
	}

	@Test
	public void menuStartsTheShakeScreenAndExitEndsTheGame() {
		// On the menu, a tap at y 600 changes nothing, one at y 700 ends the process, and one at y
		// 500 opens the shake screen.
		tap(250, 600);
		assertEquals(MyMain.MENU, MyMain.select);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		tap(250, 700);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// ShadowProcess only records the kill, so the activity still answers this tap.
		tap(250, 500);
		assertEquals(MyMain.START, MyMain.select);
		assertEquals(SHAKE_COLOUR, colourAt(240, 100));
	}

	@Test
	public void shakingByTouchShowsAResultAfterTenQuietFrames() {
		activity.mg.setPause(true);
		tap(250, 500);
		// At y 550, a tap at x 100 counts no shake and starts no sound, while one at x 220 counts
		// one shake and starts the looping sound.
		tap(100, 550);
		assertEquals(0, MyGame.shu_cont);
		assertNull(GameData.as);
		tap(220, 550);
		assertEquals(1, MyGame.shu_cont);
		assertTrue(logged("loop shake_sound_male.mp3"));
		// Nine quiet frames keep the shake screen. The tenth switches to the result screen,
		// releases the looping sound and plays the match sound.
		frames(9);
		assertEquals(MyMain.START, MyMain.select);
		frames(1);
		assertEquals(MyMain.JIEGUO, MyMain.select);
		assertNull(GameData.as);
		assertTrue(logged("play shake_match.mp3"));
		// For 26 more frames the sampled point still shows the background; on the 27th, something
		// else is drawn there.
		frames(26);
		assertEquals(SHAKE_COLOUR, colourAt(240, 380));
		frames(1);
		assertFalse(SHAKE_COLOUR == colourAt(240, 380));
		// A tap at (320, 750) on the result screen returns to the shake screen.
		tap(320, 750);
		assertEquals(MyMain.START, MyMain.select);
	}

	@Test
	public void tiltingBeyondFifteenShakesOnTheShakeScreenOnly() {
		activity.mg.setPause(true);
		SensorManager sensors = activity.getSystemService(SensorManager.class);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Each row is an accelerometer reading x, y, z, and counts[i] is the expected shake total
		// after tilts[i]. counts[0] goes unchecked because the first reading arrives on the menu,
		// where x 16 counts nothing.
		float[][] tilts = { { 16, 0, 9 }, { 15, 0, 9 }, { -16, 0, 9 } };
		int[] counts = { 0, 0, 1 };
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, tilts[0]).build());
		assertEquals(0, MyGame.shu_cont);
		tap(250, 500);
		// After start, x 15 adds nothing, while x -16 counts, so a tilt beyond 15 either way
		// counts.
		for (int i = 1; i < tilts.length; i++) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, tilts[i]).build());
			assertEquals(counts[i], MyGame.shu_cont);
		}
		assertNotNull(GameData.as);
	}

	@Test
	public void backOpensTheExitScreenOnceAndItsButtonsExitOrGoOn() {
		// A full back press must start ExitActivity, and the null from the second
		// getNextStartedActivity shows that it started only once.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Robolectric does not launch started activities, so the exit screen is built from the
		// recorded intent.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
		exit.findViewById(R.id.b1).performClick();
		assertTrue(exit.isFinishing());
		// Pausing and resuming brings MainActivity back to the front. After b1 the exit flag stays
		// false and the process lives.
		controller.pause().resume();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
		exit.findViewById(R.id.b0).performClick();
		assertTrue(exit.isFinishing());
		// After b0 has set GameData.bol_exit, the same resume ends the process.
		controller.pause().resume();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void pauseStopsTheLogicButNotThePainting() throws Exception {
		// Opens the shake screen and shakes once, so a result would follow after ten quiet frames
		// if logic kept running.
		tap(250, 500);
		tap(220, 550);
		controller.pause();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Clears the flag, so only repaint requests made while paused count.
		shadowOf(view).clearWasInvalidated();
		Thread.sleep(1000);
		// postInvalidate posts to the main looper, so idling it applies the repaints requested
		// during the second of sleep.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(view).wasInvalidated());
		// After a second the game is still on the shake screen, so no logic frames ran while
		// paused.
		assertEquals(MyMain.START, MyMain.select);
		controller.resume();
		waitFor(() -> MyMain.select == MyMain.JIEGUO);
	}

	@Test
	public void adPointsOfAHundredAreSavedAndSkipTheMenuOnTheNextStart() throws Exception {
		// 99 points change nothing, while exactly 100 sets GameData.ad to 1.
		activity.onSuccess("ad", 99);
		assertEquals(0, GameData.ad);
		activity.onSuccess("ad", 100);
		assertEquals(1, GameData.ad);
		// Turns the first activity's loop off before a second activity is built, so only one loop
		// touches the statics.
		activity.mg.setMainThread(false);
		// With the static cleared, a 1 read by the new activity can only come from saved data.
		GameData.ad = 0;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(1, GameData.ad);
		// With the saved value, the new activity goes straight to the shake screen instead of the
		// menu.
		waitFor(() -> MyMain.select == MyMain.START);
	}

	@Test
	public void moreGamesOpensTheStorePage() {
		activity.GengDuo();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertNotNull(intent.getData());
	}

	@Test
	public void eitherExitPromptButtonDismissesIt() {
		// Each pass opens a fresh prompt and presses one button; idling the main looper lets the
		// dismissal take effect before isShowing is checked.
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			activity.dialog();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void aSecondPointerIsHandedOnScaled() {
		int[] second = new int[2];
		// A MyGame that records only what getMoveMouse2 receives, with its loop turned off, takes
		// the place of the game.
		MyGame spy = new MyGame() {
			@Override
			public void getMoveMouse2(int x, int y) {
				second[0] = x;
				second[1] = y;
			}
		};
		spy.setMainThread(false);
		activity.setScreen(spy);
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[1].x = activity.MaxW / 2f;
		coords[1].y = activity.MaxH / 2f;
		// A two-pointer move with pointer 0 at (0, 0) and pointer 1 at the screen centre. The
		// trailing arguments are meta state, button state, x and y precision of 1, device, edge
		// flags, source and flags.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords,
				0, 0, 1, 1, 0, 0, 0, 0));
		// The screen centre arrives as canvas (240, 400), which shows that the second pointer is
		// scaled from screen pixels to canvas units.
		assertEquals(240, second[0]);
		assertEquals(400, second[1]);
	}
}
