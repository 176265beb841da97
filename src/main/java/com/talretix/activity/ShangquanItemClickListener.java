/*
 * Click handler for one business-circle button: it makes that button's position the selected one
 * in S_DingWeiActivity1.
 */
package com.talretix.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.talretix.R;
import com.talretix.bean.BeanShangquan;

final class ShangquanItemClickListener implements View.OnClickListener {
	final ShangquanAdapter adapterListener;
	private final com.d.a.a holder;
	private final int position;
	private final BeanShangquan shangquan;

	ShangquanItemClickListener(ShangquanAdapter adapter, int position,
			com.d.a.a holder, BeanShangquan shangquan) {
		adapterListener = adapter;
		this.position = position;
		this.holder = holder;
		this.shangquan = shangquan;
	}

	@SuppressLint({ "ResourceAsColor", "ResourceAsColor" })
	public final void onClick(View view) {

		adapterListener.owner.activity.status = position;
		// This button is highlighted at once. The notify below rebinds every row, so the
		// previously selected button goes back to the plain background.
		holder.a(R.id.button1_shangqua_item).setBackgroundDrawable(
				adapterListener.owner.activity.getResources().getDrawable(
						R.drawable.an1));

		adapterListener.owner.activity.selectedShangquan = shangquan;
		adapterListener.owner.activity.loader.notifyDataSetChanged();
	}

}
