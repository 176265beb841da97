/*
 * Opens S_MapActivity for the current store, passing the store's name and its stored map address
 * with the first and last characters removed.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

final class MenDianMapClickListener implements View.OnClickListener {
	final S_MenDianDetailsActivity activity;

    MenDianMapClickListener( S_MenDianDetailsActivity s_mendiandetailsactivity )
    {
        activity = s_mendiandetailsactivity;
    }

	public final void onClick(View view)
	{
		 Intent intent = new Intent(activity, S_MapActivity.class);
		 intent.putExtra("name", activity.shopDetails.shopname);
		 // mapAddr needs at least two characters; for example, a 7-character string passes the
		 // characters at indexes 1 through 5.
		 intent.putExtra("storemap", activity.mapAddr.substring(1, -1 + activity.mapAddr.length()));
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 activity.startActivityWithAnim(intent);
	}
}
