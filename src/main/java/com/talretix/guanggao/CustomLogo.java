/*
 * Builds a self-scrolling banner by inflating a layout that holds a MyGallery and a dot row,
 * filling the gallery from three fixed drawables and adding one focus dot per image.
 * LogoSelectionListener reads imageIds, dotViews and currentIndex to move the highlight, so all
 * three must exist before the listener is attached at the end of init.
 */
package com.talretix.guanggao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talretix.R;

import java.util.ArrayList;

public class CustomLogo extends LinearLayout {

	private MyGallery gallery = null;
	/**
	 * Index of the highlighted dot, written only by LogoSelectionListener; it is 0 before any
	 * selection event arrives.
	 */
	int currentIndex = 0;
	
	private LinearLayout dotContainer = null;
	ArrayList<ImageView> dotViews;
	ArrayList<Integer> imageIds;

	public CustomLogo(Context context) {
		super(context);
		this.init(context);
	}

	public CustomLogo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	private void init(Context context) {

		View.inflate(context, R.layout.custom_logo, this);

		dotContainer = (LinearLayout) findViewById(R.id.ll_focus_indicator_container);

		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.img1);
		imageIds.add(R.drawable.img2);
		imageIds.add(R.drawable.img3);

		// Must come after imageIds is filled and dotContainer is found, because the loop counts
		// imageIds and adds each dot into the container.
		this.createDots(context);

		gallery = (MyGallery) findViewById(R.id.gallery);
		ImageGalleryAdapter adapter = new ImageGalleryAdapter(context,imageIds);
		gallery.setAdapter(adapter);
		gallery.setFocusable(true);
		gallery.setOnItemSelectedListener(new LogoSelectionListener(this));

	}

	private void createDots(Context context) {
		dotViews = new ArrayList<ImageView>();
		for (int i = 0; i < imageIds.size(); i++) {
			ImageView dotView = new ImageView(context);
			dotView.setId(i);
			dotView.setScaleType(ImageView.ScaleType.FIT_XY);
			dotView.setLayoutParams(new LayoutParams(24, 24));
			dotView.setPadding(5, 5, 5, 5);
			dotView.setImageResource(R.drawable.ic_focus);
			dotViews.add(dotView);
			this.dotContainer.addView(dotView);
		}
	}
}
