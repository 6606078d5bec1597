// Stand-in for vivo's exit screen callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitCancel();
	void onExitConfirm();
}
