/*
 * Shows one merchant's detail page. start opens it with the merchant id in the "id" extra;
 * onCreate builds the layout and, only when a default location is known, posts that id with the
 * location's longitude and latitude to the detail endpoint with a ShangHuDetailsCallback.
 * showDetails turns a detail JSON response into the screen in four independent sections: ad
 * images, merchant info, one user review and the store list. Each section is skipped with a log
 * line or toast when its data is missing, and the page then scrolls back to its top. The activity
 * is pushed onto screenManager in onCreate and popped in onDestroy.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.view.ViewFinder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.BeanBinnal;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.bean.S_BeanShangHuDetailsCritic;
import com.talretix.bean.S_BeanShangHuDetailsDesc;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.AdvertisementViews_medium;
import com.talretix.mView.NoScrollListview;
import com.talretix.ui.MendianListView;
import com.talretix.utils.LogUtils;
import com.talretix.utils.TimeUtils;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

/** 商家详情页 */
public class S_ShangHuDetailsActivity extends BaseActivity {
	/******************************** 控制层定义 ********************************/
	ViewFinder viewFinder;

	/**
	 * 启动本类型Activity
	 *
	 * @param context 上下文
	 * @param shangHuID 商户ID
	 */
	public static void start(Context context, String shangHuID) {
		Intent intent = new Intent(context, S_ShangHuDetailsActivity.class);
		intent.putExtra("id", shangHuID);
		// NEW_TASK lets a context that is not an Activity, such as the application context, start
		// this page.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 解析商户详情数据并显示（广告图片、商户信息、用户评价、门店列表）
	 *
	 * @param activity 商户详情页
	 * @param response 服务器返回的JSON
	 */
	static void showDetails(S_ShangHuDetailsActivity activity, String response) {
		// The cast needs a JSON object at the top level; an array or malformed text fails here,
		// before any section is filled.
		JSONObject json = (JSONObject) JSON.parse(response);
		json.getString("totalAvgScore");
		String images = json.getString("images");
		if (images != null && !images.equals("")) {
			activity.adImages = JSON.parseArray(images, BeanBinnal.class);
			if (activity.adImages == null) {
				ToastUtil.toast(activity, "请求数据失败");
			} else {
				LogUtils.i("S_ShangHuDetailsActivity", "广告图片解析ok");
				AdvertisementViews_medium adView = (AdvertisementViews_medium) activity.viewFinder
						.findView(R.id.vp_main_show_sj);
				// 广告图按 640:480 的比例计算高度
				int height = (int) (WelcomeActivity.screenWidth * 480.0F / 640.0F);
				// On a 1080-pixel-wide screen the pager gets full width and 1080 × 480 / 640 = 810
				// pixels of height.
				adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
				adView.initUIData(activity, (ArrayList) activity.adImages, 3);
			}
		} else {
			LogUtils.i("S_ShangHuDetailsActivity", "广告图片为空");
		}

		String houseHold = json.getString("houseHold");
		// isEmpty treats null and "" alike, the same cases the explicit test above covers for
		// images.
		if (TextUtils.isEmpty(houseHold)) {
			LogUtils.i("S_ShangHuDetailsActivity", "商户信息解析  失败 ");
		} else {
			activity.shopDetail = JSON.parseObject(houseHold, S_BeanShangHuDetailsDesc.class);
			if (activity.shopDetail != null) {
				LogUtils.i("S_ShangHuDetailsActivity", "商户信息解析ok");
				// Any exception in this block is printed and stops the remaining fields, while
				// texts already set stay. For example, a missing or non-numeric totalAvgScore
				// makes parseFloat throw.
				try {
					S_BeanShangHuDetailsDesc detail = activity.shopDetail;
					activity.viewFinder.setText(R.id.textView1_s_name, detail.householdName);
					activity.viewFinder.setText(R.id.textView_s_type, detail.householdClassifyName);
					activity.viewFinder.setText(R.id.textView_s_txt, detail.householdDesc);
					activity.viewFinder.setText(R.id.textView_s_ping_txt, detail.tags);
					float score = Float.parseFloat(detail.totalAvgScore);
					// The (int) casts truncate, so a score of 4.8 gives a rating of 4 and the text
					// "4".
					activity.viewFinder.setRating(R.id.ratingBar_s_f1, (int) score);
					activity.viewFinder.setText(R.id.textView_s_f, String.valueOf((int) score));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				LogUtils.i("S_ShangHuDetailsActivity", "商户信息解析错误");
			}
		}

		String critic = json.getString("critic");
		if (TextUtils.isEmpty(critic)) {
			LogUtils.i("S_ShangHuDetailsActivity", "用户评价信息解析错误1");
		} else {
			S_BeanShangHuDetailsCritic criticBean = JSON.parseObject(critic, S_BeanShangHuDetailsCritic.class);
			if (criticBean != null) {
				activity.viewFinder.setText(R.id.p_name, criticBean.criticsNickname);
				// Only the rating depends on avgScore; a null or unparsable value leaves it as it
				// was, while the name, time and content are still set.
				if (criticBean.avgScore != null) {
					try {
						float avgScore = Float.parseFloat(criticBean.avgScore);
						activity.viewFinder.setRating(R.id.p_ratingBar_p_x, (int) avgScore);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				String criticsTime = TimeUtils.currentTime2Str(criticBean.criticsTime);
				activity.viewFinder.setText(R.id.p_textView_p_time, criticsTime);
				activity.viewFinder.setText(R.id.p_txt, criticBean.criticsContent);
			} else {
				LogUtils.i("S_ShangHuDetailsActivity", "用户评价信息解析错误");
			}
		}

		String shopList = json.getString("shopList");
		// The parsed stores are handed to an adapter built by MendianListView and shown in the
		// NoScrollListview.
		if (shopList != null && !shopList.equals("")) {
			activity.shops = JSON.parseArray(shopList, S_BeanMenDian.class);
			if (activity.shops == null) {
				ToastUtil.toast(activity, "请求数据失败");
			} else {
				activity.shops = JSON.parseArray(shopList, S_BeanMenDian.class);
				if (activity.shops == null) {
					ToastUtil.toast(activity, "请求数据失败");
				} else {
					((NoScrollListview) activity.viewFinder.findView(R.id.s_shanghu_listview))
							.setAdapter(MendianListView.main_listview_data(activity, activity.shops, 2));
				}
			}
		} else {
			LogUtils.i("S_ShangHuDetailsActivity", "门店列表解析错误");
		}
		// This runs whichever sections succeeded, so the page is shown from its top after filling.
		activity.scrollView.smoothScrollTo(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ViewFinder inflates the layout and serves the view lookups that showDetails uses
		// later, so its root must become the content view.
		viewFinder = ViewFinder.create(getApplicationContext(), R.layout.activity_s__details);
		setContentView(viewFinder.getContentView());

		// This is null if the page was started without an "id" extra.
		shopId = getIntent().getStringExtra("id");

		titleView = (CustomTitleTwo) findViewById(R.id.customTitleStype);
		titleView.setTitleTxt("商户详情");
		titleView.onclick(new ShangHuDetailsTitleCallback(this));
		titleView.setIsRightVisible(false);

		scrollView = (ScrollView) findViewById(R.id.scrollView1);

		noDataLayout = (RelativeLayout) findViewById(R.id.layout_no);

		viewFinder.findView(R.id.textView_pj_more).setOnClickListener(new ShangHuDetailsClickListener(this));

		// Without a default location no request is sent and no loading dialog appears, so the page
		// keeps its layout's default contents.
		if (App.defaultLocation != null) {
			showLoadingDialog();
			// The coordinates are sent as strings made by concatenating each one with an empty
			// string.
			httpEngine.requestPost("http://www.app-server.example/app/business/household/appFindHouseHoldDetail",
					ReqRequest.getParamsShangHuDetails(
					getApplicationContext(), shopId, "" + App.defaultLocation.longitude,
					"" + App.defaultLocation.latitude), new ShangHuDetailsCallback(this));
		}

		screenManager.pushActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_s__details, menu);
		return true;
	}

	/**
	 * Clicks go to the listeners attached in onCreate; this override does nothing.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * The fields filled by showDetails from the response stay null until a response has been
	 * parsed.
	 */
	public S_BeanShangHuDetailsDesc shopDetail;
	List<S_BeanMenDian> shops;
	private CustomTitleTwo titleView;
	ScrollView scrollView;
	RelativeLayout noDataLayout;
	List<BeanBinnal> adImages;
	private String shopId;

	@Override
	protected void onDestroy() {
		// The page leaves screenManager's stack before the base teardown, matching the push at the
		// end of onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
