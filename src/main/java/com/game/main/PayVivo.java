/*
 * Implements the IPay contract with the vivo union SDK: login, payment, order verification and
 * exit. init calls parse, then logs in and registers a global order-result handler, so it has to
 * run before any payment. action debounces taps, records the action code and starts a signed
 * payment. The outcome goes to the ICall given to action, after a signed order query when the SDK
 * reports the result as unknown. Orders reported through the global handler are queried, confirmed
 * through a dialog, then completed the same way.
 */
package com.game.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.play.sdk.MySDK;
import com.play.util.PChannel;
import com.play.util.Utils;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoQueryOrderInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zl.properties.ICall;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PayVivo extends IPay {

	public static final String appId = "";
	public static final String signKey = "";
	public static final String store_id = "";
	private VivoPayInfo mVivoPayInfo;
	/**
	 * Callback from the latest action call; while it is null, completed orders go through the
	 * stored action code instead.
	 */
	private ICall myCall;
	private int code = 0;
	Activity mContext;
	/**
	 * Epoch milliseconds of the last accepted action, used for the one-second debounce.
	 */
	private long lastClickTime = 0;
	String TAG = "PayVivo";

	onLoginliston onLoginliston;

	/**
	 * openId from the last successful login, sent with each payment as the external user id.
	 */
	private String openids="";
	public PayVivo(Activity mContext) {
		this.mContext = mContext;
	}

	public void setOnLoginliston(PayVivo.onLoginliston onLoginliston) {
		this.onLoginliston = onLoginliston;
	}

	@Override
	public void init() {
		super.parse(mContext);
		setLogin();//登录
		setOrderResultEvent();//监听是否成功接口
	}

	@Override
	public void exit(final ExitListener listener) {
		super.exit(listener);
		// Cancelling leaves the activity running; confirming finishes it.
		VivoUnionSDK.exit(mContext, new VivoExitCallback(){

            @Override
            public void onExitCancel(){
            }

            @Override
            public void onExitConfirm(){
                    mContext.finish();
            }
		});
	}



	public void setJump() {
		VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
	}

	/**
	 * 登录
	 */
	private void setLogin() {
		// A successful login and a cancelled one both show a toast and call the login listener, so
		// the caller goes on either way; only success stores the openId.
		VivoUnionSDK.registerAccountCallback(mContext, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String username, String openId, String authToken) {
				Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext,"vivo_login_sussce")), Toast.LENGTH_SHORT).show();
				openids=openId;
				if(onLoginliston!=null){
					onLoginliston.Login();
				}
			}

			@Override
			public void onVivoAccountLoginCancel() {
				Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext,"vivo_login_cancel")), Toast.LENGTH_SHORT).show();
				if(onLoginliston!=null){
					onLoginliston.Login();
				}
			}

			@Override
			public void onVivoAccountLogout(int retCode) {
			}
		});
		VivoUnionSDK.login(mContext);
	}

	/**
	 * 点击充值按钮事件
	 */
	@Override
	public void action(final int actionCode,final ICall call) {
		// myCall is replaced before the debounce check, so even a rejected fast call changes which
		// callback later results reach.
		this.myCall=call;
		// Example: after an accepted call at 5000 ms, a call at 5600 ms gives 600 < 1000 and is
		// dropped, while one at 6000 ms passes.
		if (System.currentTimeMillis() - lastClickTime < 1000) {
			Log.d(TAG, "click too fast , return");
			return;
		}
		lastClickTime = System.currentTimeMillis();
		// Stored so sendCompleteOrderNotification can still report the action when myCall is null.
		MySDK.getSDK().put(mContext,"pay_actioncode",actionCode);
		setPay(actionCode);
	}

	/**
	 * 发起支付
	 */
	public void setPay(int actionCode) {
		VivoUnionSDK.payV2(mContext, createPayInfo(actionCode), new VivoPayCallback() {
			@Override
			public void onVivoPayResult(int code, final OrderResultInfo orderResultInfo) {
				// Code 0 completes the order and -1 reports failure. -100 means the result is
				// unknown and starts a query with type 0. Any other code shows an error toast and
				// reports failure. Failure reports parse the product price with Integer.parseInt,
				// so a price that is not an integer string throws.
				if (code == 0) {// 支付成功
					sendCompleteOrderNotification(orderResultInfo);
				} else if (code == -1) {// 支付失败
					Log.e(TAG, "");
					if (myCall != null) {
						myCall.call(mContext, false, code + "", Integer.parseInt(orderResultInfo.getProductPrice()), "", orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo(), orderResultInfo.toString());
					}
				} else if (code == -100) {// 查询订单结果
					Log.e(TAG, "");
					checkPayResult(orderResultInfo, 0);
				} else {// 其他原因失败
					Toast.makeText(mContext, mContext.getString(Utils.getStringId(mContext,"vivo_pay_error")), Toast.LENGTH_SHORT).show();
					if (myCall != null) {
                        myCall.call(mContext, false, code + "", Integer.parseInt(orderResultInfo.getProductPrice()), "", orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo(), orderResultInfo.toString());
					}
				}
			}
		});
	}

	/**
	 * 创建支付信息
	 */
	private VivoPayInfo createPayInfo(int actionCode) {
		VivoPayInfo vivoPayInfo = null;
		// Returns null when actionCode has no entry in pays.
		PayEntity pe = pays.get(actionCode);
		if (pe != null) {
			// The order number is "Order" followed by the current epoch milliseconds.
			String order = "Order" + Calendar.getInstance().getTime().getTime();
			// The signature covers these five fields, which must hold the same values set on the
			// builder below.
			Map<String, String> params = new HashMap<String, String>();
			params.put("appId", appId);
			params.put("cpOrderNumber", order);
			params.put("orderAmount", pe.getPrice() + "");
			params.put("productDesc", pe.getDesc());
			params.put("productName", pe.getName());
			vivoPayInfo = new VivoPayInfo.Builder()
					.setAppId(appId)
					.setCpOrderNo(order)
					.setOrderAmount(pe.getPrice() + "")
					.setProductDesc(pe.getDesc())
					.setProductName(pe.getName()) // 商品名称
					.setVivoSignature(VivoSignUtils.getVivoSign(params, signKey))
					.setExtUid(openids)
					.build();
		}
		return vivoPayInfo;
	}


	/**
	 * 订单支付结果监听
	 */
	public void setOrderResultEvent() {
		VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
			@Override
			public void process(final OrderResultInfo info) {
				Log.e(TAG, "" + info);
				// Only non-null results are checked, with type 1 marking them as coming from this
				// handler rather than from a payment callback.
				if (info != null) {
					checkPayResult(info, 1);
				}
			}
		});
	}


	/**
	 * 查询订单支付结果
	 */
	public void checkPayResult(final OrderResultInfo orderResultInfo, final int type) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appId", appId);
		params.put("", MySDK.getIdModel(PChannel.TAG_VIVO).getAppid());
		params.put("cpOrderNumber", orderResultInfo.getCpOrderNumber());
		params.put("orderNumber", orderResultInfo.getTransNo());
		params.put("orderAmount", orderResultInfo.getProductPrice());
		params.put("version", "1.0.0");

		// The query is signed over the params map, built from the same order values that go into
		// the builder.
		VivoQueryOrderInfo.Builder builder = new VivoQueryOrderInfo.Builder(VivoSignUtils.getVivoSign(params, signKey));//得到签名
		builder.appId(appId)
				.cpId(MySDK.getIdModel(PChannel.TAG_VIVO).getAppid())
				.cpOrderNumber(orderResultInfo.getCpOrderNumber())
				.orderNumber(orderResultInfo.getTransNo())
				.orderAmount(orderResultInfo.getProductPrice());

		VivoUnionSDK.queryOrderResult(builder.build(), new QueryOrderCallback() {
			@Override
			public void onResult(int retCode, final OrderResultInfo queryResult) {
				if (retCode == 0) {
					// Type 0 completes at once; type 1 shows a dialog that cannot be cancelled and
					// completes only when its button is tapped.
					if (type == 0) {//来自支付回调
						sendCompleteOrderNotification(queryResult);
					} else if (type == 1) {//来自订单结果通知
						new AlertDialog.Builder(mContext)
								.setTitle(mContext.getString(Utils.getStringId(mContext,"vivo_tips_title")))
								.setMessage(mContext.getString(Utils.getStringId(mContext,"vivo_tips_message")))
								.setNegativeButton(mContext.getString(Utils.getStringId(mContext,"vivo_tips_dang")), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										sendCompleteOrderNotification(queryResult);
									}
								})
								.setCancelable(false).create().show();
					}
				} else if (type == 0 && myCall != null) {
					myCall.call(mContext, false, retCode + "", Integer.parseInt(orderResultInfo.getProductPrice()), "", orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo(), orderResultInfo.toString());
				}
			}
		});
	}


	/**
	 * 支付成功SDK通知
	 */
	public void sendCompleteOrderNotification(final OrderResultInfo orderResultInfo) {
		// The SDK is told the order is complete before the game is.
		VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
		if (myCall != null) {
			myCall.call(mContext, true, orderResultInfo.getResultCode() + "", Integer.parseInt(orderResultInfo.getProductPrice()), "", orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo(), orderResultInfo.toString());
		}else{
			((BaseMain)mContext).runOnGLThread(new Runnable() {
				@Override
				public void run() {
					BaseMain.payResultByLost(MySDK.getSDK().get(mContext,"pay_actioncode"));
				}
			});
		}
	}

	@Override
	public String getPayCode(int Code) {
		return "";
	}

	@Override
	public int getPayType() {
		return 4;
	}

	@Override
	public void onDestroy() {

	}

	public interface onLoginliston{
		void Login();
	}

}
