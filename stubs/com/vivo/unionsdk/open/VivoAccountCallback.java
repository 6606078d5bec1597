// Stand-in for vivo's sign-in callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
	void onVivoAccountLogin(String username, String openId, String authToken);
	void onVivoAccountLoginCancel();
	void onVivoAccountLogout(int retCode);
}
