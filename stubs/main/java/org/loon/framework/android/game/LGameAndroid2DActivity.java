package org.loon.framework.android.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.core.graphics.CanvasScreen;
import org.loon.framework.android.game.core.graphics.SensorDirection;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Stand-in for the LGame engine's 2D activity, not the engine: only what the game calls or
 * overrides. It shows one screen in a view, hands it touches and the accelerometer, and ends the
 * process when it is destroyed.
 */
public abstract class LGameAndroid2DActivity extends Activity implements SensorEventListener {

	private static LGameAndroid2DActivity current;
	private CanvasScreen screen;
	private View view;
	private int width, height;

	public abstract void onMain();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		onMain();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onGamePaused();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onGameResumed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Process.killProcess(Process.myPid());
	}

	public void maxScreen(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void initialization(boolean landscape) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void setupGravity() {
		SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void setScreen(CanvasScreen screen) {
		this.screen = screen;
	}

	public void showScreen() {
		view = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				if (screen != null)
					screen.paint(new LGraphics(canvas));
			}
		};
		setContentView(view, new ViewGroup.LayoutParams(width, height));
	}

	/** Has the shown screen painted again; callable from any thread. */
	public static void repaintScreen() {
		View shown = current == null ? null : current.view;
		if (shown != null)
			shown.postInvalidate();
	}

	public static InputStream openAsset(String name) throws IOException {
		return current.getAssets().open(name);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (screen == null)
			return false;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			screen.pointerPressed(e.getX(), e.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			screen.pointerMove(e.getX(), e.getY());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			screen.pointerReleased(e.getX(), e.getY());
			break;
		}
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		SensorDirection direction = Math.abs(x) > Math.abs(y)
				? (x > 0 ? SensorDirection.LEFT : SensorDirection.RIGHT)
				: (y > 0 ? SensorDirection.DOWN : SensorDirection.UP);
		if (screen != null)
			screen.onDirection(direction, x, y, z);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
