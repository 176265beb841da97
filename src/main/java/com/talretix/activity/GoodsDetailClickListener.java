/*
 * Opens the goods detail screen for a cart row, passing that row's goods id under "goodsId".
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.bean.Go_GoodsBean;

//跳转商品详情
final class GoodsDetailClickListener implements View.OnClickListener
{
  final CartAdapter adapter;
  private final int position;

  GoodsDetailClickListener(CartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity.getApplicationContext(), Go_GoodDetailActivity.class);
    // The bean comes from the adapter's own list at the position captured when the row was bound.
    Go_GoodsBean good= adapter.goodsList.get(this.position);
    // A null entry makes the click do nothing.
    if (good != null)
    {
      String goodsIdString = good.getGoods_id();
      intent.putExtra("goodsId", goodsIdString);
      this.adapter.activity.startActivityWithAnim(intent);
    }
  }
}
