/*
 * Shows a banner carousel whose height follows the screen width, with one dot per image under an
 * auto-scrolling pager. Construction inflates the layout and sizes the container; initUIData then
 * rebuilds the dots, gives the pager a looping BannerPagerAdapter and starts auto scrolling.
 * urlList, IMAGE_COUNT and dotViewsList are package-visible and are read by
 * MyOnPageChangeListener, which turns the dot for the selected page red.
 */
package com.talretix.mView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talretix.R;
import com.talretix.activity.WelcomeActivity;
import com.talretix.adapter.BannerPagerAdapter;
import com.talretix.bean.BeanBinnal;
import com.talretix.utils.ListUtils;
import com.talretix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class AdvertisementViewsFinal extends FrameLayout {
	private static final String TAG = "AdvertisementView";
	ArrayList<BeanBinnal> urlList;
	List<ImageView> dotViewsList;
	/**
	 * Number of entries in urlList; the page listener takes the selected position modulo this
	 * value to pick which dot to mark.
	 */
	int IMAGE_COUNT;
	private int type;
	private LinearLayout linearLayout_dot;
	private AutoScrollViewPager viewPager;
	private Context mContext;
	/**
	 * Every constructor ends in the three-argument one, which inflates and sizes the view, so each
	 * chain sets mContext before returning.
	 */
	public AdvertisementViewsFinal(Context context) {
		this(context,null);
		this.mContext=context;
	}

	public AdvertisementViewsFinal(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.mContext=context;
	}

	public AdvertisementViewsFinal(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.mContext=context;
		creatView(context);
	}

	/**
	 * 添加视图
	 * @param context
	 */
	private void creatView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_advertisement_list_final, this, true);
		linearLayout_dot = (LinearLayout) findViewById(R.id.linearLayout_dot);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout_advertisement_container);
		// Height keeps a 265:640 ratio to the screen width held by WelcomeActivity; for example a
		// width of 1080 gives 265 * 1080 / 640 = 447.1875, truncated to 447 pixels.
		int height = (int) (265.0f * WelcomeActivity.screenWidth / 640.0f);
		relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, height));
		
	}
	
	/**
	 * Can be called again with new data: the dots are cleared and rebuilt, and a new adapter and
	 * listener replace the old ones.
	 */
	public void initUIData(final Context context, ArrayList<BeanBinnal> arrays,final int type) {

		this.type=type;
		//根据获取的图片数量，创建点view
		urlList=arrays;
		IMAGE_COUNT=ListUtils.getSize(urlList);
		dotViewsList = new ArrayList<ImageView>();
		linearLayout_dot.removeAllViews();
		for (int i = 0; i < IMAGE_COUNT; i++) {
			// With a single image no dots are created, so dotViewsList stays empty; otherwise the
			// first dot starts red to match page 0.
			if(IMAGE_COUNT>1){
				ImageView dotView = new ImageView(getContext());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(4, 0, 0, 0);
				dotView.setLayoutParams(layoutParams);
				if (i == 0) {
					dotView.setImageResource(R.drawable.dot_red);
				} else {
					dotView.setImageResource(R.drawable.dot_white);
				}
				dotViewsList.add(dotView);
				linearLayout_dot.addView(dotView);
			}
	
		}
		
		/***********************添加viewpager*****************************************/
		
        LogUtils.i(TAG, "QWERTTYUUII");
        viewPager = (AutoScrollViewPager) findViewById(R.id.viewPager);
        
		// Keeps up to IMAGE_COUNT pages on each side of the current one alive instead of
		// recreating them while scrolling.
		viewPager.setOffscreenPageLimit(IMAGE_COUNT);
		BannerPagerAdapter adapter=new BannerPagerAdapter(mContext,urlList);
	    viewPager.setAdapter(adapter.enableLoop());
		LogUtils.i(TAG, "QWERTTYUUII11111111");
		
		// The listener gets this view so it can recolor dotViewsList on every page change.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));

		LogUtils.i(TAG, "QWERTTYUUII22222222222222");
		
		viewPager.startAutoScroll();  
		viewPager.setInterval(3000);           
		viewPager.setCycle(true);               
		viewPager.setDirection(1);    
		viewPager.setAutoScrollDurationFactor(10); 
		viewPager.setStopScrollWhenTouch(true);  
		viewPager.setSlideBorderMode(1);
		viewPager.setBorderAnimation(true);     
        
		LogUtils.i(TAG, "QWERTTYUUII333333333333");
		
		
		/***********************添加viewpager*****************************************/
	}
	
	
}
