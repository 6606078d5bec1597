// Stand-in for vivo's union SDK (no vivo service here): sign-in answers cancelled, a pay unpaid, a query
// not paid (only tests change payCode and queryCode); the exit screen is a plain dialog; it keeps what it is given.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class VivoUnionSDK {

	public static int payCode = -2, queryCode = -2;
	public static String appId;
	public static VivoAccountCallback accountCallback;
	public static VivoPayInfo payInfo;
	public static OrderResultEventHandler orderHandler;
	public static OrderResultInfo completed;
	public static VivoConstants.JumpType jump;

	public static void initSdk(Context context, String id, boolean debug) {
		appId = id;
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void login(Activity activity) {
		// Reports a cancelled sign-in at once, whereas vivo's SDK first shows its sign-in and
		// reports back only when that ends.
		accountCallback.onVivoAccountLoginCancel();
	}

	public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
		payInfo = info;
		if (info == null) {
			callback.onVivoPayResult(-1, new OrderResultInfo("", "", "0", -1));
		} else {
			callback.onVivoPayResult(payCode, new OrderResultInfo(info.cpOrderNo, "", info.orderAmount, payCode));
		}
	}

	public static void queryOrderResult(VivoQueryOrderInfo info, QueryOrderCallback callback) {
		callback.onResult(queryCode, new OrderResultInfo(info.cpOrderNumber, info.orderNumber, info.orderAmount, queryCode));
	}

	public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
		orderHandler = handler;
	}

	public static void sendCompleteOrderNotification(OrderResultInfo info) {
		completed = info;
	}

	public static void jumpTo(VivoConstants.JumpType type) {
		jump = type;
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, (d, w) -> callback.onExitConfirm())
				.setNegativeButton(android.R.string.cancel, (d, w) -> callback.onExitCancel()).show();
	}
}
