package com.ss.tool.sync;

import android.widget.Toast;

import com.ss.tool.ad.util.StringLookup;

/**
 * Posted to the main handler because a toast must be shown from a looper thread.
 */
class ToastTask implements Runnable {
	final ApiClient apiClient;

	ToastTask(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void run() {
		Toast.makeText(apiClient.context, StringLookup.lookup(104), Toast.LENGTH_LONG).show();
	}
}
