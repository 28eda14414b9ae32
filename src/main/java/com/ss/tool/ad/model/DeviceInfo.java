/*
 * Reads the Android ID, model and app version code once, when built, and sends them as one JSON
 * object under "device".
 */
package com.ss.tool.ad.model;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;

public class DeviceInfo implements JsonParam {

	public String deviceId;
	public String deviceName;
	public int appVersion;

	public DeviceInfo(Context context) {
		deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		deviceName = Build.MODEL;
		try {
			// A failed lookup is swallowed, and appVersion stays 0.
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
	}

	@Override
	public String getKey() {
		return "device";
	}

	@Override
	public Object getValue() throws Exception {
		// org.json's put removes a key whose value is null, so a null deviceId is not sent.
		return new JSONObject().put("deviceId", deviceId).put("deviceName", deviceName)
				.put("appVersion", appVersion);
	}
}
