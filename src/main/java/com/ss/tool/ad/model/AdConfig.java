/*
 * A request param keyed "adConfig" whose value is a new, empty JSON object on every call.
 */
package com.ss.tool.ad.model;

import org.json.JSONObject;

public class AdConfig implements JsonParam {

	@Override
	public String getKey() {
		return "adConfig";
	}

	@Override
	public Object getValue() {
		return new JSONObject();
	}
}
