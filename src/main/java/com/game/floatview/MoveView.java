/*
 * onTouchEvent keeps the down point, the last point and a moved flag for each gesture. A lift that
 * never passed the touch slop goes through performClick to the popup menu, which gets the listener
 * that OnPopupClick stored.
 */
package com.game.floatview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** The floating button: a drag moves it, a tap opens the menu beside it. */
public class MoveView extends View {

	private MenuViewPopupWindow.OnPopupClickListener listener;
	private float downX, downY, lastX, lastY;
	private boolean moved;

	public MoveView(Context context) {
		super(context);
	}

	public void OnPopupClick(MenuViewPopupWindow.OnPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getRawX(), y = event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				moved = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Once past the slop, the flag stays set until the next down. For example, a move
				// of (100, 50) from the down point is about 112 px, well past it.
				moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
				if (moved) {
					setX(getX() + x - lastX);
					setY(getY() + y - lastY);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!moved) {
					performClick();
				}
				break;
		}
		lastX = x;
		lastY = y;
		// Consuming every event keeps the rest of the gesture arriving here.
		return true;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		MenuViewPopupWindow.getInstance(getContext()).setMenuView(null, null)
				.setOnPopupClickListener(listener).showAsDropDown(this, getWidth(), -getHeight());
		return true;
	}
}
