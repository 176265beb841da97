/*
 * Title-bar callbacks for S_MapActivity: the left button closes it through finishWithAnim, and the
 * right button has no action.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback;

final class MapTitleCallback implements ITitleCallback {

	final S_MapActivity activity;

    MapTitleCallback( S_MapActivity s_mapactivity )
    {
        activity = s_mapactivity;
    }

	public final void leftOnclik(View view)
	{
	     activity.finishWithAnim();
	}

	public final void rightOnclick(View view)
	{
	     
	}

}
