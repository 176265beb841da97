/*
 * Lets the user ask to return or exchange one item of a sub-order. The user picks a quantity, at
 * least one reason and an optional explanation, and the request is posted to the server. The
 * "type" extra sets the wording, which reason list is shown and the operation code sent. onCreate
 * must set these before any click, and onClick checks the quantity and reasons before sending.
 */
package com.talretix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_SubOrder;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.NoScrollListview;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货/换货
 * 
 */
public class G_CancelGoodsActivity extends BaseActivity {

	/**
	 * 类型(退货/换货)
	 */
	private String goodsType;
	
	private CustomTitleTwo titleView;
	private TextView orderIdTitleView, orderIdView, reasonTitleView,
			goodsNameView, reasonExplainTitleView;
	private EditText reasonExplainEdit, numEdit;
	private NoScrollListview reasonListView;
	private CancelGoodsReasonAdapter reasonAdapter;
	/**
	 * Sub-order passed in as the "subOrder" extra. Its goods count caps the quantity, and its
	 * order id and goods id go into the request.
	 */
	private G_SubOrder subOrder;
	/**
	 * Reason list shown when the type is 退货.
	 */
	private String[] goodsReasons = new String[] { "商品实物与网站不符",
			"商品质量问题", "价格波动", "错买、多买", "其他原因" };
	/**
	 * Reason list shown when the type is 换货.
	 */
	private String[] returnReasons = new String[] { "性能故障", "发错货", "物流损坏", "其他原因" };
	/**
	 * 类型(0：退货 1: 换货)
	 */
	private String operationType;
	/**
	 * 最大购买数量
	 */
	private int maxCount;
	/**
	 * 当前数量
	 */
	private int count;
	G_CancelGoodsActivity self = this;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_cancelGodds_sumbit:
			try {
				// Empty text counts as 0. Text that is not an int, including values too large for
				// int, lands in the catch and is reported as exceeding the order quantity, and
				// nothing is sent.
				count = numEdit.getText().length() == 0 ? 0 : Integer.parseInt(numEdit.getText().toString());
			} catch (NumberFormatException e) {
				ToastUtil.toast(self, goodsType+"数量超过订单商品数量");
				break;
			}
			// Checks run in this order and only the first failure is shown: too many, then zero or
			// less, then no reason chosen, then no network.
			if(count > maxCount){
				ToastUtil.toast(self, goodsType+"数量超过订单商品数量");
			} else if (count <= 0) {
				ToastUtil.toast(self,"如需"+goodsType + "，请至少选择一款商品");
			} else if (reasonList.size() <= 0) {
				ToastUtil.toast(self, "请选择" + goodsType + "原因");
			} else if (NetworkUtil.isNetWorking(self)) {

				showLoadingDialog();
				// List.toString gives "[a, b]", so the chosen reasons 价格波动 and 其他原因 are sent as
				// "价格波动, 其他原因".
				String cause = reasonList.toString();
				// 去掉列表字符串首尾的方括号
				cause = cause.substring(1, cause.length() - 1);
				// operationType and count go out as strings. CancelGoodsRequest, which receives
				// this activity, handles the reply asynchronously.
				AjaxParams params = ReqRequest.getParamsCancelGoods(App.currentUser.getId(),
						subOrder.getOrderId(), subOrder.getOrderGoods().getId(),
						cause, reasonExplainEdit.getText().toString(),
						operationType,count+"");
				LogUtils.i("G_CancelGoodsActivity", params.toString());
				httpEngine.requestPost("http://www.shop.example/app/business/order/appReturnGoods", params,
						new CancelGoodsRequest(self));
			} else {
				ToastUtil.toast(self, "网络连接失败");
			}
			break;
		case R.id.layout_cancelGodds_tel:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent phoneIntent = new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + "400 000 0000"));
			startActivity(phoneIntent);
			break;
		case R.id.editText_cancelGodds_num:
			// The cursor appears only after the field is tapped, and the minus and plus buttons
			// hide it again.
			numEdit.setCursorVisible(true);
			break;
		case R.id.imageView_cancelGodds_minus:
			numEdit.setCursorVisible(false);
			try {
				count = numEdit.getText().length() == 0 ? 0 : Integer.parseInt(numEdit.getText().toString());
			} catch (NumberFormatException e) {
				// Unparseable text becomes maxCount + 1, so minus resets it to maxCount. With
				// maxCount 3, text "abc" gives 4, which is then shown as 3.
				count = maxCount + 1;
			}
			// Never goes below 1. At 1, or with empty text, it only shows the toast.
			if(count > 1){
				count -= 1;
				numEdit.setText(count+"");
			}else{
				ToastUtil.toast(self, "如需"+goodsType+"，请至少选择一款商品");
			}
			break;
		case R.id.imageView_cancelGodds_add:
			numEdit.setCursorVisible(false);
			try {
				count = numEdit.getText().length() == 0 ? 0 : Integer.parseInt(numEdit.getText().toString());
			} catch (NumberFormatException e) {
				// Here maxCount + 1 fails the check below, so unparseable text is left as it is
				// and the toast appears.
				count = maxCount + 1;
			}
			// Stops at maxCount. Empty text counts as 0 and becomes 1.
			if(count < maxCount){
				count += 1;
				numEdit.setText(count+"");
			}else{
				ToastUtil.toast(self, "已选定订单内全部商品");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_cancel_goods);
		// Paired with popActivity in onDestroy, so the screen manager tracks this screen only
		// while it exists.
		screenManager.pushActivity(this);
		Intent intent = getIntent();
		goodsType = intent.getStringExtra("type");
		subOrder = (G_SubOrder) intent.getSerializableExtra("subOrder");
		// getGoodsNum must be a decimal integer string, or parseInt throws here and the screen
		// fails to open.
		maxCount = Integer.parseInt(subOrder.getGoodsNum());
		titleView = (CustomTitleTwo) findViewById(R.id.title_cancelGodds);
		titleView.setIsRightVisible(false);
		titleView.setTitleTxt("申请"+goodsType);
		titleView.onclick(new CancelGoodsTitleCallback(self));
		
		orderIdView = (TextView) findViewById(R.id.textView_cancelGodds_orderId);
		orderIdTitleView = (TextView) findViewById(R.id.textView_cancelGodds_orderId_title);
		reasonTitleView = (TextView) findViewById(R.id.textView_cancelGodds_reason_title);
		goodsNameView = (TextView) findViewById(R.id.textView_cancelGodds_name);
		reasonExplainTitleView = (TextView) findViewById(R.id.textView_cancelGodds_reasonExplain_title);
		reasonExplainEdit = (EditText) findViewById(R.id.editText_cancelGodds_reasonExplain);
		numEdit = (EditText) findViewById(R.id.editText_cancelGodds_num);
		numEdit.setOnClickListener(self);
		orderIdView.setText(subOrder.getOrderNo());
		goodsNameView.setText(subOrder.getOrderGoods().getGoodsName());
		// The quantity starts at the full amount of the sub-order.
		numEdit.setText(maxCount + "");
		
		findViewAndBindClick(R.id.imageView_cancelGodds_minus);
		findViewAndBindClick(R.id.imageView_cancelGodds_add);
		findViewAndBindClick(R.id.button_cancelGodds_sumbit);
		findViewAndBindClick(R.id.layout_cancelGodds_tel);
		
		reasonListView = (NoScrollListview) findViewById(R.id.listView_cancelGodds_reason);
		
		orderIdTitleView.setText(goodsType + "订单号:");
		reasonTitleView.setText(goodsType + "原因:");
		reasonExplainTitleView.setText(goodsType + "原因说明:");
		
		// Any type other than these two leaves reasonAdapter and operationType null.
		if ("退货".equals(goodsType)) {
			reasonAdapter = new CancelGoodsReasonAdapter(self, goodsReasons);
			operationType="0";
		} else if ("换货".equals(goodsType)) {
			reasonAdapter = new CancelGoodsReasonAdapter(self, returnReasons);
			operationType="1";
		}
		reasonListView.setAdapter(reasonAdapter);

	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	/**
	 * Reasons the user has chosen. Submitting needs at least one, and they are sent
	 * comma-separated.
	 */
	List<String> reasonList = new ArrayList<String>();
}
