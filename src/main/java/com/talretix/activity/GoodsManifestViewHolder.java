/*
 * Holds the child views of one manifest row so GoodsManifestAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.talretix.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * adapter的ViewHolder
 * 
 */
final class GoodsManifestViewHolder {

	GoodsManifestViewHolder(GoodsManifestAdapter adapter) {
		this.adapter = adapter;

	}

	final GoodsManifestAdapter adapter;
	TextView nameText;
	TextView numText;
	TextView freightText;
	ImageView goodsImage;

}
