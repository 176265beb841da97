/*
 * Store-review form that either adds a review (type "1") or edits an existing one (type "2") for
 * the G_StoreComment passed in the intent extras. onCreate fills in the shop name and logo and,
 * for an edit, preloads the date, three star ratings, per-person spend and review text. Submitting
 * validates the ratings, spend and text in a fixed order, then POSTs to one endpoint for both
 * types, giving CommentSubmitCallback the three scores.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_StoreComment;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.G_Utils;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.tsz.afinal.http.AjaxParams;

public class G_StoreCommentActivity extends BaseActivity {
	private CustomTitleTwo titleBar;
	private RatingBar environmentBar;
	private RatingBar serviceBar;
	private RatingBar qualityBar;
	EditText avgPriceEdit;
	EditText commentEdit;
	private Button completeButton;
	private TextView shopNameText;
	private TextView dateText;
	private ImageView logoImage;
	String type;
	private String storeCommentId;
	private String actionLabel;
	private String criticsTime;
	String doorshopId;
	private Bundle arguments;
	private ScrollView scrollView;
	G_StoreComment storeComment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_store_comment);
		ScreenManager.getScreenManager().pushActivity(this);
		// Expects extras holding a Serializable storeComment and a type string; both are
		// dereferenced here without checks.
		arguments = getIntent().getExtras();
		storeComment = (G_StoreComment) arguments
				.getSerializable("storeComment");
		type = arguments.getString("type");
		doorshopId = storeComment.getDoorshopId();
		scrollView = (ScrollView) findViewById(R.id.scrollView_1);
		scrollView.setOnTouchListener(new KeyboardHideTouchListener(this));
		titleBar = (CustomTitleTwo) findViewById(R.id.title_storeComment);
		titleBar.onclick(new ComplaintTitleCallback(this));
		shopNameText = (TextView) findViewById(R.id.textView_storeComment_name);
		dateText = (TextView) findViewById(R.id.textView_storeComment_date);
		environmentBar = (RatingBar) findViewById(R.id.ratingBar_storeComment_environment);
		serviceBar = (RatingBar) findViewById(R.id.ratingBar_storeComment_service);
		qualityBar = (RatingBar) findViewById(R.id.ratingBar_storeComment_quality);
		avgPriceEdit = (EditText) findViewById(R.id.editText_storeComment_avgprice);
		commentEdit = (EditText) findViewById(R.id.editText_storeComment_comment);
		logoImage = (ImageView) findViewById(R.id.mendian_loag);
		completeButton = (Button) findViewAndBindClick(R.id.button_storeComment_complete);
		shopNameText.setText(storeComment.getShopname());
		ImageLoader.getInstance().displayImage(storeComment.getLogo(),
				logoImage, G_Utils.getOptions(1));
		// Only type 1 shows the complaint text on the title; a type other than 1 or 2 leaves the
		// title text and actionLabel unset.
		if ("1".equals(type)) {
			// 申请评价
			titleBar.setRightTxt("投诉");
			titleBar.setTitleTxt("门店评价");
			actionLabel = "新增";
			shopNameText.setText(storeComment.getShopname());
		} else if ("2".equals(type)) {
			// 修改评价
			titleBar.setIsRightVisible(false);
			titleBar.setTitleTxt("修改评价");
			actionLabel = "修改";
			dateText.setText(storeComment.getCriticsTimeRender());
			environmentBar
					.setRating(storeComment.getEnvironmentScores());
			serviceBar.setRating(storeComment.getServicesScore());
			qualityBar.setRating(storeComment.getQualityScore());
			avgPriceEdit.setText(storeComment.getConsumptionPerson());
			commentEdit.setText(storeComment.getCriticsContent());

		}
		LogUtils.i("G_StoreCommentActivity", "type>>>>>>>>>>" + type);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_storeComment_complete:
			// Ratings are truncated to whole stars: 3.5 becomes 3 and 0.5 becomes 0, which then
			// fails the checks below.
			int qualityScore = (int) qualityBar.getRating();
			int serviceScore = (int) serviceBar.getRating();
			int environmentScore = (int) environmentBar.getRating();
			String avgPrice = avgPriceEdit.getText().toString().trim();
			// Checks run in the order environment, quality, service, then spend, so only the first
			// missing item is reported.
			if (environmentScore == 0) {
				ToastUtil.toast(this, "请对环境做出评分");
				return;

			}
			if (qualityScore == 0) {
				ToastUtil.toast(this, "请对质量做出评分");
				return;

			}
			if (serviceScore == 0) {
				ToastUtil.toast(this, "请对服务做出评分");
				return;

			}

			if (avgPrice == null || avgPrice.equals("")) {
				ToastUtil.toast(this, "请输入人均消费");
				return;
			} else {
				storeCommentId = storeComment.getId();
				// An edit keeps the stored review time; a new review uses the current epoch
				// milliseconds as a string.
				if ("2".equals(type)) {
					criticsTime = storeComment.getCriticsTime();
				} else {
					criticsTime = System.currentTimeMillis() + "";
				}

				if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())
						&& !TextUtils.isEmpty(avgPrice)) {
					// Spend format: without a dot, more than 4 characters fails ("12345"); with a
					// dot, more than two decimals fails ("1.234": dot at 1 < 5 - 3) and more than
					// four digits before it fails ("12345.6": dot at 5 > 4); "99.5" passes.
					// indexOf only sees the first dot.
					if ((!avgPrice.contains(".") && avgPrice.length() > 4)
							|| (avgPrice.contains(".")
									&& (avgPrice.indexOf(".") < avgPrice
											.length() - 3
											|| avgPrice.indexOf(".") > avgPrice
													.length() - 1 || avgPrice
											.indexOf(".") > 4))) {
						ToastUtil.toast(this, "人均消费超出范围");
					} else if (qualityScore * serviceScore * environmentScore == 0) {
						ToastUtil.toast(this, "请先选择星级评价");
					} else {
						// storeCommentId comes from the passed comment for both types, and the
						// same endpoint handles adding and editing.
						if (!NetworkUtil.isNetWorking(this)) {
							ToastUtil.toast(this, "网络连接失败");
						} else {
							showLoadingDialog();
							// Scores are sent as decimal strings, and the spend is read from the
							// field again, untrimmed, not taken from the trimmed copy used for
							// validation.
							AjaxParams params = ReqRequest
									.getParamsAlterStoreComment(
											storeCommentId, doorshopId,
											App.currentUser.getId(),
											qualityScore + "", serviceScore
													+ "", environmentScore
													+ "",
											commentEdit.getText().toString(),
											avgPriceEdit.getText().toString(),
											criticsTime, storeComment.getHouseholdId());
							LogUtils.i("G_StoreCommentActivity",
									params.toString());
							httpEngine.requestPost(
									"https://www.shop-api.example/app/business/critic/appAddShopCritic",
									params, new CommentSubmitCallback(this, qualityScore, serviceScore, environmentScore));
						}
					}

				} else {
					ToastUtil.toast(this, "请输入您的评价内容");
				}

			}

			break;
		}
	}

	@Override
	protected void onDestroy() {
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

}
