/*
 * Base activity that asks the subclass for its pay, where null means none, and initialises it
 * before the splash. It routes exit and destroy through that pay when there is one.
 */
package com.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class BaseMain extends Activity {

	IPay pay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pay = getPay2();
		if (pay != null) {
			pay.init();
		}
		showSplash();
	}

	public abstract boolean isOpen();

	protected abstract void showSplash();

	public abstract IPay getPay2();

	public void exitGame() {
		if (pay != null) {
			// With a pay, leaving is left to its exit; the activity finishes here only when there
			// is no pay.
			pay.exit(new IPay.ExitListener() {});
		} else {
			finish();
		}
	}

	/** No GL engine here: runs on the UI thread. */
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}

	/** Hands a purchase found later to the game; the game is not in this repo, so it is logged. */
	public static void payResultByLost(int actionCode) {
		Log.i("BaseMain", "payResultByLost " + actionCode);
	}

	@Override
	protected void onDestroy() {
		if (pay != null) {
			pay.onDestroy();
		}
		super.onDestroy();
	}
}
