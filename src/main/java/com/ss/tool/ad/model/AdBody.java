/*
 * An ad holding only its id; getJsonKey gives "ads" as the key of its list.
 */
package com.ss.tool.ad.model;

public class AdBody {

	public int id;

	public String getJsonKey() {
		return "ads";
	}
}
