/*
 * Sends the ids text, for example "3,4", unchanged as a plain string under key "ids".
 */
package com.ss.tool.ad.model;

public class RecordsRequest implements JsonParam {

	/** Comma-separated record ids. */
	public String ids;

	@Override
	public String getKey() {
		return "ids";
	}

	@Override
	public Object getValue() {
		return ids;
	}
}
