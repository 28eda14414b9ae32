package com.ss.tool.ad.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The text encoding of request and reply bodies, under gzip.
 */
public class Codec {

	public static String encode(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String decode(String text) {
		return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
	}
}
