package com.ss.tool.ad.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * Entry n of the settings file lookup.properties that ships beside this class; an entry that is not
 * set gives an empty string.
 */
public class StringLookup {

	private static Properties entries;

	public static synchronized String lookup(int n) {
		if (entries == null) {
			entries = new Properties();
			try (InputStream in = StringLookup.class.getResourceAsStream("lookup.properties")) {
				entries.load(in);
			} catch (Exception e) {
			}
		}
		return entries.getProperty(String.valueOf(n), "");
	}
}
