/*
 * Connects the title bar of G_AlterAddressActivity to the screen: the left button closes it with
 * the activity's exit animation, and the other three handlers do nothing.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.custom.ITitleCallback1;

final class AlterAddressTitleCallback implements ITitleCallback1 {
final G_AlterAddressActivity activity;

AlterAddressTitleCallback(G_AlterAddressActivity g_alteraddressactivity) {
	activity = g_alteraddressactivity;
	}

@Override
public final void leftOnclik(View arg0) {
	activity.finishWithAnim();
	}

@Override
public final void leftOnclik2(View view) {
	}

@Override
public final void rightOnclick(View arg0) {
	}

@Override
public final void rightOnclick1(View arg0) {
	}
}
