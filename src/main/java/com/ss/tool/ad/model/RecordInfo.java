/*
 * A history record holding only its id; getJsonKey gives "records" as the key of its list.
 */
package com.ss.tool.ad.model;

public class RecordInfo {

	public int id;

	public String getJsonKey() {
		return "records";
	}
}
