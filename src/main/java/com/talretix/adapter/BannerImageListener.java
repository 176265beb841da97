/*
 * Load callbacks for one banner page, sharing a bitmap cache in BannerPagerAdapter.bitmaps that is
 * indexed by real banner position. When a load starts and the cache already holds that banner, the
 * cached bitmap is shown at once and the loader's task for the view is cancelled. When a load
 * completes, its bitmap goes into the cache, and the first bitmap stored for a position is the one
 * kept.
 */
package com.talretix.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.talretix.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BannerImageListener extends SimpleImageLoadingListener {
    private final int position;
    private final BannerViewHolder holder;
    final BannerPagerAdapter owner;

    BannerImageListener(BannerPagerAdapter owner, int position, BannerViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        LogUtils.i("QWRETYUIOP", "onLoadingComplete");
        LogUtils.i("QWRETYUIOP", "onLoadingComplete---->" + imageUri);
        LogUtils.i("QWRETYUIOP", "onLoadingComplete---->" + owner.toRealPosition(position));
        LogUtils.i("QWRETYUIOP", "onLoadingComplete---->" + owner.bitmaps.size());
        // The bitmap is stored at its real position; missing earlier positions are held as null.
        int realPosition = owner.toRealPosition(position);
        // Pads so that set() has a slot: with size 1 and real position 3, three nulls are added,
        // giving size 4.
        while (owner.bitmaps.size() <= realPosition) {
            owner.bitmaps.add(null);
        }
        if (owner.bitmaps.get(realPosition) == null) {
            owner.bitmaps.set(realPosition, bitmap);
        }
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        LogUtils.i("QWRETYUIOP", "onLoadingStarted");
        LogUtils.i("QWRETYUIOP", "onLoadingStarted---->" + imageUri);
        LogUtils.i("QWRETYUIOP", "onLoadingStarted---->" + owner.toRealPosition(position));
        LogUtils.i("QWRETYUIOP", "onLoadingStarted---->" + owner.bitmaps.size());

        // The size check comes first so that get() is not called past the end of the list.
        if (owner.bitmaps.size() > owner.toRealPosition(position) && owner.bitmaps.get(owner.toRealPosition(position)) != null) {
            this.holder.image.setImageBitmap(owner.bitmaps.get(owner.toRealPosition(position)));
            LogUtils.i("QWRETYUIOP", "cancelDisplayTask");
            ImageLoader.getInstance().cancelDisplayTask((ImageView) view);
        }
    }
}
