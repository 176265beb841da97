/*
 * Shows a swipeable carousel of large images, with indicator dots and optional timed advancing.
 * initUIData builds one ImageView per BeanBinnal, loaded through the shared Universal Image Loader
 * instance. When there are two or more images it pads the list with copies of the last two at the
 * front and the first two at the end. MyPagerAdapter serves that list, and MyPageChangeListener
 * jumps silently from an edge copy to the matching real page. For autoplay, SlideShowTask runs on
 * an executor thread, advances currentItem and posts to handler, which moves the pager on the
 * thread that built the view.
 */
package com.talretix.mView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.BeanBinnal;
import com.talretix.utils.LogUtils;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 返回特色列表，以及活动中间图片
 */
@SuppressLint("HandlerLeak")
public class AdvertisementViews_max extends FrameLayout {

	/** 装点点的ImageView数组 */
	List<ImageView> dotViewsList;

	/**
	 * The list passed to initUIData; each element's bigImgUrl is loaded into one or more pages.
	 */
	private ArrayList<BeanBinnal> urlList;
	private Context mContext;

	private static final String TAG = "AdvertisementViews_max";

	private DisplayImageOptions options;


	/**
	 * Delay in seconds before the first automatic advance; the repeat period is set to 4 seconds
	 * in startPlay. Being static, it is shared by every instance.
	 */
	private static int TIME_INTERVAL = 8;

	/**
	 * startPlay creates a new one each time, because stopPlay shuts it down with shutdownNow and a
	 * shut-down executor cannot be reused.
	 */
	private ScheduledExecutorService scheduledExecutorService;

	/** 图片滚动当前图片下标 */
	int currentItem = 0;

	private SlideShowTask showTask;
	
	private MyPagerAdapter adapter;
	IndexViewPager viewPager;
	/**
	 * Padded page list; adapter position i is simply imageViewsList.get(i).
	 */
	List<ImageView> imageViewsList;
	
	/** 是否自动滚动 */
	static boolean isAutoPlay = true;
	private LinearLayout linearLayout_dot;

	/**
	 * Counts real images only, not padding copies: with two or more images the pager holds
	 * IMAGE_COUNT + 4 pages.
	 */
	int IMAGE_COUNT;//图片总个数
	/**
	 * Read by the single-tap listener, where 1 closes the current activity.
	 */
	private int type;

	public AdvertisementViews_max(Context context) {
		this(context, null);
		this.mContext = context;
	}

	public AdvertisementViews_max(Context context, AttributeSet attrs) {
		this(context, attrs,0);
		this.mContext = context;
	}
	/**
	 * The inflated layout must contain linearLayout_dot and an IndexViewPager with id viewPager,
	 * both looked up in initUIData.
	 */
	public AdvertisementViews_max(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		LayoutInflater.from(context).inflate(R.layout.layout_advertisement_list_max, this, true);
	}

	/**
	 * 开始轮播图切换
	 */
	private void startAdvertisement() {
		
		// 轮播图
		showTask = new SlideShowTask(AdvertisementViews_max.this);
		// showTask is built even when autoplay is off, so only the scheduling depends on
		// isAutoPlay.
		if(isAutoPlay){
			startPlay();
		}
	}

	/**
	 * 开始播放
	 */
	private void startPlay() {
		scheduledExecutorService = Executors
				.newSingleThreadScheduledExecutor();
		// Fixed-rate scheduling: the first step comes after 8 seconds, then one step every 4
		// seconds.
		scheduledExecutorService.scheduleAtFixedRate(showTask,
				TIME_INTERVAL, 4, TimeUnit.SECONDS);
	}

	
	
	/**
	 * 轮播图
	 * @param context
	 * @param uList
	 * @param type 0:走特色列表 ，1：走活动详情页
	 * @param textView1_img_max_name
	 */
	public void initUIData(Context context, ArrayList<BeanBinnal> uList, int type, TextView textView1_img_max_name, int position) {
		this.type = type;
		urlList = uList;
		
		IMAGE_COUNT = uList.size();
		for (BeanBinnal in:uList) {
			Log.i(TAG, "大图地址>>>>>" + in.bigImgUrl);
		}
		
		linearLayout_dot = (LinearLayout) findViewById(R.id.linearLayout_dot);
		
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<ImageView>();
		linearLayout_dot.removeAllViews();

		// The same placeholder covers loading, empty URL and failure. RGB_565 uses 2 bytes per
		// pixel instead of 4, and EXACTLY_STRETCHED scales each bitmap to the view's size.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.advertisement_placeholder_max)
				.showImageForEmptyUri(R.drawable.advertisement_placeholder_max)
				.showImageOnFail(R.drawable.advertisement_placeholder_max)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true)
				.displayer(new SimpleBitmapDisplayer())
				.build();
		
		imageViewsList.clear();

		// Clears the memory cache of the shared ImageLoader, so every bitmap cached by any user of
		// the loader is dropped, not just this carousel's.
		ImageLoader.getInstance().clearMemoryCache();

		ImageView imageView1 = null;
		ImageView imageView2 = null;

		// Padding example with images A B C D: the list becomes C D A B C D A B, and real image k
		// sits at adapter index k+2.
		if (IMAGE_COUNT >= 2) {
			imageView1 = new ImageView(mContext);
			imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView1.setBackgroundColor(Color.BLACK);
			Drawable drawable = imageView1.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
			ImageLoader.getInstance().displayImage(urlList.get(IMAGE_COUNT - 2).bigImgUrl, imageView1, options);

			imageViewsList.add(imageView1);

			imageView2 = new ImageView(mContext);
			imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView2.setBackgroundColor(Color.BLACK);
			Drawable drawable2 = imageView2.getDrawable();
			if (drawable2 != null) {
				drawable2.setCallback(null);
			}
			ImageLoader.getInstance().displayImage(urlList.get(IMAGE_COUNT - 1).bigImgUrl, imageView2, options);
			imageViewsList.add(imageView2);

		}

		for (int i = 0; i < urlList.size(); i++) {
			ImageView dotView = null;

			// Dots are made only when there are at least two images, so dotViewsList stays empty
			// for a single image and the dot code in onPageSelected never indexes it.
			if (urlList.size() > 1) {
				dotView = new ImageView(this.getContext());
				LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Margins are in pixels, not dp.
				dotParams.setMargins(4, 0, 0, 0);
				dotView.setLayoutParams(dotParams);
				if (i == 0) {// 默认选中第一张图片
					dotView.setImageResource(R.drawable.dot_red);
				} else {
					dotView.setImageResource(R.drawable.dot_white);
				}
				dotViewsList.add(dotView);
				linearLayout_dot.addView(dotView);
			}

			imageView1 = new ImageView(mContext);
			imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView1.setBackgroundColor(Color.BLACK);
			Drawable drawable = imageView1.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
			ImageLoader.getInstance().displayImage(urlList.get(i).bigImgUrl, imageView1, options);//大图

			imageViewsList.add(imageView1);

		}

		if (IMAGE_COUNT >= 2) {
			imageView1 = new ImageView(mContext);
			imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView1.setBackgroundColor(Color.BLACK);
			Drawable drawable = imageView1.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
			ImageLoader.getInstance().displayImage(urlList.get(0).bigImgUrl, imageView1, options);
			imageViewsList.add(imageView1);

			imageView2 = new ImageView(mContext);
			imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView2.setBackgroundColor(Color.BLACK);
			Drawable drawable2 = imageView2.getDrawable();
			if (drawable2 != null) {
				drawable2.setCallback(null);
			}
			ImageLoader.getInstance().displayImage(urlList.get(1).bigImgUrl, imageView2, options);
			imageViewsList.add(imageView2);
		}
		
		viewPager = (IndexViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		viewPager.setOnSingleTouchListener(new IndexViewPager.OnSingleTouchListener() {
			@Override
			public void onSingleTouch() {
				// The switch reads the type parameter captured from this call, not the field.
				switch (type) {
				case 1://活动详情
					BaseActivity.screenManager.popActivity();
					break;

				default:
					break;
				}
			}
		});
		
		// Keeps IMAGE_COUNT pages on each side of the current page alive, so most or all padded
		// pages stay instantiated.
		viewPager.setOffscreenPageLimit(IMAGE_COUNT);
		adapter = new MyPagerAdapter();
		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(new MyPageChangeListener(textView1_img_max_name));
		// position is a raw adapter index, so with padding the caller must add 2 to pick real
		// image k.
		viewPager.setCurrentItem(position);
		requestLayout();
	}
	
	class MyPageChangeListener implements ViewPager.OnPageChangeListener{
		TextView textView1_img_max_name;
		public MyPageChangeListener(TextView textView) {
			textView1_img_max_name = textView;
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int pos) {
			LogUtils.i(TAG, "IMAGE_COUNT--->"+IMAGE_COUNT);
			
			// Index 0 holds the same image as index IMAGE_COUNT, and the last index
			// (IMAGE_COUNT+3) the same as index 3. The pager jumps there without animation, so
			// swiping past either end looks continuous.
			if(pos == 0){//滑到第一张
				viewPager.setCurrentItem(IMAGE_COUNT, false);  
				currentItem = IMAGE_COUNT;
			}else if(pos == IMAGE_COUNT+3){
				viewPager.setCurrentItem(3, false);  
				currentItem = 3;
			}else{
				currentItem = pos;
			}
			LogUtils.i(TAG, "scrolled>>>"+pos+"  "+currentItem);
			
			for(int i=0;i<dotViewsList.size();i++){//设置原点样式
				dotViewsList.get(i).setImageResource(R.drawable.dot_white);
			}

			// Maps a page index to its real image. Example with 5 images: indices 2 to 6 are A to
			// E, so index 4 lights dot 2 through pos - 2. Index 5 (IMAGE_COUNT) is D, so it lights
			// dot IMAGE_COUNT - 2 = 3.
			if (IMAGE_COUNT >= 4) {
				if (pos == 2 || pos == IMAGE_COUNT+2) {
					dotViewsList.get(0).setImageResource(R.drawable.dot_red);

				} else if (pos == 3 || pos == IMAGE_COUNT+3) {
					dotViewsList.get(1).setImageResource(R.drawable.dot_red);

				} else if (pos == 0 || pos == IMAGE_COUNT+0) {
					dotViewsList.get(IMAGE_COUNT - 2).setImageResource(R.drawable.dot_red);

				} else if (pos == 1 || pos == IMAGE_COUNT+1) {
					dotViewsList.get(IMAGE_COUNT - 1).setImageResource(R.drawable.dot_red);

				} else {
					dotViewsList.get(pos - 2).setImageResource(R.drawable.dot_red);
				}
			} else if (IMAGE_COUNT == 3) {
				// With 3 images the list is B C A B C A B, so indices 2 and 5 are A, 0, 3 and 6
				// are B, and 1 and 4 are C.
				if (pos == 2 || pos == 5) {
					dotViewsList.get(0).setImageResource(R.drawable.dot_red);

				} else if (pos == 3 || pos == 6 || pos == 0) {
					dotViewsList.get(1).setImageResource(R.drawable.dot_red);

				} else if (pos == 1 || pos == 4) {
					dotViewsList.get(2).setImageResource(R.drawable.dot_red);

				}

			} else if (IMAGE_COUNT == 2) {
				LogUtils.i(TAG, "pos---->"+pos);
				// With 2 images the list is A B A B A B, so even indices are A and odd ones are B.
				if (pos == 0 || pos == 2 || pos == 4) {
					dotViewsList.get(0).setImageResource(R.drawable.dot_red);

				} else {
					dotViewsList.get(1).setImageResource(R.drawable.dot_red);

				}
			}
		}
		
	}
	
	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Includes the padding copies, so the count is IMAGE_COUNT + 4 when there are two or
			// more images.
			return imageViewsList.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViewsList.get(position));
			// Returns the view itself as the page key, which is why isViewFromObject can compare
			// by identity.
			return imageViewsList.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViewsList.get(position));
		}

		@Override
		public void startUpdate(View container) {

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void finishUpdate(View container) {

		}
	}

	/**
	 * Runs on the executor thread, so it touches the pager only by posting a message to handler.
	 */
	class SlideShowTask implements Runnable {
		final AdvertisementViews_max outer;
		
		SlideShowTask(AdvertisementViews_max viewPager){
			this.outer = viewPager;
		}
		
		@Override
		public void run() {
			// Locks on the pager, so initUIData must have set viewPager before the first run.
			synchronized (outer.viewPager) {
				if(isAutoPlay){
					// With autoplay off the task still posts, and the pager is set again to the
					// page it is already on.
					outer.currentItem = outer.currentItem+1;
				}
				handler.obtainMessage().sendToTarget();
			}

		}

	}

	/**
	 * 停止轮播图切换
	 */
	public void stopPlay(){
		// Leaves currentItem unchanged, so a later startPlay continues from the same page.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdownNow();
		}
	}
	/**
	 * Created while the view is constructed, so messages are handled on the thread that built the
	 * view.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// Moves with animation; onPageSelected then wraps from the last padded page back to
			// index 3 and updates the dots.
			viewPager.setCurrentItem(currentItem);
		}

	};

}
