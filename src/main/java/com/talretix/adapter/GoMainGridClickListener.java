/*
 * Opens Go_GoodsListActivity for a click on any grid cell, through the adapter's shared Intent and
 * context; which cell was clicked does not change the target.
 */
package com.talretix.adapter;

import android.content.Intent;
import android.view.View;

import com.talretix.activity.Go_GoodsListActivity;

final class GoMainGridClickListener implements View.OnClickListener {
    final GoMainGridViewAdapter adapter;

    GoMainGridClickListener(GoMainGridViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.intent.setClass(adapter.context, Go_GoodsListActivity.class);
        adapter.context.startActivity(adapter.intent);
    }
}
