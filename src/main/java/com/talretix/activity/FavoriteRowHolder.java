/*
 * Caches the views of one favorite row so a reused row needs no repeated lookups; the constructor
 * sets only the owning adapter, and each view field stays null until assigned.
 */
package com.talretix.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FavoriteRowHolder {

    ImageView cancelImage; // 取消收藏按钮
    CheckBox  deleteCheckBox; // 取消收藏
    ImageView logoImage; // 店铺logo
    TextView  nameText; // 店铺名称
    TextView  addressText; // 店铺地址
    TextView  tagsText; // 店铺标签(主营业务)
    TextView  infoText; // 延送信息
    TextView  statusText; // 营业状态
    LinearLayout deleteLayout; // 取消收藏的父布局
    final GoodsFavoriteAdapter adapter;

	FavoriteRowHolder(GoodsFavoriteAdapter adapter) {
		this.adapter = adapter;
	}

}
