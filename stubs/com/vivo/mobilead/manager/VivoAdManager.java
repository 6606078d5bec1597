// Stand-in for vivo's ad SDK (no ad service here): keeps the app id it is given.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {

	private static final VivoAdManager instance = new VivoAdManager();
	public String appId;

	public static VivoAdManager getInstance() { return instance; }

	public void init(Application application, String appId) { this.appId = appId; }
}
