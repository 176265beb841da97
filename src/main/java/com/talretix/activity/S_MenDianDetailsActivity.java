/*
 * Shows a shop's detail screen. openDetails checks the network before launching it with the shop
 * id. onCreate binds every view, attaches the click listeners and, when an id is present, posts a
 * request carrying the shop id and the logged-in member's id. showShopDetails parses the JSON
 * response and fills the ad pager, name, star rating, scores, address, phone, hours and the critic
 * entry. It writes through the activity's fields, so it can run only after onCreate has bound
 * them.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.BeanBinnal;
import com.talretix.bean.S_BeanShangHuDetailsCritic;
import com.talretix.bean.S_BeanShangHuMenDianDetails;
import com.talretix.custom.CustomTitleSix;
import com.talretix.mView.AdvertisementViews_medium;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.TimeUtils;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.HttpImage;
import com.talretix.webservice.ReqRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields are package-private so that the static showShopDetails, which receives the activity
 * as a parameter, can read and write them.
 */
public class S_MenDianDetailsActivity extends BaseActivity {
	ImageView biImage;
	List<BeanBinnal> adImages;

	TextView quanyiView;
	TextView addressView;
	TextView telView;

	TextView startTimeView;
	TextView endTimeView;
	TextView moneyView;
	RelativeLayout criticLayout1;



	TextView moreCritic;

	private HttpImage imageLoader;



	TextView criticTimeView;

	TextView criticNameView;

	TextView addLabel;
	RatingBar criticRating;
	/**
	 * With no network, it shows a long toast in the centre of the screen and starts nothing.
	 * Otherwise it passes id and addjl as extras. The context is cast to Activity for the
	 * transition animation, so callers must pass an activity.
	 */
	public static void openDetails(Context context, String id,String addjl) {
		if (!NetworkUtil.isNetWorking(context)) {
			Toast toast = Toast.makeText(context, "网络连接失败", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			Intent intent = new Intent(context, S_MenDianDetailsActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("addjl", addjl);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(
					R.anim.a_my_in_scale_min_max1,
					R.anim.a_my_in_alpha_action2);

		}
	}

	// Fills the screen from the shop detail response: ad images, shop info and the latest critic
	static void showShopDetails(S_MenDianDetailsActivity activity, String json) {
		// The response is a JSON object with "images", "shop" and "critic" string fields, each
		// handled in its own section below.
		JSONObject result = (JSONObject) JSON.parse(json);
		String images = result.getString("images");
		// A blank or absent images field leaves the ad view untouched.
		if (images != null && !TextUtils.isEmpty(images.trim())) {
			activity.adImages = JSON.parseArray(images, BeanBinnal.class);
			if (activity.adImages == null) {
				ToastUtil.toast(activity, "广告图片数据请求失败");
			} else {
				// Gives a 4:3 height; for example, a width of 720 gives 540.
				int height = (int) (WelcomeActivity.screenWidth * 480.0f / 640.0f);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, height);
				activity.adView.setLayoutParams(params);
				activity.adView.initUIData(activity, (ArrayList) activity.adImages, 2);
			}
		}
		activity.shopDetails = JSON.parseObject(result.getString("shop"), S_BeanShangHuMenDianDetails.class);
		if (activity.shopDetails != null) {
			S_BeanShangHuMenDianDetails details = activity.shopDetails;
			// Copied to an activity field so the value outlives this method.
			activity.mapAddr = details.mapAddr;
			TextView nameView = (TextView) activity.findViewById(R.id.textView_mendian_name);
			TextView shangquanView = (TextView) activity.findViewById(R.id.shangquan_name);
			// Names longer than 12 characters are cut to 12 plus "...", so a 15-character name
			// shows its first 12 characters followed by the dots. Both views get the same text.
			if (details.shopname.length() > 12) {
				nameView.setText(details.shopname.substring(0, 12) + "...");
				shangquanView.setText(details.shopname.substring(0, 12) + "...");
			} else {
				nameView.setText(details.shopname);
				shangquanView.setText(details.shopname);
			}
			if (details.star == null) {
				LogUtils.i("S_ShangHuDetailsActivity", "star  null");
			} else {
				float star = Float.parseFloat(details.star);
				((RatingBar) activity.findViewById(R.id.ratingBar_md_xx)).setRating(star);
			}
			// Each score goes from string to float to BigDecimal and is rounded half-up to one
			// decimal, so "4.25" becomes 4.3 and "3" becomes 3.0.
			BigDecimal environment = new BigDecimal(Float.parseFloat(details.environmentScores));
			BigDecimal service = new BigDecimal(Float.parseFloat(details.servicesScore));
			BigDecimal quality = new BigDecimal(Float.parseFloat(details.qualityScore));
			activity.environmentText.setText("环境" + environment.setScale(1, BigDecimal.ROUND_HALF_UP));
			activity.serviceText.setText("服务" + service.setScale(1, BigDecimal.ROUND_HALF_UP));
			activity.qualityText.setText("质量" + quality.setScale(1, BigDecimal.ROUND_HALF_UP));
			// Addresses longer than 20 characters are cut the same way.
			if (details.shopaddr.length() > 20) {
				activity.addressView.setText(details.shopaddr.substring(0, 20) + "...");
			} else {
				activity.addressView.setText(details.shopaddr);
			}
			activity.telView.setText(details.shoplinkmobile);
			activity.quanyiView.setText(details.shoprecommend);
			// A missing per-person price shows as zero.
			if (details.perperson == null) {
				activity.moneyView.setText("人均:¥0/人");
			} else {
				activity.moneyView.setText("人均:¥" + details.perperson + "/人");
			}
			activity.startTimeView.setText(details.workTime);
			activity.endTimeView.setText(details.holidayTime);
		} else {
			LogUtils.i("S_ShangHuDetailsActivity", "商户信息解析错误");
		}
		String criticJson = result.getString("critic");
		// A null or empty critic field goes to the else branch, where only the first critic layout
		// stays visible.
		if (criticJson != null && !criticJson.equals("")) {
			activity.criticDetails = JSON.parseObject(criticJson, S_BeanShangHuDetailsCritic.class);
			if (activity.criticDetails != null) {
				S_BeanShangHuDetailsCritic critic = activity.criticDetails;
				// A critic whose content contains "无评价", or one without a nickname (or an empty
				// one), shows the placeholder name and hides rating, time and content.
				if (critic.criticsContent.indexOf("无评价") == -1 && critic.criticsNickname != null
						&& critic.criticsNickname.length() > 0) {
					// Show only the first character of the nickname, the rest is masked
					String nickname = critic.criticsNickname;
					String rest = nickname.substring(1);
					String first = nickname.substring(0, 1);
					Log.d("iewna", first);
					Log.d("iewna", rest);
					// Replacing the whole rest string always yields "**", even when rest is empty,
					// so "Lina" shows "L**" and "A" shows "A**".
					String masked = rest.replace(rest, String.valueOf("**"));
					Log.d("iewna", masked);
					activity.criticNameView.setText(first + masked);
				} else {
					activity.criticNameView.setText("暂无评价");
					activity.criticRating.setVisibility(View.GONE);
					activity.criticTimeView.setVisibility(View.GONE);
					activity.criticContentView.setVisibility(View.GONE);
				}
				// The average is parsed as a float and then truncated to whole stars, so "4.8"
				// sets 4. An unparsable value prints its stack trace and leaves the rating
				// unchanged.
				if (critic.avgScore != null) {
					try {
						float avgScore = Float.parseFloat(critic.avgScore);
						activity.criticRating.setRating((int) avgScore);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				// Time and content are set even when the branch above has hidden these views.
				String criticTime = TimeUtils.currentTime2Str(critic.criticsTime);
				activity.criticTimeView.setText(criticTime);
				activity.criticContentView.setText(critic.criticsContent);
			} else {
				LogUtils.i("S_ShangHuDetailsActivity", "用户评价信息解析错误");
			}
		} else {
			LogUtils.i("S_ShangHuDetailsActivity", "没有评价");
			activity.criticLayout1.setVisibility(View.VISIBLE);
			activity.criticLayout2.setVisibility(View.GONE);
			activity.criticLayout3.setVisibility(View.GONE);
		}
		// Scrolls back to the top after the content has been filled in.
		activity.scrollView = (ScrollView) activity.findViewById(R.id.scrollView1);
		activity.scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Starts as an empty string and is overwritten from the intent in onCreate, where a missing
	 * extra gives null.
	 */
	private String shopId = "";
	private String addInfo = "";
	CustomTitleSix titleBar6;

	@Override
	public void onClick(View v) {
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenManager.pushActivity(this);
		setContentView(R.layout.activity_s_men_dian_details);

        // The views bound here are written by showShopDetails, so binding must finish before the
        // response is handled.
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);


		adView = (AdvertisementViews_medium) findViewById(R.id.vp_main_show_sj);
		criticLayout1 = (RelativeLayout) findViewById(R.id.pj_layout1);
		criticLayout2 = (RelativeLayout) findViewById(R.id.pj_layout2);
		criticLayout3 = (RelativeLayout) findViewById(R.id.pj_layout3);
		addLayout = (LinearLayout) findViewById(R.id.linearlayout_add);
		addLayout.setOnClickListener(new MenDianMapClickListener(this));
		telLayout = (LinearLayout) findViewById(R.id.tel_layout);
		telLayout.setOnClickListener(new MenDianCallClickListener(this));
		mendianLayout = (LinearLayout) findViewById(R.id.mendian_layout);
		mendianLayout.setOnClickListener(new MenDianShangHuClickListener(this));
		environmentText = (TextView) findViewById(R.id.button_zs1);
		serviceText = (TextView) findViewById(R.id.button_zs2);
		qualityText = (TextView) findViewById(R.id.button_zs3);
		moreCritic = (TextView) findViewById(R.id.textView_pj_more);
		moreCritic.setOnClickListener(new StoreCommentClickListener2(this));
		biImage = (ImageView) findViewById(R.id.imageView_bi);
		biImage.setOnClickListener(new MenDianCommentClickListener(this));
		addressView = (TextView) findViewById(R.id.textView_address);
		telView = (TextView) findViewById(R.id.TextView_tel);
		quanyiView = (TextView) findViewById(R.id.textView_xianxia_quanyi);
		moneyView = (TextView) findViewById(R.id.textView_money);
		startTimeView = (TextView) findViewById(R.id.textView_start_time);
		endTimeView = (TextView) findViewById(R.id.textView_end_time);
		criticNameView = (TextView) findViewById(R.id.p_name);
		criticTimeView = (TextView) findViewById(R.id.p_textView_p_time);
		criticContentView = (TextView) findViewById(R.id.p_txt);
		addLabel = (TextView) findViewById(R.id.add);
		criticRating = (RatingBar) findViewById(R.id.p_ratingBar_p_x);
		imageLoader = new HttpImage(getApplicationContext());
		shopId = getIntent().getStringExtra("id");
		addInfo = getIntent().getStringExtra("addjl");
		// When no addjl extra was passed, the label keeps its layout text.
		if (addInfo != null) {
			addLabel.setText(addInfo);
		}
		LogUtils.i("S_ShangHuDetailsActivity", "获取的门店id：" + shopId);

		titleBar6 = (CustomTitleSix) findViewById(R.id.custom_title6);
		titleBar6.setTitleTxt("门店详情");
		titleBar6.setIsRightVisible2(true);
		titleBar6.setLeftBack(R.drawable.dlfh2x);
		titleBar6.setRightBack2(R.drawable.share2x);
		titleBar6.setRightBack(R.drawable.favorite3x);

		titleBar6.onclick(new MenDianDetailsTitleCallback(this));
		// The loading dialog appears before the request; without a shop id it is dismissed and no
		// request is sent.
		showLoadingDialog();
		if (shopId == null) {
			dismissLoadingDialog();
			return;
		}
		String memberId = "";
		// Without a logged-in user, an empty member id is sent.
		if (App.currentUser != null) {
			memberId = App.currentUser.getId();
		}
		// The response goes to MenDianDetailsCallback, which receives this activity.
		httpEngine.requestPost("https://www.shop-service.example/app/business/shop/appGetShopDetailByMemeberAndId",
				ReqRequest.getParamsShangMenDianDetitlsNew(shopId, memberId),
				new MenDianDetailsCallback(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_s__details, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Paired with pushActivity in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}

	/**
	 * showShopDetails stores the parsed shop and critic beans and mapAddr in these fields.
	 */
	ScrollView scrollView;
	S_BeanShangHuMenDianDetails shopDetails;
	S_BeanShangHuDetailsCritic criticDetails;
	String isCollect;
	String mapAddr;

	TextView criticContentView;
	RelativeLayout noDataLayout;
	AdvertisementViews_medium adView;
	LinearLayout addLayout;
	LinearLayout telLayout;
	LinearLayout mendianLayout;
	TextView environmentText;
	TextView serviceText;
	TextView qualityText;
	RelativeLayout criticLayout2;
	RelativeLayout criticLayout3;

}
