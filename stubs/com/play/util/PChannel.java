// Stand-in for the maker's channel names.
package com.play.util;

public class PChannel {
	public static final String TAG_VIVO = "vivo";
}
