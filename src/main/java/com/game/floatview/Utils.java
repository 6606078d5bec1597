/*
 * getId passes name and type on to com.play.util.Utils.getId in swapped order, type first. dip2px
 * rounds to whole pixels by adding 0.5 before truncating.
 */
package com.game.floatview;

import android.content.Context;

public class Utils {

	public static int getId(Context context, String name, String type) {
		return com.play.util.Utils.getId(context, type, name);
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
