/*
 * Click handler on the store details screen. It opens S_Bottom_MenuActivity and passes the store's
 * shoplinkmobile as the tel extra.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

final class MenDianCallClickListener implements View.OnClickListener {
	final S_MenDianDetailsActivity activity;

    MenDianCallClickListener( S_MenDianDetailsActivity s_mendiandetailsactivity )
    {
        activity = s_mendiandetailsactivity;
    }

	public final void onClick(View view)
	{
		Intent intent = new Intent(activity.getApplicationContext(), S_Bottom_MenuActivity.class);
		// shopDetails must be loaded before this click, or this line throws.
		intent.putExtra("tel", activity.shopDetails.shoplinkmobile);
		activity.startActivity(intent);
	}
}
