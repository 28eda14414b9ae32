package org.loon.framework.android.game.core.graphics;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Stand-in for the LGame engine's canvas screen: what the activity paints and hands input to.
 * Touches come in screen pixels.
 */
public abstract class CanvasScreen {

	public abstract void paint(LGraphics g);

	public void repaint() {
		LGameAndroid2DActivity.repaintScreen();
	}

	public abstract void keyPressed(int keyCode);

	public abstract void keyReleased(int keyCode);

	public abstract void pointerPressed(double x, double y);

	public abstract void pointerMove(double x, double y);

	public abstract void pointerReleased(double x, double y);

	public abstract void onDirection(SensorDirection direction, float x, float y, float z);
}
