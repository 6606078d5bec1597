// Stand-in for the maker's pay result callback.
package com.zl.properties;

import android.content.Context;

public interface ICall {
	void call(Context context, boolean success, String code, int price, String msg, String orderNo, String transNo, String info);
}
