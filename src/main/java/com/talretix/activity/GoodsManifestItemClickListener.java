/*
 * Receives item clicks on the order manifest list of Go_GoodsManifestActivity; onItemClick has an
 * empty body, so tapping a row does nothing.
 */
package com.talretix.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 订单清单的点击事件
 * 
 */
final class GoodsManifestItemClickListener implements AdapterView.OnItemClickListener {

	GoodsManifestItemClickListener(Go_GoodsManifestActivity activity) {
		this.activity = activity;

	}

	final Go_GoodsManifestActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
