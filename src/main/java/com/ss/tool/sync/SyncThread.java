/*
 * Uploads stored ID ranges on a background thread: syncType 1 reads the primary stored states and
 * any other value reads the fallback ones, then the text is parsed into SyncInfo ranges and sent
 * through ApiClient.upload. Unless the upload reports status 0, the parsed ranges are written back
 * through AdUtils.saveStates so a later sync can retry them.
 */
package com.ss.tool.sync;

import android.content.Context;

import com.ss.tool.ad.model.SyncInfo;
import com.ss.tool.ad.model.SyncResult;
import com.ss.tool.ad.util.AdUtils;

class SyncThread extends Thread {
    final SyncLauncher launcher;
    final int syncType;
    final Context context;

    SyncThread(SyncLauncher launcher, int syncType, Context context) {
        this.launcher = launcher;
        this.syncType = syncType;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        String states;
        if (syncType == 1) {
            states = AdUtils.readStates(context);
        } else {
            states = AdUtils.readFallbackStates(context);
        }
        // Nothing stored means there is nothing to upload.
        if (states == null || "".equals(states)) {
            return;
        }
        SyncInfo[] infos = parseStates(states);
        /* Upload */
        SyncResult result = ApiClient.getInstance(context).upload(infos);
        if (result == null || (result != null && result.status != 0)) {
            /* Upload did not succeed */
            AdUtils.saveStates(context, infos);
        }
    }

    private SyncInfo[] parseStates(String states) {
        SyncInfo[] infos = null;
        // States are ';'-separated "start,end" pairs; for example "3,7;10,12" gives two SyncInfo
        // with startId 3, endId 7 and startId 10, endId 12.
        String[] array = AdUtils.split(states, ";");
        if (array != null) {
            infos = new SyncInfo[array.length];
            for (int i = 0; i < infos.length; i++) {
                String[] info = AdUtils.split(array[i], ",");
                // Entries that don't split into exactly two parts leave a null slot in the array.
                if (info != null && info.length == 2) {
                    SyncInfo range = new SyncInfo();
                    if (syncType == 1) {
                        range.type = 1;
                    } else {
                        range.type = 2;
                    }
                    range.startId = Integer.valueOf(info[0]);
                    range.endId = Integer.valueOf(info[1]);
                    infos[i] = range;
                }
            }
        }
        return infos;
    }
}
