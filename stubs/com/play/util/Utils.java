// Stand-in for the maker's resource helper: ids by name.
package com.play.util;

import android.content.Context;

public class Utils {

	public static int getId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getStringId(Context context, String name) {
		return getId(context, "string", name);
	}
}
