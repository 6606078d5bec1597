/*
 * Robolectric tests of the floating button's drag, tap and menu, and of the feedback form. Touches
 * go through dispatchTouchEvent at fixed coordinates. Shadows report the latest popup window,
 * toast and started activity.
 */
package com.game.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.game.floatview.MoveView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatTest {

	private static void touch(View v, int action, float x, float y) {
		// With no offset, the raw coordinates that MoveView reads equal x and y.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void floatingButtonDragsAndOpensMenu() {
		GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		// The floating view is still absent 7 seconds after start and present after 8.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertEquals(0, content.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Content holds a group whose first child is the MoveView.
		MoveView mv = (MoveView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		float x = mv.getX(), y = mv.getY();
		touch(mv, MotionEvent.ACTION_DOWN, 10, 10);
		// A (100, 50) move, about 112 px, passes the touch slop, so the view shifts by exactly
		// that and the lift is not a tap.
		touch(mv, MotionEvent.ACTION_MOVE, 110, 60);
		touch(mv, MotionEvent.ACTION_UP, 110, 60);
		assertEquals(x + 100, mv.getX(), 0.1);
		assertEquals(y + 50, mv.getY(), 0.1);
		assertNull(popup());

		touch(mv, MotionEvent.ACTION_DOWN, 10, 10);
		// One pixel with no move stays under the slop, so the lift opens the menu.
		touch(mv, MotionEvent.ACTION_UP, 11, 10);
		LinearLayout menu = (LinearLayout) popup().getContentView();
		assertEquals(3, menu.getChildCount());
		// The test expects the first of the three items to close the popup and start
		// FeedBackActivity.
		menu.getChildAt(0).performClick();
		assertFalse(popup().isShowing());
		assertEquals(FeedBackActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackRefusesEmptyAndSendsText() {
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
		form.getChildAt(1).performClick();
		assertEquals(feedback.getString(com.play.util.Utils.getStringId(feedback, "feedback_empty")), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(feedback).getNextStartedActivity());

		((EditText) form.getChildAt(0)).setText("Level 3 is too hard");
		form.getChildAt(1).performClick();
		Intent sent = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("Level 3 is too hard", sent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
