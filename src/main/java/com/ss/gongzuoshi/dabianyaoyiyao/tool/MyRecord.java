/*
 * Keeps int values across restarts in the private preferences file "record", reached through
 * MainActivity.am, which must be set before any call.
 */
package com.ss.gongzuoshi.dabianyaoyiyao.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.gongzuoshi.dabianyaoyiyao.MainActivity;

/**
 * 保存的数据，重新启动后还在
 */
public class MyRecord {

	private static final MyRecord instance = new MyRecord();

	public static MyRecord getInstance() {
		return instance;
	}

	private SharedPreferences store() {
		return MainActivity.am.getSharedPreferences("record", Context.MODE_PRIVATE);
	}

	public int getInitData(String key, int value) {
		return store().getInt(key, value);
	}

	public void saveInt(String key, int value) {
		// commit writes synchronously, so the caller waits until the value is stored.
		store().edit().putInt(key, value).commit();
	}
}
