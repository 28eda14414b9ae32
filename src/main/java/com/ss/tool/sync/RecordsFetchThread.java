/*
 * Worker started by RecordsManager.fetchRecords: marks the manager busy, fetches history for the
 * ids through ApiClient, hands the result, which may be null, and the messageId captured at
 * construction to the listener, then clears busy after a 200 ms pause.
 */
package com.ss.tool.sync;

import com.ss.tool.ad.model.RecordInfo;
import com.ss.tool.ad.model.RecordsRequest;

class RecordsFetchThread extends Thread {
	final RecordsManager manager;
	final String ids;
	final int messageId;

	RecordsFetchThread(RecordsManager manager, String ids) {
		this.manager = manager;
		this.ids = ids;
		messageId = manager.messageId;
	}

	@Override
	public void run() {
		manager.busy = true;
		RecordsRequest recReqInfo = new RecordsRequest();
		recReqInfo.ids = ids;
		RecordInfo[] msgs = ApiClient.getInstance(manager.context).fetchHistory(recReqInfo);
		manager.listener.onRecordsReceived(msgs, messageId);
		try {
			sleep(200L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		manager.busy = false;
	}
}
