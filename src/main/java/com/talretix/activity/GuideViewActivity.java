/*
 * Shows the guide images in a PagedView. onCreate sets the layout, registers with the screen
 * manager, and gives the view a GuidePagerAdapter and a GuidePageChangeListener, both built with
 * this activity. onDestroy removes the activity from the screen manager.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.mView.PagedView;
import com.talretix.mView.PagedView.OnPagedViewChangeListener;

public class GuideViewActivity extends BaseActivity {
	
	/**
	 * Three guide drawables; this class itself never reads the array.
	 */
	int[] guideImages = new int[] { 

			R.drawable.guideview_1, R.drawable.guideview_2,

			R.drawable.guideview_3 };


	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_guide_view);
		
		screenManager.pushActivity(this);
		
		PagedView pagedView = (PagedView) findViewById(R.id.paged_view);
		pagedView.setOnPageChangeListener(pageChangeListener);
		pagedView.setAdapter(new GuidePagerAdapter(GuideViewActivity.this, (byte) 0));

		
	}

	/**
	 * This field initializer runs when the object is constructed, before onCreate, so the listener
	 * already exists when onCreate hands it to the PagedView.
	 */
	private OnPagedViewChangeListener pageChangeListener = new GuidePageChangeListener(
			GuideViewActivity.this);
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
