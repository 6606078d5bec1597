// Stand-in for vivo's order query callback.
package com.vivo.unionsdk.open;

public interface QueryOrderCallback {
	void onResult(int retCode, OrderResultInfo info);
}
