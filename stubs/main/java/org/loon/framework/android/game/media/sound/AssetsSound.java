package org.loon.framework.android.game.media.sound;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.LGameAndroid2DActivity;

/**
 * Stand-in for the LGame engine's sound: sound is a device, so this opens the asset and keeps its
 * state, and plays nothing. It logs what a player would hear.
 */
public class AssetsSound {

	private String asset;
	private boolean looping;

	public AssetsSound(String asset) {
		open(asset);
	}

	private void open(String asset) {
		try (InputStream in = LGameAndroid2DActivity.openAsset(asset)) {
			this.asset = asset;
		} catch (IOException e) {
			throw new RuntimeException(asset, e);
		}
	}

	public void loop() {
		looping = true;
	}

	public void play() {
		Log.d("AssetsSound", (looping ? "loop " : "play ") + asset);
	}

	public void play(String asset) {
		open(asset);
		play();
	}

	public void stop() {
		Log.d("AssetsSound", "stop " + asset);
	}

	public void release() {
		asset = null;
	}
}
