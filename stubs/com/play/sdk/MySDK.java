// Stand-in for the maker's SDK: app ids from the settings, values kept in SharedPreferences; no splash ad here.
package com.play.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zl.properties.MyApplication;

public class MySDK {

	private static final MySDK sdk = new MySDK();

	public static MySDK getSDK() {
		return sdk;
	}

	public static IdModel getIdModel(String tag) {
		return new IdModel(Configure.get(MyApplication.app, tag + "_appid"));
	}

	public void put(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public int get(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public void toSplash(Activity activity, String tag) {
		Log.i("MySDK", "splash ad: none here");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("mysdk", Context.MODE_PRIVATE);
	}

	public static class IdModel {
		private final String appid;

		IdModel(String appid) { this.appid = appid; }

		public String getAppid() { return appid; }
	}
}
