package com.ss.tool.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide holder of the handler that runs tasks on the main thread.
 */
public class AdLoader {

	private static AdLoader instance;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized AdLoader getInstance(Context context) {
		if (instance == null) {
			instance = new AdLoader();
		}
		return instance;
	}
}
