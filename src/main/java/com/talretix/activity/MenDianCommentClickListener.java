/*
 * Opens the store comment screen for the shop shown in the details activity. A G_StoreComment
 * built from shopDetails goes into a Bundle with type "1". A signed-out user is routed through
 * LoginTipUtils with the same target and bundle, and a signed-in user starts
 * G_StoreCommentActivity directly.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.App;
import com.talretix.bean.G_StoreComment;
import com.talretix.utils.LogUtils;
import com.talretix.utils.LoginTipUtils;

final class MenDianCommentClickListener implements View.OnClickListener {
	final S_MenDianDetailsActivity menDianDetailsActivity;

	MenDianCommentClickListener(
			S_MenDianDetailsActivity menDianDetailsActivity) {
		this.menDianDetailsActivity = menDianDetailsActivity;
	}

	@Override
	public final void onClick(View v) {
		// 跳转到门店评价

		G_StoreComment store = new G_StoreComment();
		// The comment id is set to an empty string rather than left unset; the shop's own id goes
		// into doorshopId instead.
		store.setId("");
		store.setDoorshopId(menDianDetailsActivity.shopDetails.id);
		store.setShopname(menDianDetailsActivity.shopDetails.shopname);
		store.setLogo(menDianDetailsActivity.shopDetails.logo);
		LogUtils.i("S_ShangHuDetailsActivity",
				menDianDetailsActivity.shopDetails.logo);

		store.setHouseholdId(menDianDetailsActivity.shopDetails.householdId);

		Bundle bundle = new Bundle();
		bundle.putString("type", "1");
		bundle.putSerializable("storeComment", store);

		// Only a null currentUser counts as signed out here, unlike the favorites button, which
		// also checks for an empty user id.
		if (App.currentUser == null) {

			LoginTipUtils.loginTip(menDianDetailsActivity,
					G_StoreCommentActivity.class, bundle);
		} else {

			Intent intent = new Intent(menDianDetailsActivity
					.getApplicationContext(), G_StoreCommentActivity.class);

			intent.putExtras(bundle);

			menDianDetailsActivity.startActivity(intent);
		}
	}
}
