// Stand-in for the maker's Application: keeps itself for the SDK's settings.
package com.zl.properties;

import android.app.Application;

public class MyApplication extends Application {

	public static MyApplication app;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
	}
}
