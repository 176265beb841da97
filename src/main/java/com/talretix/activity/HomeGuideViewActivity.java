/*
 * A two-step overlay guide: tapping the first image hides it and shows the second, and tapping the
 * second opens MainUi and finishes this activity, so Back does not return to the guide. Unlike the
 * other screens here, it does not register with the screen manager.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talretix.BaseActivity;
import com.talretix.R;

public class HomeGuideViewActivity extends BaseActivity {
	
	ImageView guideView1;
	ImageView guideView2;
	Intent intent;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.homeguideview1:
			guideView2.setVisibility(View.VISIBLE);
			guideView1.setVisibility(View.GONE);
			break;

		case R.id.homeguideview2:
			intent = new Intent(this, MainUi.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_guideview);
		guideView1 = (ImageView) findViewById(R.id.homeguideview1);
		guideView2 = (ImageView) findViewById(R.id.homeguideview2);
		guideView1.setOnClickListener(this);
		guideView2.setOnClickListener(this);
		
	}

}
