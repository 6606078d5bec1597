// Stand-in for the maker's SDK settings: reads assets/config.properties.
package com.play.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configure {

	public static String get(Context context, String key) {
		Properties p = new Properties();
		try (InputStream in = context.getAssets().open("config.properties")) {
			p.load(in);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return p.getProperty(key);
	}

	public static boolean isOpen(Context context, String key) {
		return Boolean.parseBoolean(get(context, key));
	}
}
