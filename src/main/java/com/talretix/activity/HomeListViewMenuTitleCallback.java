/*
 * Title-bar callbacks for S_HomeListViewMenuActivity: the left button closes the screen with a
 * zoom-out transition, and the right button does nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.R;
import com.talretix.custom.ITitleCallback;

final class HomeListViewMenuTitleCallback implements ITitleCallback {

	final S_HomeListViewMenuActivity activity;

    HomeListViewMenuTitleCallback( S_HomeListViewMenuActivity s_homelistviewmenuactivity )
    {
        activity = s_homelistviewmenuactivity;
    }

	public final void leftOnclik(View view)
	{
		activity.finish();
		// This is called right after finish so that the two zoom animations apply to this exit.
		activity.overridePendingTransition(R.anim.a_my_out_zoom1,
				R.anim.a_my_out_zoom2);
	}

	public final void rightOnclick(View view)
	{
	}
}
