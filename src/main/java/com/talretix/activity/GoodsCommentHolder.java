/*
 * Caches a goods row's child views so getView looks them up once per inflated row rather than on
 * every bind. The adapter fills every field.
 */
package com.talretix.activity;

import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.mView.RoundedImageView;

/**
 * View holder for a goods comment row.
 */
final class GoodsCommentHolder
{
    final GoodsCommentAdapter adapter;
    TextView alterText;
    TextView contentText;
    TextView dateText;
    RoundedImageView icon;
    TextView nameText;
    RatingBar ratingBar;

    GoodsCommentHolder(GoodsCommentAdapter g_goodscommentadapter)
    {
        adapter = g_goodscommentadapter;
    }
}
