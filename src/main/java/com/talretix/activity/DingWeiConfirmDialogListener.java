/*
 * Confirm-button handler tied to an S_DingWeiActivity; its confirmButtonOnClick body is empty, so
 * confirming runs no code of its own.
 */
package com.talretix.activity;

import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;

final class DingWeiConfirmDialogListener implements ConfirmButtonOnClickListener {

	final S_DingWeiActivity activity;

    DingWeiConfirmDialogListener( S_DingWeiActivity s_dingweiactivity )
    {
        activity = s_dingweiactivity;
    }

	public final void confirmButtonOnClick()
	{
	}

}
