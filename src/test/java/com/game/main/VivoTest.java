/*
 * Robolectric tests of the vivo path. The VivoUnionSDK stub's static fields both set its answers
 * (payCode, queryCode) and record what the game sent. Results are read from calls, the latest
 * toast or dialog, and those fields.
 */
package com.game.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.play.util.Utils;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.*;
import com.zl.properties.ICall;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VivoTest {

	private final List<String> calls = new ArrayList<>();
	/**
	 * Each result is logged as success, code, price and whether the order number starts with
	 * Order, for example "true 0 600 true".
	 */
	private final ICall call = (c, success, code, price, msg, orderNo, transNo, info) -> calls.add(success + " " + code + " " + price + " " + orderNo.startsWith("Order"));
	private final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	private GameMain start(String manufacturer) {
		// Stub statics outlive a test, so the ones the checks rely on are reset. The application's
		// onCreate is rerun to see the new manufacturer.
		VivoUnionSDK.appId = null;
		VivoUnionSDK.payCode = VivoUnionSDK.queryCode = -2;
		ShadowBuild.setManufacturer(manufacturer);
		RuntimeEnvironment.getApplication().onCreate();
		return Robolectric.buildActivity(GameMain.class).setup().get();
	}

	private static String text(String name) {
		Context c = RuntimeEnvironment.getApplication();
		return c.getString(Utils.getStringId(c, name));
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs whatever the button's handler posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startOnOtherPhoneHasNoVivoAndBackFinishes() {
		GameMain game = start("robolectric");
		assertNull(VivoUnionSDK.appId);
		assertNull(game.pay);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(game.isFinishing());
	}

	@Test
	public void startOnVivoInitsSignsInAndJumps() {
		GameMain game = start("vivo");
		assertEquals("", VivoUnionSDK.appId);
		assertEquals("vivo-app-id", VivoAdManager.getInstance().appId);
		assertFalse(VOpenLog.enabled);
		assertSame(game.payVivo, game.pay);
		assertEquals(text("vivo_login_cancel"), ShadowToast.getTextOfLatestToast());

		// The stub's login always cancels, so a sign-in is simulated through the callback it
		// saved.
		VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "open-1", "token");
		assertEquals(text("vivo_login_sussce"), ShadowToast.getTextOfLatestToast());
		game.payVivo.action(1, call);
		// The signed-in open id travels into the pay order as extUid.
		assertEquals("open-1", VivoUnionSDK.payInfo.extUid);
		game.payVivo.setJump();
		assertEquals(VivoConstants.JumpType.FORUM, VivoUnionSDK.jump);
	}

	@Test
	public void buyReachesCallUnpaidOrPaid() throws InterruptedException {
		PayVivo pay = start("vivo").payVivo;
		pay.action(2, call);
		// Sent right after the first, this purchase adds no entry; only one result is expected
		// before the one-second waits.
		pay.action(1, call);
		assertEquals(List.of("false -2 1200 true"), calls);
		assertEquals(text("vivo_pay_error"), ShadowToast.getTextOfLatestToast());
		Thread.sleep(1000);
		// An unknown action code reaches payV2 with no order, which the stub answers with -1,
		// price 0 and an empty order number.
		pay.action(99, call);
		assertNull(VivoUnionSDK.payInfo);
		Thread.sleep(1000);
		VivoUnionSDK.payCode = 0;
		pay.action(1, call);
		Thread.sleep(1000);
		// A failed pay followed by a query answering 0 is still reported as paid, with the price
		// of action 3.
		VivoUnionSDK.payCode = -100;
		VivoUnionSDK.queryCode = 0;
		pay.action(3, call);
		assertEquals(List.of("false -2 1200 true", "false -1 0 false", "true 0 600 true", "true 0 3000 true"), calls);
	}

	@Test
	public void lostOrderFoundPaidGoesToGame() {
		PayVivo pay = start("vivo").payVivo;
		pay.action(3, null);
		OrderResultInfo lost = new OrderResultInfo("Order1", "T1", "3000", 0);
		VivoUnionSDK.orderHandler.process(lost);
		// A lost order brings no dialog while the query reports -2; only a query of 0 brings up
		// the tips dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		VivoUnionSDK.queryCode = 0;
		VivoUnionSDK.orderHandler.process(lost);
		assertEquals(text("vivo_tips_title"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Its negative button completes the order with the SDK and hands action code 3 to
		// BaseMain.payResultByLost, which shows in the log.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Order1", VivoUnionSDK.completed.getCpOrderNumber());
		assertTrue(ShadowLog.getLogsForTag("BaseMain").stream().anyMatch(l -> l.msg.equals("payResultByLost 3")));
	}

	@Test
	public void backOnVivoAsksBeforeExit() {
		GameMain game = start("vivo");
		// On vivo, back is left to the exit dialog: cancel keeps the game running and OK finishes
		// it.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void signDependsOnKeyNotOrder() {
		// Insertion order and the empty productDesc must not change the signature, but a different
		// key must.
		Map<String, String> a = new LinkedHashMap<>(), b = new LinkedHashMap<>();
		a.put("appId", "1");
		a.put("orderAmount", "600");
		b.put("orderAmount", "600");
		b.put("productDesc", "");
		b.put("appId", "1");
		String sign = VivoSignUtils.getVivoSign(a, "key");
		assertEquals(sign, VivoSignUtils.getVivoSign(b, "key"));
		assertNotEquals(sign, VivoSignUtils.getVivoSign(a, "key2"));
		assertTrue(sign.matches("[0-9a-f]{32}"));
	}
}
