package com.ss.tool.sync;

import android.content.Context;
import android.os.Handler;

/**
 * Fetches history records in the background and reports them to the listener.
 */
public class RecordsManager {

    Context context;
    /**
     * new Handler() needs a Looper on the constructing thread.
     */
    private Handler handler = new Handler();
    int messageId;
    volatile boolean busy = false;

    RecordsListener listener = null;

    public RecordsManager(Context ctx) {
        this.context = ctx;
    }

    /**
     * Each fetch thread keeps the messageId of its own call, so a second call before the first
     * finishes doesn't change the id the first one reports.
     */
    public void fetchRecords(String ids, int messageId) {
        this.messageId = messageId;
        new RecordsFetchThread(this, ids).start();
    }

    /**
     * busy is set only once the thread runs. It stays true until 200 ms after the listener
     * returns.
     */
    public boolean isBusy() {
        return busy;
    }

    public void setListener(RecordsListener receiver) {
        listener = receiver;
    }

}
