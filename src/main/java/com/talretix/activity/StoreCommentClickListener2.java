/*
 * Opens S_SHPingJiaListActivity with the comments of the store shown in S_MenDianDetailsActivity.
 * It passes the store id, a type of "1" and a G_StoreComment filled from shopDetails with an empty
 * comment id.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.bean.G_StoreComment;
import com.talretix.utils.LogUtils;

/**
 * @Description 商铺详情页跳转至查看商铺的所有评论页面
 * 
 */
final class StoreCommentClickListener2 implements View.OnClickListener {
	final S_MenDianDetailsActivity activity;

	StoreCommentClickListener2(S_MenDianDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent in = new Intent(this.activity.getApplicationContext(),
				S_SHPingJiaListActivity.class);
		in.putExtra("id", this.activity.shopDetails.id);
		in.putExtra("type", "1");
		// G_StoreComment must be Serializable or Parcelable for putExtra to accept it.
		G_StoreComment storeComment = new G_StoreComment();
		storeComment.setId("");
		storeComment.setDoorshopId(this.activity.shopDetails.id);
		storeComment.setShopname(this.activity.shopDetails.shopname);
		storeComment.setLogo(this.activity.shopDetails.logo);
		LogUtils.i("S_ShangHuDetailsActivity",
				this.activity.shopDetails.logo);
		storeComment.setHouseholdId(this.activity.shopDetails.householdId);
		in.putExtra("storeComment", storeComment);
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.activity.startActivityWithAnim(in);
	}
}
