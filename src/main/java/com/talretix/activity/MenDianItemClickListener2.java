/*
 * Click handler bound to one shop row. When the network is up, it opens S_MenDianDetailsActivity
 * for that shop and passes the distance in the same format the list row shows.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.bean.S_BeanMenDian;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;

final class MenDianItemClickListener2 implements View.OnClickListener {
	final MenDianListAdapter2 adapter;
	private final S_BeanMenDian shop;
	MenDianItemClickListener2(MenDianListAdapter2 adapter, S_BeanMenDian shop) {
		this.adapter = adapter;
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtil.isNetWorking(adapter.activity)) {
			ToastUtil.toast(adapter.activity, "网络连接失败");
			return;
		}
		// A shop with no range gets an empty distance string instead of parsing null.
		if (shop.range == null) {
			S_MenDianDetailsActivity.openDetails(adapter.activity, shop.id, "");
			return;
		}
		// range is read as metres: a value above 1000 becomes km as a float, so "2500" gives
		// "2.5km", while "800" gives "800m" unchanged. A non-numeric range throws
		// NumberFormatException.
		double range = Double.parseDouble(shop.range);
		if (range > 1000) {
			S_MenDianDetailsActivity.openDetails(adapter.activity, shop.id, (float) (range / 1000) + "km");
		} else {
			S_MenDianDetailsActivity.openDetails(adapter.activity, shop.id, shop.range + "m");
		}
	}

}
