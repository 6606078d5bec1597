// Stand-in for vivo's ad SDK log switch.
package com.vivo.mobilead.util;

public class VOpenLog {

	public static boolean enabled = true;

	public static void setEnableLog(boolean enable) {
		enabled = enable;
	}
}
