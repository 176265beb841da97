/*
 * Writes a new product review or edits an existing one. onCreate takes a G_GoodsComment from the
 * "goodsComment" extra for editing; otherwise it reads the goods name, id and logo URL from plain
 * extras. It then fills the title, name, stars, text and image to match the chosen mode. The done
 * button checks that a star rating is given and that the text is non-empty and at most 200
 * characters. It then posts the review with the rating rounded up, the current time and the user's
 * nickname and id, falling back to guest values when no user is logged in;
 * WriteCommentRequestCallback handles the reply.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_GoodsComment;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.utils.TimeUtils;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.tsz.afinal.http.AjaxParams;

public class Go_WriteCommentActivity extends BaseActivity {

	RatingBar ratingBar;
	private String goodsName;
	private String goodsId;
	private ImageView logoImage;
	private String logoUrl;
	EditText commentEdit;

	G_GoodsComment goodsComment;
	/**
	 * commentId is set only in edit mode; for a new review it stays null and is passed on as null.
	 */
	private String commentId;

	private Intent intent = getIntent();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_done:
			// Math.ceil rounds a half star up, so a rating of 3.5 becomes 4.0.
			Log.i("Go_WriteCommentActivity", "评价星星数>>>" + Math.ceil(ratingBar.getRating()));// Math.ceil()向上取整
			
			// The nickname falls back to the word for "guest" when no user is logged in or the
			// nickname is empty.
			String userName = "游客";
			if (App.currentUser != null && !TextUtils.isEmpty(App.currentUser.getMemberNickname())) {
				userName = App.currentUser.getMemberNickname();
			}
	
			String member_uid = "guest";

			if (App.currentUser != null) {
				member_uid = App.currentUser.getId();
			}
			boolean isStarValid = false;
			// A rating of 0 means no star has been chosen.
			if (ratingBar.getRating() != 0) {
				isStarValid = true;
			}
			// 检查星级和评价内容是否为空
			if (!isStarValid) {
				ToastUtil.toast(this, "请给出星级评价");
				return;
			} else if (TextUtils.isEmpty(commentEdit.getText().toString())) {
				ToastUtil.toast(this, "请输入评价内容");
				return;
			}

			boolean isContentValid = false;

			String goodsContent = commentEdit.getText().toString();
			// Emptiness was already rejected above, so only the length can fail here; the length
			// counts UTF-16 chars, with 200 accepted and 201 rejected.
			if (!TextUtils.isEmpty(goodsContent) && goodsContent.length() <= 200) {
				isContentValid = true;
			}
			if (!isContentValid) {
				ToastUtil.toast(this, "评价字数已超过200个字符");
				return;
			}

			// The rating is sent as the string form of a double, so a 4-star rating goes out as
			// "4.0".
			AjaxParams params = ReqRequest.getParamsGo_WriteComment(commentId, Math.ceil(ratingBar.getRating()) + "", commentEdit
					.getText().toString(), member_uid, goodsId, TimeUtils.currentTime2Str(null), userName);

			httpEngine.requestPost("https://www.shop.example/app/business/goodsCritic/appAddGoodsCriticInter?", params,
					new WriteCommentRequestCallback(Go_WriteCommentActivity.this));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_writecomment);
		Log.i("Go_WriteCommentActivity", "intent>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + intent);
		intent = getIntent();
		goodsComment = (G_GoodsComment) intent.getSerializableExtra("goodsComment");
		Log.i("Go_WriteCommentActivity", "good_comment>>>>>" + goodsComment);
		// In new-review mode the intent must carry extras; a missing name or id falls back to
		// "xxx" and a missing logo URL to an empty string.
		if (goodsComment == null) {

			Bundle extras = intent.getExtras();
			goodsName = extras.getString("goodsName", "xxx");
			goodsId = extras.getString("goodsId", "xxx");
			LogUtils.i("Go_WriteCommentActivity", "goodsId>>>>>>" + goodsId);
			logoUrl = extras.getString("logoImagUrl", "");
			Log.i("Go_WriteCommentActivity", "评价时的商品的图片地址>>>>>>>" + logoUrl);
		} else {
			commentId = goodsComment.getId();
			goodsName = goodsComment.getGoodsName();
			goodsId = goodsComment.getCriticGoodsId();
			logoUrl = goodsComment.getImgUrl();
		}
		CustomTitleTwo mCustomTitleTwo = (CustomTitleTwo) findViewById(R.id.custom_title2);
		mCustomTitleTwo.setIsRightVisible(false);
		mCustomTitleTwo.onclick(new WriteCommentTitleCallback(Go_WriteCommentActivity.this));

		logoImage = (ImageView) findViewById(R.id.iv_left_pic);
		commentEdit = (EditText) findViewById(R.id.et_comment);
		ratingBar = (RatingBar) findViewById(R.id.rb_comment_star);

		findViewAndBindClick(R.id.bt_done);

		if (goodsComment == null) {
			mCustomTitleTwo.setTitleTxt("商品评价");

			// 显示数据到控件上
			((TextView) findViewById(R.id.tv_goodsname)).setText(goodsName);
			// 评价星星默认为0
			ratingBar.setRating(0);
		} else {
			// In edit mode the title reads "edit review", and the stars and text are restored from
			// the saved comment.
			mCustomTitleTwo.setTitleTxt("修改评价");
			
			((TextView) findViewById(R.id.tv_goodsname)).setText("" + goodsComment.getGoodsName());
			// ratingBar获得当前的评价星级
			ratingBar.setRating(goodsComment.getStarNums());
			commentEdit.setText("" + goodsComment.getCriticContent());
		}

		if (goodsComment == null) {
			// In new-review mode the image comes from the "logoImagUrl" extra; in edit mode it
			// comes from the comment's own image URL.
			ImageLoader.getInstance().displayImage(logoUrl, logoImage);
		} else {
			ImageLoader.getInstance().displayImage(goodsComment.getImgUrl(), logoImage);
		}

		screenManager.pushActivity(this);
		
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
