/*
 * Backs the five-cell share grid of S_ShardActivity. Parallel arrays give each position an icon
 * and a label. getView builds a cell with a ShareItemClickListener that keeps its position, so the
 * position alone decides which share channel runs.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.R;

final class ShareGridAdapter extends BaseAdapter {

    ShareGridAdapter(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;
    /**
     * shareIcons and shareLabels must keep the same length and order, since getCount uses the icon
     * count and getView indexes both arrays by position.
     */
    int[] shareIcons = {R.drawable.s_wx, R.drawable.s_qq,
            R.drawable.s_kj, R.drawable.s_pyq, R.drawable.s_dx};
    String[] shareLabels = {"微信", "腾讯QQ", "QQ空间", "朋友圈", "短信"};

    @Override
    public final int getCount() {
        return shareIcons.length;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell and attaches a new listener.
        View view = LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout.s_shard_item, null);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.imageView_qq);
        TextView textView = (TextView) view
                .findViewById(R.id.textView_qq_name);
        imageView.setBackgroundResource(shareIcons[position]);
        textView.setText(shareLabels[position]);
        ShareItemClickListener listener = new ShareItemClickListener(this, position);
        view.setOnClickListener(listener);
        return view;
    }
}
