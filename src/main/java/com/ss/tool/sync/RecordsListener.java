/*
 * Callback for history results; infos is null when the fetch or parse fails.
 */
package com.ss.tool.sync;

import com.ss.tool.ad.model.RecordInfo;

public interface RecordsListener {

	public void onRecordsReceived(RecordInfo infos[], int messageId);
}
