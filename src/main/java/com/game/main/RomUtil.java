/*
 * Matches a name against Build.MANUFACTURER ignoring case, so "vivo" matches "VIVO".
 */
package com.game.main;

import android.os.Build;

public class RomUtil {

	public static boolean check(String rom) {
		return rom.equalsIgnoreCase(Build.MANUFACTURER);
	}
}
