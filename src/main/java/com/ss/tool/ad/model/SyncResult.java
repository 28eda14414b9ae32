package com.ss.tool.ad.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncResult {

	/** 0 is success. Until a reply is parsed it reads as a failure. */
	public int status = -1;

	public String getJsonKey() {
		return "result";
	}

	public void parse(JSONObject object) throws JSONException {
		status = object.getInt("status");
	}
}
