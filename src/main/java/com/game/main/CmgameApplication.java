/*
 * In the main process only, starts the vivo union SDK on vivo ROMs and the vivo ad manager with
 * the vivo channel's app id, then turns ad SDK logging off.
 */
package com.game.main;

import com.play.sdk.MySDK;
import com.play.util.PChannel;
import com.util.AppUtil;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zl.properties.MyApplication;

public class CmgameApplication extends MyApplication{
	@Override
	public void onCreate() {
		super.onCreate();
		if(AppUtil.isMainProcess(this)) {
			if(RomUtil.check("VIVO")) {
				VivoUnionSDK.initSdk(this, "", false);
			}
			VivoAdManager.getInstance().init(this, MySDK.getIdModel(PChannel.TAG_VIVO).getAppid());
			VOpenLog.setEnableLog(false);
		}
	}
}
