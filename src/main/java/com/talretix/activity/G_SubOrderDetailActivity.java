/*
 * Shows one sub-order that arrives in the launching intent as a serialized G_SubOrder, fills its
 * detail views once in onCreate, and routes taps on the goods row and on the return, exchange and
 * comment buttons. Return and exchange open G_CancelGoodsActivity for a result with request code
 * 1. When that screen answers with result code 1, onActivityResult stores the new status, relabels
 * it and hands the same data back to this screen's caller with result code 2. The field
 * orderStatus is the shared state: it starts from the sub-order and decides whether return and
 * exchange are allowed. The activity registers with ScreenManager in onCreate and unregisters in
 * onDestroy.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_SubOrder;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.G_Utils;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class G_SubOrderDetailActivity extends BaseActivity {
	private G_SubOrderDetailActivity self = this;
	private G_SubOrder subOrder;
	private CustomTitleTwo titleView;
	private TextView orderIdText;
	private TextView moneyText;
	private TextView huCoinText;
	private TextView statusText;
	private TextView moneyDetailText;
	private TextView huCoinDetailText;
	private ImageView iconImage;
	private TextView descriptionText;
	private TextView nameText;
	private TextView numText;
	/**
	 * Starts as the sub-order's own status and is overwritten by onActivityResult, so the return
	 * and exchange checks always see the latest known status.
	 */
	private String orderStatus;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 is handled, whatever the request code; other results leave the status
		// and this screen's own result unchanged.
		if (resultCode==1) {
			orderStatus = data.getStringExtra("status");
			statusText.setText(G_Utils.translateOrderStatus(orderStatus));
			// Passes the received intent upward unchanged so the list that opened this screen can
			// also refresh the status.
			this.setResult(2, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.layout_suborder_goods:
			// A goods status of "3" shows a toast instead of opening the goods detail page.
			if ("3".equals(subOrder.getOrderGoods().getGoodsStatus())) {
				ToastUtil.toast(this, "该商品已下架");
			}else {
				intent.setClass(self, Go_GoodDetailActivity.class);
				intent.putExtra("goodsId", subOrder.getOrderGoods().getId());
				startActivity(intent);
			}
			break;
		case R.id.button_orderDetail_refund:
			// Reads the field, not the original sub-order, so a status changed by an earlier
			// return or exchange is respected; any value other than "6" only shows a toast.
			if ("6".equals(orderStatus)) {
				intent.setClass(self, G_CancelGoodsActivity.class);
				intent.putExtra("type", "退货");
				// The whole sub-order is passed as a Serializable, and the "type" extra tells
				// G_CancelGoodsActivity which of the two flows to run.
				intent.putExtra("subOrder", subOrder);
				startActivityForResult(intent, 1);
			}
			else {
				ToastUtil.toast(this, "只有已收货的订单才可以进行退货操作");
			}
			
			break;
		case R.id.button_orderDetail_replace:
			if ("6".equals(orderStatus)) {
				intent.setClass(self, G_CancelGoodsActivity.class);
				intent.putExtra("type", "换货");
				intent.putExtra("subOrder", subOrder);
				startActivityForResult(intent, 1);
			}
			else {
				ToastUtil.toast(this, "只有已收货的订单才可以进行换货操作");
			}
			
			break;
		case R.id.button_orderDetail_comment:
			intent.setClass(self, Go_WriteCommentActivity.class);
			// Writing a comment has no status check; the goods name, id and image URL travel in a
			// bundle.
			Bundle bundle = new Bundle();
			bundle.putString("goodsName", subOrder.getOrderGoods()
					.getGoodsName());
			bundle.putString("goodsId", subOrder.getOrderGoods().getId());
			bundle.putString("logoImagUrl", subOrder.getOrderGoods()
					.getGoodsImg());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_suborder_detail);
		ScreenManager.getScreenManager().pushActivity(this);

		// The launching intent must carry a G_SubOrder under "subOrder", because every view below
		// reads from it.
		subOrder = (G_SubOrder) getIntent()
				.getSerializableExtra("subOrder");
		orderStatus = subOrder.getOrderStatus();
		titleView = (CustomTitleTwo) findViewById(R.id.title_subOrder);
		titleView.setIsRightVisible(false);
		titleView.setTitleTxt("子订单详情");
		titleView.onclick(new SubOrderTitleCallback(this));

		orderIdText = (TextView) findViewById(R.id.textView_subOrderDetail_orderId);
		moneyText = (TextView) findViewById(R.id.textView_subOrderDetail_money);
		huCoinText = (TextView) findViewById(R.id.textView_subOrderDetail_huCoin);
		statusText = (TextView) findViewById(R.id.textView_subOrderDetail_status);
		moneyDetailText = (TextView) findViewById(R.id.textView_subOrderDetail_money_detail);
		huCoinDetailText = (TextView) findViewById(R.id.textView_subOrderDetail_huCoin_detail);
		descriptionText = (TextView) findViewById(R.id.textView_subOrderDetail_description);
		numText = (TextView) findViewById(R.id.textView_subOrderDetail_num);
		nameText = (TextView) findViewById(R.id.textView_subOrderDetail_name);
		iconImage = (ImageView) findViewById(R.id.imageView_orderDetail_suborder_icon);

		orderIdText.setText(subOrder.getOrderNo());
		// The same amount is formatted through G_Utils.getBigDecimal for both the summary and the
		// detail line.
		moneyText.setText(G_Utils.getBigDecimal(subOrder.getOrderAmount()));
		huCoinText.setText(subOrder.getOrderCallCoin());
		statusText.setText(G_Utils.translateOrderStatus(orderStatus));
		moneyDetailText.setText(G_Utils
				.getBigDecimal(subOrder.getOrderAmount()));
		huCoinDetailText.setText(subOrder.getOrderCallCoin());

		descriptionText.setText(subOrder.getOrderGoods().getGoodsDesc());
		numText.setText(subOrder.getGoodsNum());
		nameText.setText(subOrder.getOrderGoods().getGoodsName());
		// The goods image is loaded asynchronously into the icon with display options from
		// G_Utils.getOptions(2).
		ImageLoader.getInstance().displayImage(subOrder.getOrderGoods().getGoodsImg(),
				iconImage, G_Utils.getOptions(2));

		// These four ids are exactly the ones onClick switches on.
		findViewAndBindClick(R.id.layout_suborder_goods);
		findViewAndBindClick(R.id.button_orderDetail_replace);
		findViewAndBindClick(R.id.button_orderDetail_refund);
		findViewAndBindClick(R.id.button_orderDetail_comment);
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}
}
