/*
 * Builds a looping image carousel for the points shop on top of AdvertisementViews, using the
 * pager, page list, dot list, image count and auto-play flag it inherits. initUIData inflates the
 * layout once and loads each image from its adImg URL with Universal Image Loader. It wraps the
 * real images in two copies at each end and installs a 200 ms scroller through reflection. It then
 * attaches MyPagerAdapter and MyPageChangeListener, opens page 2 and restarts the timer, a
 * single-thread scheduled executor that runs SlideShowTask until stopPlay shuts it down.
 */
package com.talretix.mView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talretix.R;
import com.talretix.activity.S_Max_Image_Activity;
import com.talretix.activity.WelcomeActivity;
import com.talretix.bean.BeanBinnal;
import com.talretix.utils.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
/**
 * 积分商城的轮播图：页面、圆点、切换和自动播放用AdvertisementViews的成员和辅助类，
 * 图片加载、计时器由本类自己管理
 */
public class AdvertisementViews_Shop extends AdvertisementViews {
	private static final String TAG = "AdvertisementView";
	ArrayList<BeanBinnal> urlList;
	private LinearLayout linearLayout_dot;
	private DisplayImageOptions options;
	private int type;
	
	private MyPagerAdapter adapter;
	/**
	 * Created on the first startAdvertisement call and reused by every executor started later.
	 */
	private SlideShowTask showTask;


	/**
	 * Replaced on each startPlay call, and stopPlay shuts down only the one held here, so stopPlay
	 * must run before a new startPlay.
	 */
	private ScheduledExecutorService scheduledExecutorService = null;
	/**
	 * Delay in seconds before the first slide; after that, slides follow every 4 seconds.
	 */
	private static int TIME_INTERVAL = 3;
	Context mContext;

	public AdvertisementViews_Shop(Context context) {
		this(context, null);
		this.mContext = context;
	}

	public AdvertisementViews_Shop(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.mContext = context;
	}

	public AdvertisementViews_Shop(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		
	}

	/**
	 * 图片轮播(手动控制自动轮播与否，便于资源控制)
	 */
	private void startAdvertisement() {
		// The task is created lazily, but the executor only starts when the inherited isAutoPlay
		// flag is set.
		if (showTask == null){
			showTask = new SlideShowTask(this);
		}
		
		if (isAutoPlay)
			startPlay();
	}

	/**
	 * 开始轮播图切换
	 */
	final void startPlay() {
		// With TIME_INTERVAL at 3 the task first runs 3 s after this call, then at 7 s, 11 s and
		// so on.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(showTask, TIME_INTERVAL,
				4, TimeUnit.SECONDS);
	}

	/**
	 * 停止轮播图切换
	 */
	final void stopPlay() {
		if (scheduledExecutorService != null) {
			// shutdownNow interrupts a running task and drops any pending runs; when nothing has
			// been started yet the executor is null and this is skipped.
			scheduledExecutorService.shutdownNow();
		}
	}

	public void initUIData(final Context context, ArrayList<BeanBinnal> arrays,final int type) {

		this.type=type;
		//根据获取的图片数量，创建点view
		urlList=arrays;
		// arrays must be non-null, because size() is called on it directly.
		IMAGE_COUNT=urlList.size();
		// The layout is inflated only on the first call; afterwards linearLayout_dot is already
		// set, so later calls reuse the same views instead of adding another copy.
		if (linearLayout_dot == null) {
			LayoutInflater.from(context).inflate(
					R.layout.layout_advertisement_list, this, true);
		}
		linearLayout_dot = (LinearLayout) findViewById(R.id.linearLayout_dot);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout_advertisement_container);
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<ImageView>();
		linearLayout_dot.removeAllViews();
		/*****************图片加载***********************************************/
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.advertisement_placeholder)
				.showImageForEmptyUri(R.drawable.advertisement_placeholder)
				.showImageOnFail(R.drawable.advertisement_placeholder).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		        .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
				.displayer(new SimpleBitmapDisplayer()).build();
		
		// Same 265:640 height rule as the other banner; params is shared by the container and
		// every page image, so each page fills the width at this height.
		int height = (int) (265.0f * WelcomeActivity.screenWidth / 640.0f);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, height);
		relativeLayout.setLayoutParams(params);
		imageViewsList.clear();
		/*******************创建最开始的图片***********************************************/
		
		if(IMAGE_COUNT>=2){
			// Two leading copies show the last two images, so swiping back from the first real
			// page shows the last image; for three images A, B, C the pages are B, C, A, B, C, A,
			// B.
			ImageView imageView_Start = new ImageView(mContext);
			imageView_Start.setLayoutParams(params);
			imageView_Start.setScaleType(ImageView.ScaleType.FIT_XY);
			Drawable drawable = imageView_Start.getDrawable();
	        if (drawable != null) {
	            drawable.setCallback(null);
	        }
			 ImageLoader
				.getInstance().displayImage(urlList.get(IMAGE_COUNT - 2).adImg, imageView_Start,
						options);
			imageViewsList.add(imageView_Start);
			
			ImageView imageView_Start1 = new ImageView(mContext);
			imageView_Start1.setLayoutParams(params);
			imageView_Start1.setScaleType(ImageView.ScaleType.FIT_XY);
			Drawable drawable1 = imageView_Start1.getDrawable();
	        if (drawable1 != null) {
	            drawable1.setCallback(null);
	        }
			
			 ImageLoader.getInstance().displayImage(urlList.get(IMAGE_COUNT - 1).adImg, imageView_Start1, options);
			imageViewsList.add(imageView_Start1);
		}
		
		/*******************创建最开始的图片end***********************************************/

		/*******************创建所有创建图片和点***********************************************/
		for (int i = 0; i < urlList.size(); i++) {
			
			/************创建点***********************/
			if(urlList.size()>1){
				// Dots exist only when there is more than one image, one per real image, with the
				// first one red to match the starting page.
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
			/****************************************************/
			ImageView imageView = new ImageView(mContext);
			// Each real image becomes one page, in list order, after the leading copies.
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			Drawable drawable = imageView.getDrawable();
	        if (drawable != null) {
	            drawable.setCallback(null);
	        }
			 ImageLoader.getInstance().displayImage(
					urlList.get(i).adImg, imageView, options);
			imageViewsList.add(imageView);

		}
		/*******************创建所有创建图片和点end***********************************************/
		
		/*******************创建最后的图片***********************************************/
		if(IMAGE_COUNT>=2){
			// Two trailing copies repeat the first two images, so swiping forward past the last
			// real page continues at the first image.
			ImageView imageView_End = new ImageView(mContext);
			imageView_End.setLayoutParams(params);
			imageView_End.setScaleType(ImageView.ScaleType.FIT_XY);
			Drawable drawable = imageView_End.getDrawable();
	        if (drawable != null) {
	            drawable.setCallback(null);
	        }
			 ImageLoader
				.getInstance().displayImage(urlList.get(0).adImg,
						imageView_End, options);
			imageViewsList.add(imageView_End);
			ImageView imageView_End1 = new ImageView(mContext);
			imageView_End1.setLayoutParams(params);
			imageView_End1.setScaleType(ImageView.ScaleType.FIT_XY);
			Drawable drawable1 = imageView_End1.getDrawable();
	        if (drawable1 != null) {
	            drawable1.setCallback(null);
	        }
			 ImageLoader
				.getInstance().displayImage(urlList.get(1).adImg,
						imageView_End1, options);
			imageViewsList.add(imageView_End1);
		}
		
		/*******************创建最后的图片end***********************************************/
		viewPager = (IndexViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);

		// 切换速度
		
		try {  
                // ViewPager keeps its scroller in a private mScroller field; swapping in
                // FixedSpeedScroller with an accelerating interpolator and a 200 ms duration sets
                // how long each page change takes. If the field is missing or cannot be set, the
                // exception is only logged and the stock scroller stays.
                Field field = ViewPager.class.getDeclaredField("mScroller");  
                field.setAccessible(true);  
                FixedSpeedScroller scroller = new FixedSpeedScroller(this,  
                        viewPager.getContext(), new AccelerateInterpolator());  
                field.set(viewPager, scroller);  
                scroller.setmDuration(200);  
            }  
            catch (Exception e) {  
            	LogUtils.i(TAG, e.toString());
            }  
			
		// A single tap opens S_Max_Image_Activity with the full list and the pager's current
		// position when type is 2, 3 or 5; any other type ignores the tap.
		viewPager.setOnSingleTouchListener(new IndexViewPager.OnSingleTouchListener() {

			@Override
			public void onSingleTouch() {
				switch (type) {
				case 2:
						S_Max_Image_Activity.start(mContext, urlList,viewPager.getCurrentItem());
					break;
				case 3:
						S_Max_Image_Activity.start(mContext, urlList,viewPager.getCurrentItem());
					break;
				case 5:
						S_Max_Image_Activity.start(mContext, urlList,viewPager.getCurrentItem());
					break;
				default:
					break;
				}
				
			}
		});
		// The limit is the real image count, while the pager holds IMAGE_COUNT + 4 pages when
		// there are two or more images.
		viewPager.setOffscreenPageLimit(IMAGE_COUNT);
		adapter=new MyPagerAdapter(AdvertisementViews_Shop.this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new MyPageChangeListener(
				AdvertisementViews_Shop.this));
		// With two or more images, page 2 is the first real image, just past the two leading
		// copies.
		viewPager.setCurrentItem(2);
		requestLayout();
		// Stopping first shuts down any executor left from an earlier initUIData call before
		// startAdvertisement may create a new one.
		stopPlay();
		startAdvertisement();

	}

	
}
