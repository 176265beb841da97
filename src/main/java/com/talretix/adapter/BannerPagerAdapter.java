/*
 * Supplies banner pages to a pager, loading each banner's adImg into an ImageView through the
 * shared ImageLoader. With enableLoop the pager sees a very large count and toRealPosition folds
 * each page index back onto the banner list, so paging wraps around. Decoded bitmaps are kept per
 * real position in bitmaps, filled and read by BannerImageListener, so repeated pages of one
 * banner reuse one bitmap.
 */
package com.talretix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.talretix.R;
import com.talretix.bean.BeanBinnal;
import com.talretix.utils.ListUtils;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class BannerPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<BeanBinnal> banners;

    private int count;
    List<Bitmap> bitmaps;
    private boolean loop;
    private DisplayImageOptions options;

    public BannerPagerAdapter(Context context, List<BeanBinnal> banners) {
        this.context = context;
        this.banners = banners;
        // count is taken once here; later changes to the banners list are not seen by getCount or
        // toRealPosition.
        count = ListUtils.getSize(banners);
        bitmaps=new ArrayList<Bitmap>();
        loop = false;
        // The placeholder shows while loading, for an empty URI and on failure; images are cached
        // in memory and on disk, stretched to the view and decoded as RGB_565.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.advertisement_placeholder).showImageForEmptyUri(R.drawable.advertisement_placeholder)
                .showImageOnFail(R.drawable.advertisement_placeholder).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true).displayer(new SimpleBitmapDisplayer()).build();

    }

    /**
     * With loop on and count 3, position 7 maps to 1.
     */
    int toRealPosition(int position) {
        return loop ? position % count : position;

    }

    @Override
    public View createView(int position, View convertView) {
        BannerViewHolder holder;
        if (convertView == null) {
            holder = new BannerViewHolder();
            convertView = new ImageView(context);
            holder.image = (ImageView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        // A new listener per bind carries this page's position and holder into the load callbacks.
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(
        		banners.get(toRealPosition(position)).adImg,
                holder.image, options,
                new BannerImageListener(this, position,holder)
        );
        return convertView;
    }

    @Override
    public int getCount() {
        // With no banners a looping pager still reports 0, so no page is requested and
        // toRealPosition is not asked to take a modulo by zero.
        return loop && count > 0 ? Integer.MAX_VALUE : count;
    }

    /**
     * This switches getCount from count to Integer.MAX_VALUE when there are banners. It returns
     * this so calls can be chained.
     */
    public BannerPagerAdapter enableLoop() {
        loop = true;
        return this;
    }
    
}
