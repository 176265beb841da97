/*
 * Shows a full-screen image viewer. start packs an image list and a starting index into the
 * intent. onCreate reads them back, sizes the pager to a 640:480 ratio of the screen width, and
 * hands the list, the name text view and the index to AdvertisementViews_max.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.BeanBinnal;
import com.talretix.mView.AdvertisementViews_max;
import com.talretix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class S_Max_Image_Activity extends BaseActivity{
	private AdvertisementViews_max adView;
	private List<BeanBinnal> imageList;
	private int currentPosition;
	private TextView nameView;
	/**
	 * The "imgList" and "currentPoision" keys must match the ones onCreate reads. NEW_TASK lets a
	 * context that is not an activity launch the screen. A null list is still put into the bundle.
	 */
	public static void start(Context context,ArrayList<BeanBinnal> list,int currentItem){
		if (list != null) {
			LogUtils.i("S_Max_Image_Activity", "大图数量：" + list.size());
		}
		Intent intent =	new Intent(context, S_Max_Image_Activity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putSerializable("imgList", list);
		bundle.putInt("currentPoision", currentItem);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenManager.pushActivity(this);
		setFullScreen(true);
		setContentView(R.layout.activity_s__max__image_);
		Bundle bundle = getIntent().getExtras();
		this.imageList = (List<BeanBinnal>) bundle.getSerializable("imgList");
		currentPosition = bundle.getInt("currentPoision");
		adView = (AdvertisementViews_max) findViewById(R.id.vp_main_show_sj);
		// For a screen width of 1080, the height is 480 * 1080 / 640 = 810.
		int height = (int) (480.0f *WelcomeActivity.screenWidth/640.0f);
		LinearLayout.LayoutParams temParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		adView.setLayoutParams(temParams);
		nameView = (TextView) findViewById(R.id.textView1_img_max_name);
		ArrayList<BeanBinnal> list_image1 = (ArrayList<BeanBinnal>) imageList;
		int index = currentPosition;
		// With a null or empty list, the pager gets no data.
		if (list_image1 != null && list_image1.size() != 0) {
			LogUtils.i("S_Max_Image_Activity", "list_image1.size()" + list_image1.size());
			adView.initUIData(this, list_image1, 1, nameView,index);
		}
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
	
}
