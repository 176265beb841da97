/*
 * Opens the merchant screen for the current store through S_ShangHuDetailsActivity.start with
 * shopDetails.householdId. If the details or the id are missing, it shows a toast and logs
 * instead.
 */
package com.talretix.activity;

import android.content.Context;
import android.view.View;

import com.talretix.R;
import com.talretix.utils.LogUtils;

final class MenDianShangHuClickListener implements View.OnClickListener {

	final S_MenDianDetailsActivity activity;

    MenDianShangHuClickListener( S_MenDianDetailsActivity s_mendiandetailsactivity )
    {
        activity = s_mendiandetailsactivity;
    }

	public final void onClick(View view)
	{
		if(activity.shopDetails != null && activity.shopDetails.householdId != null)
		{
			Context context = activity.getApplicationContext();
			S_ShangHuDetailsActivity.start(context, activity.shopDetails.householdId);
			// The transition is applied through this activity, although start received the
			// application context.
			activity.overridePendingTransition(R.anim.a_my_in_scale_min_max1,
					R.anim.a_my_in_alpha_action2);
		}
		else 
		{
			activity.showToast("商户id为空，无法进入商户");
			LogUtils.i("S_ShangHuDetailsActivity", "商户id为null");
		}
	}

}
