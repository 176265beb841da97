/*
 * Shopping cart screen. onCreate asks httpEngine for the user's coin balance when a network is
 * available, and always asks for the cart contents; CoinCountCallback and CarGoodsCallback receive
 * the answers. Static lists goodsList and selectedGoods hold the cart and the user's selection and
 * are shared with the order receiver, the adapter and the callbacks. The static helpers let those
 * classes act on this activity. refreshTotals derives money and coin totals from the selection,
 * and checkout first posts every cart item's id and count before CheckoutRequestCallback
 * continues. After the receiver sets isPlaceOk, onResume removes the ordered items.
 */
package com.talretix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.custom.CustomTitlefive;
import com.talretix.utils.BitmapUploadDownload;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

public class Go_CarActivity extends BaseActivity {

	/**
	 * Static so the order broadcast receiver can reach them. They outlive an instance, which is
	 * why onDestroy of the latest instance clears and nulls both.
	 */
	static ArrayList<Go_GoodsBean> goodsList;
	static ArrayList<Go_GoodsBean> selectedGoods;
	/**
	 * Written by the order receiver and reset to false at the end of every onResume, so one order
	 * removes items only once.
	 */
	static boolean isPlaceOk = false;

	/**
	 * The most recently created instance; onDestroy clears the static lists only if it is still
	 * this one, so destroying an older instance does not empty a newer instance's cart.
	 */
	private static Go_CarActivity activeInstance;

	ListView cartList;
	TextView accountButton;
	SharedPreferences preferences;
	private BitmapUploadDownload bitmapLoader;
	CustomTitlefive titleView;
	CartAdapter cartAdapter;

	private Double totalPrice;
	/**
	 * Coin total of the current selection, compared against hubiBalance at checkout.
	 */
	private int totalHubi;
	private TextView totalMoneyText;
	private TextView totalPriceText;
	TextView balanceText;
	private TextView totalHubiText;
	private TextView hubiText;
	PopupWindow popupWindow;

	Intent launchIntent = new Intent();
	boolean pendingDelete = false;
	/**
	 * Coin balance shown as remaining coins; it stays 0 until something assigns it, which makes
	 * any selection that costs coins fail the checkout check.
	 */
	int hubiBalance = 0;
	double postage = 0.0;

	boolean requesting = false;

	static void clearRequesting(Go_CarActivity activity) {
		activity.requesting = false;
	}

	/**
	 * 删除被选中的购物车商品
	 */
	static void deleteSelectedGoods(Go_CarActivity activity) {
		// Does nothing unless a delete has been flagged.
		if (activity.pendingDelete) {
			activity.showLoadingDialog();
			StringBuffer ids = new StringBuffer();
			// Builds a comma list of goods ids and then cuts the final comma, e.g. ids 12 and 15
			// become "12,15"; at least one item must be selected for the cut to work.
			for (int i = 0; i < selectedGoods.size(); i++) {
				ids.append(selectedGoods.get(i).goods_id + ",");
			}
			String goodsIds = ids.toString().substring(0, ids.toString().length() - 1);
			Map<String, String> params4Delete = ReqRequest.getParamsGo_CarGoods_Delete(App.currentUser.getId(), goodsIds);
			httpEngine.requestPostHttps(activity, "https://www.mall.example/app/business/shoppingCar/deleteByCondition?",
					params4Delete, new DeleteGoodsCallback(activity));
		}
	}

	/**
	 * Zeroes both totals, postage and every total label, but still shows the unchanged coin
	 * balance.
	 */
	final void resetTotals() {
		Log.i("Go_CarActivity", "zero >>>>>>>>>>>>>>>>>>>>>>>" + hubiBalance);
		totalPrice = 0.0;
		totalHubi = 0;
		totalMoneyText.setText("¥" + "0.00");
		totalHubiText.setText(totalHubi + "");
		balanceText.setText(hubiBalance + "");
		postage = 0.0;
		totalPriceText.setText("¥" + "0.00");
		hubiText.setText(totalHubi + "");

	}

	/**
	 * 购物车有商品时显示列表
	 */
	static void initViewWithData(Go_CarActivity activity) {
		Log.i("Go_CarActivity", "initView4Data>>>>>>>>>>");
		// Shows the view with id f1 and hides f2; showEmptyView does the reverse.
		activity.findViewById(R.id.f1).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.f2).setVisibility(View.INVISIBLE);
		activity.cartList = (ListView) activity.findViewById(R.id.zlv_car_list);
		// Totals start at zero because nothing is selected yet when the list appears.
		activity.resetTotals();
		activity.accountButton = (TextView) activity.findViewById(R.id.tv_placeorder_account);
		activity.accountButton.setOnClickListener(activity);
	}

	static Context asContext(Go_CarActivity activity) {
		return activity;
	}

	/**
	 * Multiplies each selected item's count by its money and coin prices and sums them. Example: 2
	 * × 12.50 plus 1 × 3.00 with coin prices 10 and 5 gives rmb 28.0 and hubi 25, shown as "¥
	 * 28.00" and 25. Postage is forced to 0, so the grand total equals the subtotal.
	 */
	public final void refreshTotals() {
		Log.i("Go_CarActivity", "被选中的集合对象>>>>>>>>>" + selectedGoods);
		if (selectedGoods != null && selectedGoods.size() > 0) {
			Log.i("Go_CarActivity", "被选中的集合长度>>>>>>>>>" + selectedGoods.size());

			double rmb = 0.0;
			int hubi = 0;
			for (int i = 0; i < selectedGoods.size(); i++) {
				// Counts and prices are strings, so a non-numeric value throws
				// NumberFormatException here.
				rmb += Integer.parseInt(selectedGoods.get(i).getGoods_num())
						* Double.parseDouble(selectedGoods.get(i).getGoods_price_rmb());
				int num = Integer.parseInt(selectedGoods.get(i).getGoods_num());
				hubi += Integer.parseInt(selectedGoods.get(i).getGoods_price_hubi()) * num;
				Log.i("Go_CarActivity", "rmb>>>>>>>>>>>>>>>" + rmb);
			}

			// 总金额
			BigDecimal b = new BigDecimal(rmb);
			// new BigDecimal(double) keeps the binary error of the sum, so rounding half-up to two
			// places gives the displayed cents, e.g. 0.30000000000000004 shows as 0.30.
			totalMoneyText.setText("¥ " + b.setScale(2, BigDecimal.ROUND_HALF_UP));
			// 总呼币
			totalHubiText.setText(hubi + "");
			// 剩余呼币
			balanceText.setText(hubiBalance + "");
			totalHubi = hubi;
			postage = 0;

			BigDecimal c = new BigDecimal(rmb);
			BigDecimal d = new BigDecimal(postage);
			d = d.setScale(2, BigDecimal.ROUND_HALF_UP);
			LogUtils.i("Go_CarActivity", d + ">>>>>>>>>>>>");
			totalPriceText.setText("¥ " + c.add(d).setScale(2, BigDecimal.ROUND_HALF_UP));
			hubiText.setText(hubi + "");
		} else {
			// A null or empty selection falls back to all-zero totals.
			resetTotals();
		}
	}

	protected final void showEmptyView() {
		Log.i("Go_CarActivity", "initView4Nodata>>>>>>>>>>");
		findViewById(R.id.f1).setVisibility(View.INVISIBLE);
		findViewById(R.id.f2).setVisibility(View.VISIBLE);
		titleView = (CustomTitlefive) findViewById(R.id.custom_title5);
		titleView.setIsRightVisible(false);
		titleView.setIsRight1Visible(false);
		findViewAndBindClick(R.id.btn_go_sc);
	}

	/**
	 * The handler keeps a reference to this activity so messages can update its views.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler3 = new CarMessageHandler(this);

	/**
	 * 页面加载， 获取商品列表
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_car);
		ScreenManager.getScreenManager().pushActivity(this);
		activeInstance = this;
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		bitmapLoader = new BitmapUploadDownload(this);
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		titleView = (CustomTitlefive) findViewById(R.id.custom_title5);
		// 底部部件
		totalHubiText = (TextView) findViewById(R.id.tv_total_hubi2);
		hubiText = (TextView) findViewById(R.id.tv_total_hubi3);
		totalMoneyText = (TextView) findViewById(R.id.tv_total_money);
		totalPriceText = (TextView) findViewById(R.id.tv_total_total);
		balanceText = (TextView) findViewById(R.id.tv_total_hubi);

		titleView.setleftfl(R.drawable.backwhite2x);
		titleView.setTitleTxt("购物车");
		titleView.setIsRightVisible(false);
		titleView.setIsRight1Visible(false);
		titleView.onclick(new CarTitleCallback(this));

		// 获取用户当前獲得的呼幣
		if (!NetworkUtil.isNetWorking(this)) {
			ToastUtil.toast(this, "网络连接失败");
		} else {
			httpEngine.requestPostHttps(this, "https://www.mall.example/app/account/appGetMyGoal",
					ReqRequest.getParamsByToken(App.currentUser.getId()), new CoinCountCallback(this));
		}

		// The static list survives earlier instances, so it is created only when missing and
		// emptied on every create.
		if (selectedGoods == null)
			selectedGoods = new ArrayList<Go_GoodsBean>();
		selectedGoods.clear();

		showLoadingDialog();
		Map<String, String> params = ReqRequest.getParamsGo_CarList(App.currentUser.getId());
		httpEngine.requestPostHttps(this, "https://www.mall.example/app/business/shoppingCar/query?", params,
				new CarGoodsCallback(this));
	}

	@Override
	protected void onDestroy() {
		if (activeInstance == this) {
			activeInstance = null;
			if (goodsList != null) {
				goodsList.clear();
				goodsList = null;
			}
			if (selectedGoods != null) {
				selectedGoods.clear();
				selectedGoods = null;
			}
		}
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.i("Go_CarActivity", "resume >>>isPlaceOk>>>" + isPlaceOk);
		// After an order, each selected item is removed from the cart, and the adapter and totals
		// are refreshed. If the receiver already emptied the cart because every item was ordered,
		// the empty view is shown instead.
		if (isPlaceOk) {
			if (goodsList != null) {
				// 如果订单生成
				if (goodsList.size() != 0) {
					// 查询列表具体需要删除的数据
					for (Go_GoodsBean good : selectedGoods) {
						dismissLoadingDialog();
						goodsList.remove(good);
						if (cartAdapter == null) {
							cartAdapter = new CartAdapter(this, goodsList);
						}
						cartAdapter.notifyDataSetChanged();
						resetTotals();
					}

					selectedGoods.clear();

				} else {
					showEmptyView();
				}
			}
		}
		isPlaceOk = false;
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.tv_placeorder_account:

			// Checkout needs both a selection and a non-empty cart.
			if (selectedGoods.size() == 0 || goodsList.size() == 0) {

				ToastUtil.toast(this, "请选择好商品再去下单哦");

			} else {
				// A selection that costs more coins than the balance is refused before any request
				// is sent.
				if (totalHubi > hubiBalance) {
					ToastUtil.toast(this, "呼币不足，快去呼啦圈享受服务赚取呼币吧");

				} else {
					StringBuffer ids = new StringBuffer();
					// Sends every cart item, not only the selected ones, as id:count pairs, e.g.
					// "12:2,15:1", so the server's counts match the screen before the order
					// continues.
					for (int i = 0; i < goodsList.size(); i++) {
						ids.append(goodsList.get(i).goods_id + ":" + goodsList.get(i).goods_num + ",");
					}
					String idNums = ids.toString().substring(0, ids.toString().length() - 1);
					Log.i("Go_CarActivity", "id:Num>>>>>>>>>>>>" + idNums);
				
					Map<String, String> params4Update = ReqRequest.getParamsGo_UpdateGoodsNum(App.currentUser.getId(), idNums );
					httpEngine.requestPostHttps(this, "https://www.mall.example/app/business/shoppingCar/autoUpdateGoodsNum?",
							params4Update, new CheckoutRequestCallback(this));	
				}
			}

			break;
			
		case R.id.btn_go_sc:
			// Returns to MainUi by closing every other tracked activity.
			ScreenManager.getScreenManager().popAllActivityExceptOne(MainUi.class);
			break;
		default:
			break;
		}
	}
}
