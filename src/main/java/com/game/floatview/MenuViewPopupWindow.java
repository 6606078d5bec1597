/*
 * Builds a focusable popup, dismissed by a touch outside it, holding a vertical column of
 * icon-and-label buttons, one per feature switched on in Configure, and reports which button was
 * tapped. getInstance keeps one shared window and the dismiss listener clears it. So the next
 * getInstance after any dismissal, including the one a button tap causes, builds a new window.
 * setMenuView and setOnPopupClickListener can be chained in either order, because the listener is
 * read only when a button is clicked.
 */
package com.game.floatview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.play.sdk.Configure;

import java.util.ArrayList;
import java.util.List;

public class MenuViewPopupWindow extends PopupWindow {
	private Context context;

	/**
	 * Shared window; null until the first getInstance call and again after each dismissal.
	 */
	private static MenuViewPopupWindow instance;
	/**
	 * Checks for null both before and inside the class lock, so two threads racing on the first
	 * call create a single window.
	 */
	public static MenuViewPopupWindow getInstance(Context context){
		if(instance==null){
			synchronized (MenuViewPopupWindow.class){
				if(instance==null){
					instance = new MenuViewPopupWindow(context);
				}
			}
		}
		return instance;
	}
	/**
	 * 构造函数
	 */
	public MenuViewPopupWindow(Context context) {
		this.context = context;
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				instance = null;
			}
		});
		// Turning clipping off needs API 16; with it off the popup may extend past the screen
		// edges instead of being pushed inside them.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
		  setClippingEnabled(false);
		}
	}


	/**
	 * Builds the entries from three Configure switches in a fixed order, feedback first. Each
	 * enabled switch adds one text and one drawable id at the same index. With only the first and
	 * third switches on, the column has two buttons, at positions 0 and 1.
	 */
	public MenuViewPopupWindow setMenuView(final List<String> texts,List<Integer> icons) {
		List<String> items = new ArrayList<>();
		List<Integer> images = new ArrayList<>();

		if(Configure.isOpen(context, "isFeedback")) {
			items.add("");
			images.add(Utils.getId(context, "popup_feceback", "drawable"));
		}

		if(Configure.isOpen(context, "isOpenMore")) {
			items.add("");
			images.add(Utils.getId(context, "popup_arder", "drawable"));
		}

		if(Configure.isOpen(context, "isGameBox")) {
			items.add("");
			images.add(Utils.getId(context, "popup_more", "drawable"));
		}
		initData(items,images);
		return this;
	}

	/**
	 * Does nothing when there are no entries, so no content view is set. Otherwise images must be
	 * at least as long as texts, because each index reads both lists.
	 */
	private void initData(final List<String> texts,List<Integer> images) {
		if (texts == null || texts.size()==0) {
			return;
		}
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);

		for (int i = 0; i < texts.size(); i++) {
			final int finalI = i;

			LinearLayout view = new LinearLayout(context);
			view.setGravity(Gravity.CENTER);
			view.setOrientation(LinearLayout.VERTICAL);

			ImageView icon = new ImageView(context);

			icon.setBackgroundResource(images.get(i));
			view.addView(icon);


			// The cast works because addView without params gave the icon default LinearLayout
			// params; the icon becomes 40dp square with 5dp above and below.
			LinearLayout.LayoutParams iconlp = (LinearLayout.LayoutParams) icon.getLayoutParams();
			iconlp.width = Utils.dip2px(context,40);
			iconlp.height = Utils.dip2px(context,40);
			iconlp.topMargin = Utils.dip2px(context,5);
			iconlp.bottomMargin = Utils.dip2px(context,5);
			icon.setLayoutParams(iconlp);

			// 菜单项的文字
			TextView textView = new TextView(context);
			textView.setText (texts.get(i));
			textView.setTypeface(Typeface.DEFAULT_BOLD);
			textView.setTextSize(10);
			textView.setGravity(Gravity.CENTER);
			view.addView(textView);

			// finalI fixes this entry's index for the callback; after notifying, the window
			// dismisses itself, which also clears the shared instance.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onPopupClickListener != null) {
						onPopupClickListener.OnPopupClick(finalI,texts.get(finalI));
					}
					MenuViewPopupWindow.this.dismiss();
				}
			});


			// Each button column is 50dp wide and as tall as its icon and label together.
			LinearLayout.LayoutParams viewlp = new LinearLayout.LayoutParams(Utils.dip2px(context,50),LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(view,viewlp);
		}

		LinearLayout.LayoutParams layoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

		layout.setLayoutParams(layoutlp);
		setContentView(layout);
	}

	/************************************** 各种监听 *********************************************************/
	OnPopupClickListener onPopupClickListener;


	/**
	 * 设置监听器
	 */
	public MenuViewPopupWindow setOnPopupClickListener(
			OnPopupClickListener onPopupClickListener) {
		this.onPopupClickListener = onPopupClickListener;
		return this;
	}

	/**
	 * 自定义监听器,回调为字符串和int数字
	 */
	public interface OnPopupClickListener {
		void OnPopupClick(int position,String text);
	}
}
