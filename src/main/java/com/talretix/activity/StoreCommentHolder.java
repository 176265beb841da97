/*
 * Holds one store row's name, date, content and alter texts, its three rating bars and its icon.
 * They are looked up once when the row is inflated and reused through the view tag.
 */
package com.talretix.activity;

import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.mView.RoundedImageView;

/**
 * View holder for a store comment row.
 */
final class StoreCommentHolder
{
    final StoreCommentAdapter adapter;
    TextView alterText;
    TextView contentText;
    TextView dateText;
    RatingBar environmentBar;
    RoundedImageView icon;
    RatingBar qualityBar;
    RatingBar serviceBar;
    TextView storeNameText;

    StoreCommentHolder(StoreCommentAdapter storecommentadapter)
    {
        adapter = storecommentadapter;
    }
}
