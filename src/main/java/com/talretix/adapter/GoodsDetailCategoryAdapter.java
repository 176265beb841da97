/*
 * Nested list inside row 1 of GoGoodsDetailAdapter: ten rows, each a freshly inflated
 * go_item_category_list view built with the outer adapter's context, whose items and ids carry no
 * data.
 */
package com.talretix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talretix.R;

/**
 * 里面的
 */
final class GoodsDetailCategoryAdapter extends BaseAdapter {
    final GoGoodsDetailAdapter adapter;

    GoodsDetailCategoryAdapter(GoGoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getCount() {
        return 10;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("inneradapter view"+position);
        // convertView is ignored, so each row is inflated anew.
        return View.inflate(this.adapter.context, R.layout.go_item_category_list, null);
    }
}
