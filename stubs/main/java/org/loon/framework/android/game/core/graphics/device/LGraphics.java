package org.loon.framework.android.game.core.graphics.device;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.loon.framework.android.game.core.graphics.LImage;

/**
 * Stand-in for the LGame engine's graphics: draws on an Android canvas. Images are placed by their
 * top left corner.
 */
public class LGraphics {

	public static final int TOP = 16, LEFT = 4;

	private final Canvas canvas;
	private final Paint paint = new Paint();

	public LGraphics(Canvas canvas) {
		this.canvas = canvas;
	}

	/** An RGB colour, drawn opaque. */
	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawImage(LImage image, int x, int y, int anchor) {
		canvas.drawBitmap(image.getBitmap(), x, y, null);
	}

	/** Stretches the source rectangle of the image onto the destination one. */
	public void drawImage(LImage image, int x, int y, int width, int height, int sx, int sy,
			int sw, int sh) {
		canvas.drawBitmap(image.getBitmap(), new Rect(sx, sy, sx + sw, sy + sh),
				new Rect(x, y, x + width, y + height), null);
	}
}
