/*
 * Starts a background SyncThread that uploads the stored states of the given type.
 */
package com.ss.tool.sync;

import android.content.Context;

public class SyncLauncher {

	public void startSync(Context ctx, int syncType) {
		new SyncThread(this, syncType, ctx).start();
	}
}
