/*
 * Opens Go_GoodDetailActivity for a tapped goods row, passing that item's goods_id as the goodsId
 * extra on the activity's shared intent.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
	final Go_GoodsListActivity activity;

	GoodsListItemClickListener(Go_GoodsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.i("Go_GoodsListActivity", "list_rmsp.size>>>"+activity.goodsList.size());
		Log.i("Go_GoodsListActivity", "position"+position);
		Bundle bundle = new Bundle();
		//放入选中的商品编号
		bundle.putString("goodsId", activity.goodsList.get(position-1).goods_id.toString());
		activity.intent.putExtras(bundle);
		// The flag is added to the reused intent on each tap and stays set for later launches
		// through it.
		activity.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.intent.setClass(activity.getApplicationContext(),
				Go_GoodDetailActivity.class);
		activity.startActivityWithAnim(activity.intent);
	}

}
