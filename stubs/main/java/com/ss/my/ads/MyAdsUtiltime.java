package com.ss.my.ads;

import android.app.Activity;

/**
 * Stand-in for the maker's ad service: shows no ad and reports no points.
 */
public class MyAdsUtiltime {

	public static boolean isAds(Activity activity) {
		return false;
	}
}
