package org.loon.framework.android.game.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * Stand-in for the LGame engine's image: a bitmap, blank or loaded from assets.
 */
public class LImage {

	private final Bitmap bitmap;
	private LGraphics graphics;

	public LImage(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public LImage(String asset) {
		try (InputStream in = LGameAndroid2DActivity.openAsset(asset)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException(asset, e);
		}
	}

	public LGraphics getLGraphics() {
		if (graphics == null)
			graphics = new LGraphics(new Canvas(bitmap));
		return graphics;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
