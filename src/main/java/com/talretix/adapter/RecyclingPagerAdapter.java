/*
 * Keeps pages in a RecycleBin with a single view type, index 0. destroyItem detaches a page and
 * stores it as scrap, and instantiateItem hands a scrap view, possibly null, to createView and
 * attaches the result. Because the page view itself is the key object, isViewFromObject compares
 * by identity.
 */
package com.talretix.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.talretix.bean.RecycleBin;

/**
 * Pager adapter that reuses page views through a {@link RecycleBin}.
 * Subclasses build a new page or rebind a recycled one in
 * {@link #createView(int, View)}.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final RecycleBin recycler;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    private RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycler = recycleBin;
        recycler.setViewTypeCount(1);
    }

    public abstract View createView(int position, View convertView);

    @Override
    public final void destroyItem(ViewGroup view, int position, Object object) {
        View v = (View) object;
        view.removeView(v);
        recycler.addScrapView(v, position, 0);
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before the pager refreshes, so that the rebuilt pages can
        // reuse them.
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        View convertView = createView(position, recycler.getScrapView(position, 0));
        view.addView(convertView);
        return convertView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
