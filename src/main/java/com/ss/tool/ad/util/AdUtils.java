package com.ss.tool.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.tool.ad.model.SyncInfo;

import java.util.regex.Pattern;

/**
 * The stores of id ranges waiting for upload, as "start,end;start,end": store 1 is the primary
 * store, store 2 the fallback store.
 */
public class AdUtils {

	private static SharedPreferences stores(Context context) {
		return context.getSharedPreferences("ad_states", Context.MODE_PRIVATE);
	}

	/** Hands over the primary store's ranges and takes them out of it. */
	public static String readStates(Context context) {
		return take(context, 1);
	}

	/** Hands over the fallback store's ranges and takes them out of it. */
	public static String readFallbackStates(Context context) {
		return take(context, 2);
	}

	private static synchronized String take(Context context, int type) {
		String key = "states" + type;
		String states = stores(context).getString(key, "");
		stores(context).edit().remove(key).commit();
		return states;
	}

	/** Puts each range back into the store of its type; empty slots are skipped. */
	public static synchronized void saveStates(Context context, SyncInfo[] infos) {
		for (SyncInfo info : infos) {
			if (info != null) {
				String key = "states" + info.type;
				String states = stores(context).getString(key, "");
				String range = info.startId + "," + info.endId;
				stores(context).edit().putString(key, states.isEmpty() ? range : states + ";" + range).commit();
			}
		}
	}

	public static String[] split(String text, String separator) {
		return text == null ? null : text.split(Pattern.quote(separator));
	}
}
