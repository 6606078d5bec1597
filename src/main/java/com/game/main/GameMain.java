/*
 * Game activity that, when the float switch is on, adds a floating button over the game eight
 * seconds after creation. It supplies vivo payment only on vivo ROMs and sends the back key to the
 * game's exit flow. The floating button's listener opens FeedBackActivity when the tapped entry's
 * text matches its case. A vivo login outcome, success or cancel, leads to the SDK's splash step.
 */
package com.game.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.game.floatview.MenuViewPopupWindow;
import com.game.floatview.MoveView;
import com.play.sdk.Configure;
import com.play.sdk.MySDK;
import com.play.util.Utils;

public class GameMain extends BaseMain{

	PayVivo payVivo;
	Handler handler=new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(Configure.isOpen(this,"isFloat")){
			// Runs on the main looper after 1000*8 = 8000 ms; the full-screen layer is added over
			// the existing content so the button sits on top.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					LinearLayout layout=new LinearLayout(GameMain.this);
					layout.setBackgroundResource(Utils.getId(GameMain.this, "color", "slide_color"));
					addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					MoveView mv = new MoveView(GameMain.this);
					mv.setBackgroundResource(Utils.getId(GameMain.this, "drawable", "yy_float_icon"));
					mv.setClickable(true);
					mv.OnPopupClick(new MenuViewPopupWindow.OnPopupClickListener() {
						@Override
						public void OnPopupClick(int position, String text) {
							switch (text){
								case "":
									startActivity(new Intent(GameMain.this, FeedBackActivity.class));
									break;
							}
						}
					});
					layout.addView(mv);

					// The button is 45dp square and sits 100dp below the top of the layer.
					LinearLayout.LayoutParams mvlp = new LinearLayout.LayoutParams(com.game.floatview.Utils.dip2px(GameMain.this,45), com.game.floatview.Utils.dip2px(GameMain.this,45));
					mvlp.topMargin= com.game.floatview.Utils.dip2px(GameMain.this,100);
					mv.setLayoutParams(mvlp);
				}
			},1000*8);
		}

	}

	@Override
	public boolean isOpen() {
		return false;
	}

	@Override
	protected void showSplash() {

	}

	@Override
	public IPay getPay2() {
		// Returns null on devices where the vivo ROM check fails.
		if(RomUtil.check("VIVO")) {
			payVivo=new PayVivo(this);
			payVivo.setOnLoginliston(new PayVivo.onLoginliston() {
				@Override
				public void Login() {
					MySDK.getSDK().toSplash(GameMain.this, "");
				}
			});
			return payVivo;
		}else{
			return null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
			// Back never reaches super: exitGame handles it and false is returned, while other
			// keys fall through to the default handling.
			case KeyEvent.KEYCODE_BACK:
				exitGame();
				return false;
			default:
		}

		return super.onKeyDown(keyCode, event);
	}
}
