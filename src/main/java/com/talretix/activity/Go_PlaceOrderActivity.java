/*
 * Builds and submits an order from the goods passed in the launching Intent. onCreate reads the
 * goods array, coin balance and freight, and registers a receiver for the order broadcast.
 * onResume runs each time the screen returns: it rebinds views, fetches the delivery address,
 * restores delivery type and invoice hint from the "config" preferences, and recomputes totals.
 * The submit click checks the remark and the address flag, packs the goods and the invoice and
 * delivery fields, and posts them. Sub-screens such as the invoice screen write the preferences
 * that onResume and the submit read back.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.math.BigDecimal;
import java.util.ArrayList;

// 下单页面
public class Go_PlaceOrderActivity extends BaseActivity {
	/** 用户名 */
	TextView userNameView;
	/** 联系电话 */
	TextView telView;
	/** 收货地址 */
	TextView addressView;

	String addressText;

	/**
	 * Coin balance from the "hubi" extra, 0 when absent; refreshTotals shows it unchanged in
	 * tv_total_hubi.
	 */
	private int hubi;

	/**
	 * Registered in onCreate for the same action that sendOrderBroadcast sends, and unregistered
	 * in onDestroy.
	 */
	private Go_CarActivity$OrderBroadCastReceiver rec;

	/**
	 * 为true时需先填写地址信息才能下单
	 */
	boolean addressMissing = true;

	private CheckBox cb;

	private TextView tv;
	private TextView tv_send_time;
	private EditText et_beizhu;

	/**
	 * refreshTotals rebuilds this from zero on every call; it is rounded only when shown.
	 */
	double totalMoney;
	int totalHubi;

	/**
	 * Freight from the "yunfei" extra, 0 when absent; refreshTotals adds it to the goods total for
	 * the grand total.
	 */
	double freight;

	/** 下单成功后返回的订单号 */
	String savedTime;

	/**
	 * This is the launching Intent itself, reused as the target for several sub-screens, so its
	 * goods extras travel with those launches.
	 */
	Intent intent;

	ArrayList<Go_GoodsBean> list_goods = new ArrayList<Go_GoodsBean>();

	SharedPreferences preferences;

	/** 送货方式 */
	private int sendType = 2;

	/** 是否要求确认电话 (0是不要求，1是要求) */
	private int is_confirm = 0;

	/**
	 * 送货日期上获取时间文本
	 */
	private String time = "双休日送货";
	/**
	 * onResume compares the saved delivery text with these strings: time1 gives sendType 0, time
	 * gives 1, and any other non-empty text gives 2.
	 */
	private String time1 = "工作日送货";
	private String time2 = "双休日工作日均可送货";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_pay_method:
			intent.setClass(this, Go_PaymethodActivity.class);
			startActivityWithAnim(intent);
			break;
		// A fresh Intent is used here, so no goods extras go to the address screens.
		case R.id.iv_update_address: {
			Intent addressIntent = new Intent();
			if (TextUtils.isEmpty(App.currentUser.getDefaultAddr())) {
				addressIntent.setClass(this, G_AlterAddressActivity.class);
			} else {
				// 有默认地址时进入Go_UpdateInfoActivity
				addressIntent.setClass(this, Go_UpdateInfoActivity.class);
			}
			startActivityWithAnim(addressIntent);
		}
			break;
		case R.id.iv_send_gooos_method:
			intent.setClass(this, Go_SendGoodsActivity.class);
			startActivityWithAnim(intent);
			break;
		case R.id.ll_invoice:
			intent.setClass(this, Go_InvoiceActivity.class);
			startActivityWithAnim(intent);
			break;
		case R.id.iv_goods_manifest:
			intent.setClass(this, Go_GoodsManifestActivity.class);
			startActivityWithAnim(intent);
			break;
		case R.id.tv_placeorder_account:
			String remark = et_beizhu.getText().toString();
			boolean moreThanEighty = false;
			if (!TextUtils.isEmpty(remark)) {
				// Spaces are removed before counting, while orderDesc is sent with the raw text.
				// For example, 85 characters that include 10 spaces count as 75 and pass.
				remark = remark.replace(" ", "").trim();
				if (remark.length() > 80) {
					moreThanEighty = true;
				}
			}
			if (moreThanEighty) {
				ToastUtil.toast(this, "备注限80个字符");
			} else {
				Log.i("Go_PlaceOrderActivity", "默认地址是否为空"
						+ addressMissing);
				// Submission is blocked while this flag is true. It starts true, and nothing in
				// this class sets it to false.
				if(addressMissing){
					ToastUtil.toast(this, "请填写地址信息");
					return ;
				}
				// Builds goods_id:goods_num pairs separated by commas, then the substring drops
				// the trailing comma. For example, id 12 ×2 and id 7 ×1 give "12:2,7:1".
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < list_goods.size(); i++) {
					buffer.append(list_goods.get(i).goods_id + ":"
							+ list_goods.get(i).goods_num + ",");
				}
				String idNum = buffer.toString().substring(0,
						buffer.toString().length() - 1);
				Log.i("Go_PlaceOrderActivity", "id:Num>>>>>>>>>>>>" + idNum);
				net.tsz.afinal.http.AjaxParams p = new net.tsz.afinal.http.AjaxParams();
				p.put("token", App.currentUser.getId());
				p.put("goodsInfo", idNum);
				// The address id key ends in the user's phone number, whereas the invoice keys end
				// in the user id.
				p.put("goodsRevAddrId",
						preferences
								.getString(
										"AddressId"
												+ App.currentUser
														.getTelNumber(), ""));
				p.put("orderDesc", et_beizhu.getText().toString());
				// 配送方式（0-----工作日配送，1-----双休日配送，2-----双休日、工作日均可配送）
				p.put("inDistribution", sendType + "");
				
				p.put("userName", userNameView.getText().toString());
				// 默认是要求确认电话
				p.put("telConfirm", preferences.getString("isConfirmed", "1"));

				// When the invoice box is unchecked, all three invoice fields are sent empty. When
				// it is checked, invStatus copies the invoice screen's "0"/"1" choice, and a title
				// is sent only for "1".
				if (cb.isChecked()) {
					p.put("invStatus", preferences.getString("checkedTitleId" + App.currentUser.getId(), "0"));
					// A missing key gives "" here and "0" just above; in both cases no company
					// title is sent.
					if ("1".equals(preferences.getString("checkedTitleId" + App.currentUser.getId(), ""))) {
						p.put("invTitle", preferences.getString("danweixinxi" + App.currentUser.getId(), "") + "");
					} else {
						p.put("invTitle", "");
					}
					p.put("invNature", "0");
				} else {
					p.put("invStatus", "");
					p.put("invTitle", "");
					p.put("invNature", "");
				}
				// PlaceOrderSubmitCallback handles the server's reply.
				httpEngine
						.requestPost(
								"https://www.shop.example/app/business/shoppingCar/submitOrder?", p,new PlaceOrderSubmitCallback(this));
			}
			break;
		default:
			break;
		}
	}

	// 计算出总金额和价值呼币
	private void refreshTotals() {
		// Parses each goods_num and price string, so non-numeric text throws
		// NumberFormatException. For example, 2 × 12.50 + 1 × 3.00 gives 28.00.
		totalMoney = 0;
		for (int i = 0; i < list_goods.size(); i++) {
			int number = Integer.parseInt(list_goods.get(i).goods_num);
			Double price = Double.parseDouble(list_goods.get(i).goods_price_rmb);
			totalMoney += number * price;
		}
		// Integer coin total. For example, 2 × 10 + 1 × 5 gives 25.
		totalHubi = 0;
		for (int i = 0; i < list_goods.size(); i++) {
			int number = Integer.parseInt(list_goods.get(i).goods_num);
			totalHubi += number
					* Integer.parseInt(list_goods.get(i).goods_price_hubi);
		}

		((TextView) findViewById(R.id.tv_total_hubi)).setText(hubi + "");
		// BigDecimal(double) keeps the double's exact binary value, and setScale(2, ROUND_HALF_UP)
		// rounds it only for display.
		BigDecimal money = new BigDecimal(totalMoney);
		((TextView) findViewById(R.id.tv_total_money)).setText("¥"
				+ money.setScale(2, BigDecimal.ROUND_HALF_UP));
		((TextView) findViewById(R.id.tv_total_hubi2)).setText(totalHubi + "");

		// The grand total adds the unrounded goods total to the rounded freight, then rounds
		// again. For example, 28.00 + 8.00 shows ¥36.00.
		BigDecimal money2 = new BigDecimal(totalMoney);
		BigDecimal money3 = new BigDecimal(freight).setScale(2,
				BigDecimal.ROUND_HALF_UP);

		((TextView) findViewById(R.id.tv_freight)).setText("¥" + money3);
		((TextView) findViewById(R.id.tv_total_total)).setText("¥"
				+ money2.add(money3).setScale(2, BigDecimal.ROUND_HALF_UP));

		((TextView) findViewById(R.id.tv_total_hubi3)).setText(totalHubi + "");
	}

	/**
	 * 获取默认地址信息
	 */
	final void loadDefaultAddress() {
		// PlaceOrderDefaultAddressCallback handles the reply; onResume calls this only when no
		// address id is saved.
		net.tsz.afinal.http.AjaxParams p = new net.tsz.afinal.http.AjaxParams();
		p.put("token", App.currentUser.getId());
		httpEngine
				.requestPost(
						"https://www.shop.example/app/business/goodsRevAddr/appFindDefaultGRAByUid?",
						p, new PlaceOrderDefaultAddressCallback(this));
	}

	/**
	 * Gives code outside the instance a Context for the activity it is passed.
	 */
	static Context getContext(Go_PlaceOrderActivity activity) {
		return activity;
	}

	// 发送下单成功的广播
	void sendOrderBroadcast() {
		Intent broadcastIntent = new Intent();
		Log.i("Go_PlaceOrderActivity", "订单发送广播");
		// This is the action onCreate registers rec for, so this activity's own receiver also gets
		// the broadcast.
		broadcastIntent.setAction("aaa");
		broadcastIntent.putExtra("isPlaceOrderSuccess", true);
		sendBroadcast(broadcastIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		setContentView(R.layout.go_activity_placeorder);
		// Must be registered here so that the unregister in onDestroy has a matching registration.
		rec = new Go_CarActivity$OrderBroadCastReceiver();
		IntentFilter itf = new IntentFilter();
		itf.addAction("aaa");
		registerReceiver(rec, itf);
		intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		preferences = getSharedPreferences("config",
				Context.MODE_PRIVATE);
		// Expects "list_goods" to be an Object[] whose elements are Go_GoodsBean; the cast fails
		// for any other element type.
		Object[] goodsinfos = (Object[]) intent
				.getSerializableExtra("list_goods");
		for (int i = 0; i < goodsinfos.length; i++) {
			Go_GoodsBean info = (Go_GoodsBean) goodsinfos[i];
			Log.i("Go_PlaceOrderActivity", "商品名" + info.goods_name + ",商品id"
					+ info.goods_id + ",数量" + info.goods_num + ",图片地址"
					+ info.goods_single_url);
			list_goods.add(info);
		}

		hubi = intent.getIntExtra("hubi", 0);
		Log.i("Go_PlaceOrderActivity", "呼币账户余额" + hubi);
		freight = intent.getDoubleExtra("yunfei", 0);
		Log.i("Go_PlaceOrderActivity", "运费" + freight);
	}

	@Override
	protected void onDestroy() {
		if (rec != null) {
			unregisterReceiver(rec);
		}
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

	/**
	 * Runs every time the screen comes back from a sub-screen. It re-finds views, rebinds
	 * listeners and fetches the address again, so preference changes made elsewhere show up.
	 */
	@Override
	protected void onResume() {
		// 头标题
		CustomTitleTwo ctt2 = (CustomTitleTwo) findViewById(R.id.custom_title2);
		ctt2.setTitleTxt("下单");
		// 是否右侧显示图标
		ctt2.setIsRightVisible(false);
		ctt2.onclick(new PlaceOrderTitleCallback(this));

		userNameView = (TextView) findViewById(R.id.tv_username);
		telView = (TextView) findViewById(R.id.tv_telenum);

		addressView = (TextView) findViewById(R.id.tv_address);

		Log.i("Go_PlaceOrderActivity", ">>>>>>token>>>>>>>"
				+ (TextUtils.isEmpty(App.currentUser.getId()) ? "empty" : "set"));
		Log.i("Go_PlaceOrderActivity",
				">>>>>>>>addressid>>>>>>>>"
						+ preferences.getString(
								"AddressId" + App.currentUser.getTelNumber(),
								""));
		// 没有保存的收货地址id时获取默认地址
		if (TextUtils.isEmpty(preferences.getString("AddressId"
				+ App.currentUser.getTelNumber(), ""))) {
			// No saved address id, so the server's default address is requested instead.
			loadDefaultAddress();
		} else {

			// Fetches the specific saved address using the user id and the saved address id;
			// PlaceOrderOtherAddressCallback handles the reply.
			net.tsz.afinal.http.AjaxParams params = ReqRequest
					.getParamsGo_getReceiveAddress(App.currentUser.getId(),
							preferences.getString("AddressId"
									+ App.currentUser.getTelNumber(), ""));
			httpEngine.requestPost("https://www.shop.example/app/business/goodsRevAddr/appFindGoodsRevAddrByUidAndId?", params,
					new PlaceOrderOtherAddressCallback(this));
		}

		// 送货时间
		tv_send_time = (TextView) findViewById(R.id.tv_send_time);
		String savedTime = preferences.getString("send_time"
				+ App.currentUser.getId(), "");
		LogUtils.i("Go_PlaceOrderActivity", ">>>>>>>>>>>>>送货时间"
				+ savedTime);
		// An empty value shows "请选择" and leaves sendType at its previous value, 2 on first
		// display.
		if (TextUtils.isEmpty(savedTime)) {
			tv_send_time.setText("请选择");
		} else {
			tv_send_time.setText(savedTime);
			if (savedTime.equals(time1)) {
				sendType = 0;
			} else if (savedTime.equals(time)) {
				sendType = 1;
			} else {
				sendType = 2;
			}
		}

		try {
			// A missing key counts as "1", meaning confirmation is required.
			if ("1".equals(preferences.getString("isConfirmed", "1"))) {
				is_confirm = 1;
			} else {
				is_confirm = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		findViewAndBindClick(R.id.iv_update_address);
		findViewAndBindClick(R.id.iv_pay_method);
		findViewAndBindClick(R.id.iv_send_gooos_method);
		cb = (CheckBox) findViewById(R.id.cb);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_invoice);
		tv = (TextView) findViewById(R.id.tv_invoice_title);
		// INVISIBLE hides the invoice row but keeps its space in the layout.
		if (cb.isChecked()) {
			ll.setVisibility(View.VISIBLE);
		} else {
			ll.setVisibility(View.INVISIBLE);
		}

		ll.setOnClickListener(this);

		// The listener receives the row so it can change the row's visibility when the box
		// changes.
		cb.setOnCheckedChangeListener(new PlaceOrderCheckedChangeListener(this,ll));

		// The hint follows the invoice choice saved by Go_InvoiceActivity; "0" or a missing key
		// shows the personal title.
		if ("0".equals(preferences.getString("checkedTitleId"+App.currentUser.getId(),"0"))) {
			tv.setHint("发票抬头:个人");
		}else{
			tv.setHint("发票抬头:单位");
		}
		findViewAndBindClick(R.id.iv_goods_manifest);
		et_beizhu = (EditText) findViewById(R.id.et_beizhu);
		// 隐藏输入法键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only hides the keyboard when the input method manager reports it is active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(et_beizhu.getApplicationWindowToken(), 0);
		}

		tv_account = (TextView) findViewById(R.id.tv_placeorder_account);
		tv_account.setOnClickListener(this);

		// Totals are recomputed after the views are bound, and super.onResume is called last.
		refreshTotals();
		super.onResume();
	}

	private TextView tv_account;

}
