/*
 * Feeds a Gallery a seemingly endless strip that cycles through a list of drawable ids, reusing
 * item views through a GalleryItemHolder kept in each view's tag.
 */
package com.talretix.guanggao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

public final class ImageGalleryAdapter extends BaseAdapter{
	private Context context;
    private List<Integer> images;
    
    public ImageGalleryAdapter(Context context, List<Integer> images) {
            this.context = context;
            this.images = images;
    }

    @Override
    public final int getCount() {
            // Reports Integer.MAX_VALUE items so the gallery practically never reaches an end;
            // getView folds every position back onto the real list.
            return Integer.MAX_VALUE;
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
		final GalleryItemHolder holder;
		View view;

		if (convertView == null) {
				holder = new GalleryItemHolder();

				view = holder.imageView = new ImageView(this.context);
				holder.imageView.setAdjustViewBounds(true);
				holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.imageView.setLayoutParams(new Gallery.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				view.setTag(holder);
		} else {
				view = convertView;
				holder = (GalleryItemHolder) view.getTag();
		}

		// Wraps the position into the list: with three images, position 4 gives 4 % 3 = 1, the
		// second drawable. An empty list makes this modulo divide by zero and throw
		// ArithmeticException.
		holder.imageView.setImageResource(this.images.get(position
				% this.images.size()));

		return view;

}
}
