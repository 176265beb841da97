/*
 * Keeps a banner page's ImageView in its tag so that recycled pages can rebind it.
 */
package com.talretix.adapter;

import android.widget.ImageView;

final class BannerViewHolder {
    ImageView image;
}
