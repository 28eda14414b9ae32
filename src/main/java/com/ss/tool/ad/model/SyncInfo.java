package com.ss.tool.ad.model;

/**
 * A range of ids to upload. type 1 comes from the primary store, type 2 from the fallback store.
 */
public class SyncInfo {

	public int type;
	public int startId;
	public int endId;
}
