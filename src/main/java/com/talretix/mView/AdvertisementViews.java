/*
 * Shows a looping ad banner in a ViewPager. initUIData loads image URLs into ImageViews with two
 * wrap-around copies at each end, builds one dot per image, installs a fixed-duration scroller and
 * starts autoplay. A single-thread scheduler runs SlideShowTask, which bumps currentItem and posts
 * to handler, and handler then smooth-scrolls the pager. MyPageChangeListener jumps off the end
 * copies and recolours the dots, and MyPagerAdapter serves imageViewsList; both read this view's
 * package-private fields, so initUIData must run first.
 */
package com.talretix.mView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talretix.R;
import com.talretix.activity.S_Max_Image_Activity;
import com.talretix.activity.WebViewActivity;
import com.talretix.activity.WelcomeActivity;
import com.talretix.bean.BeanBinnal;
import com.talretix.mView.IndexViewPager.OnSingleTouchListener;
import com.talretix.utils.LogUtils;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 滚动自播放：调用initUIData()，传入BeanBinnal列表和类型。
 */
@SuppressLint("HandlerLeak")
public class AdvertisementViews extends FrameLayout {

	private static final String TAG = "AdvertisementView";
	/**
	 * This is a page index, not a data index; when copies exist, the first real image is page 2.
	 */
	int currentItem = 0; // 当前图片的索引号
	/**
	 * Static, so every instance shares one flag; when it is false, ticks still post but leave
	 * currentItem unchanged.
	 */
	static boolean isAutoPlay = true; // 是否自动播放
	/**
	 * Number of real images, set from the list size in initUIData; when it is at least 2, the
	 * pager holds IMAGE_COUNT + 4 pages.
	 */
	int IMAGE_COUNT;
	private int type;
	IndexViewPager viewPager;
	List<ImageView> imageViewsList; // 轮播图数据
	List<ImageView> dotViewsList; // 小圆点数据
	private SlideShowTask showTask;
	/**
	 * initUIData 数据
	 */
	ArrayList<BeanBinnal> urlList;
	Context mContext;

	public AdvertisementViews(Context context) {
		this(context, null);
		mContext = context;
	}

	public AdvertisementViews(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mContext = context;
	}

	public AdvertisementViews(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	// 开启轮播图
	private void startAdvertisement() {
		// The task is created once and reused by every later startPlay.
		if (showTask == null) {
			showTask = new SlideShowTask(this);
		}
		if (isAutoPlay) {
			startPlay();
		}
	}

	private ScheduledExecutorService scheduledExecutorService = null;
	/**
	 * imageLoader
	 */
	private DisplayImageOptions options; // 显示图片
	private LinearLayout linearLayout_dot;

	/**
	 * Delay in seconds before the first tick; the period after that is fixed at 4 seconds.
	 */
	private static int TIME_INTERVAL = 3;

	// 开始轮播图切换
	void startPlay() {
		// Each call makes a new executor; every caller runs stopPlay first, so only one task keeps
		// ticking.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(showTask, TIME_INTERVAL,
				4, TimeUnit.SECONDS);
	}

	// 停止轮播图切换
	void stopPlay() {
		// shutdownNow interrupts a running tick and drops any queued ones; before the first
		// startPlay there is nothing to stop.
		if (scheduledExecutorService != null)
			scheduledExecutorService.shutdownNow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts autoplay after reattachment, but only once initUIData has set up the pager.
		if (viewPager != null && isAutoPlay) {
			stopPlay();
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopPlay();
		super.onDetachedFromWindow();
	}

	// 切换到当前图片
	Handler handler = new Handler() {
		// Runs on the thread that built this view and applies the index SlideShowTask set,
		// animating the move.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			viewPager.setCurrentItem(currentItem, true);
		};
	};

	OnSingleTouchListener changeListener = new OnSingleTouchListener() {
		@Override
		public void onSingleTouch() {
			// 去掉首部的两张循环用图片，换算为数据中的位置
			int position = viewPager.getCurrentItem() - 2;
			int count = IMAGE_COUNT;
			// Wraps copies back into range: with 3 images, page 0 gives -2 + 3 = 1 and page 6
			// gives 4 - 3 = 1.
			if (position < 0) {
				position += count;
			} else if (position >= count) {
				position -= count;
			}
			Log.i("iewna ", "position---->" + position);
			// Only data position 1 opens WebViewActivity; other positions only log.
			if (position == 0) {
				Log.i("iewna ", "0000000");
			} else if (position == 1) {
				Log.i("iewna ", "1111111");
				Intent intent = new Intent(getContext(), WebViewActivity.class);
				getContext().startActivity(intent);
			} else {
				Log.i("iewna ", "22222222");
			}
		}
	};

	/**
	 * 初始化数据 @名称描述: void
	 */
	public void initUIData(Context context, ArrayList<BeanBinnal> resultList,
			int type) {
		this.type = type;
		urlList = resultList;
		// Counted before any view is built, because the copies, the dot logic and the offscreen
		// limit all depend on it.
		IMAGE_COUNT = urlList.size();
		LayoutInflater inflater = LayoutInflater.from(context);
		removeAllViews();
		inflater.inflate(R.layout.layout_advertisement_list, this, true);
		linearLayout_dot = (LinearLayout) findViewById(R.id.linearLayout_dot);
		RelativeLayout relativeLayout_advertisement_container = (RelativeLayout) findViewById(R.id.relativeLayout_advertisement_container);

		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<ImageView>();

		linearLayout_dot.removeAllViews();

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.advertisement_placeholder)
				.showImageForEmptyUri(R.drawable.advertisement_placeholder)
				.showImageOnFail(R.drawable.advertisement_placeholder)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				// 设置图片的缩放方式
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				// 设置图片的解码类型
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true)
				.displayer(new SimpleBitmapDisplayer())
				// 构建完成
				.build();

		// Keeps a 640:265 aspect ratio; for example, a 1080-pixel-wide screen gives 1080 * 265 /
		// 640 = 447 after truncation.
		int height = (int) (WelcomeActivity.screenWidth * 265.0f / 640.0f);

		// This one params object is shared by the container and every page ImageView.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, height);
		relativeLayout_advertisement_container.setLayoutParams(layoutParams);
		imageViewsList.clear();
		// 在首部添加最后两张图片，用于循环滚动
		if (IMAGE_COUNT >= 2) {
			ImageView imageView;
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(layoutParams);

			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// 清除图片的回调
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}

			ImageLoader.getInstance().displayImage(urlList.get(IMAGE_COUNT - 2).adImg, imageView, options);
			imageViewsList.add(imageView);

			imageView = new ImageView(mContext);
			imageView.setLayoutParams(layoutParams);

			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// 清除图片的回调
			Drawable drawable_2 = imageView.getDrawable();
			if (drawable_2 != null) {
				drawable_2.setCallback(null);
			}

			ImageLoader.getInstance().displayImage(urlList.get(IMAGE_COUNT - 1).adImg, imageView, options);
			imageViewsList.add(imageView);
		}

		// Adds the real pages in data order; for 3 images the finished list shows data 1, 2, 0, 1,
		// 2, 0, 1.
		for (int i = 0; i < urlList.size(); i++) {
			// Dots are made only when there is more than one image, so a single image shows no
			// indicator.
			if (urlList.size() > 1) {
				ImageView view = new ImageView(getContext());

				LinearLayout.LayoutParams layoutParams_img = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams_img.setMargins(4, 0, 0, 0);
				view.setLayoutParams(layoutParams_img);

				if (i == 0)// 初始化第一页为选中状态
					view.setImageResource(R.drawable.dot_red);
				else
					view.setImageResource(R.drawable.dot_white);

				dotViewsList.add(view);

				linearLayout_dot.addView(view);
			}

			ImageView imageView = new ImageView(mContext);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// 清除图片的回调
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}

			ImageLoader.getInstance().displayImage(urlList.get(i).adImg, imageView, options);
			imageViewsList.add(imageView);
		}

		// 在尾部添加前两张图片，用于循环滚动
		if (IMAGE_COUNT >= 2) {
			ImageView imageView = new ImageView(mContext);

			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// 清除图片的回调
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
			ImageLoader.getInstance().displayImage(urlList.get(0).adImg, imageView, options);
			imageViewsList.add(imageView);

			imageView = new ImageView(mContext);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// 清除图片的回调
			Drawable drawable_2 = imageView.getDrawable();
			if (drawable_2 != null) {
				drawable_2.setCallback(null);
			}

			ImageLoader.getInstance().displayImage(urlList.get(1).adImg, imageView, options);
			imageViewsList.add(imageView);
		}

		viewPager = (IndexViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);

		try {
			// Swaps the pager's private scroller by reflection so every page change takes 200 ms.
			// If the field cannot be found or set, the default scroller stays and the error is
			// only logged.
			Field mFiled = ViewPager.class.getDeclaredField("mScroller");

			mFiled.setAccessible(true);

			FixedSpeedScroller scroller = new FixedSpeedScroller(this, viewPager
					.getContext(), new AccelerateInterpolator());
			mFiled.set(viewPager, scroller);
			scroller.setmDuration(200);
		} catch (Exception e) {
			LogUtils.i(TAG, e.toString());
		}

		viewPager.setOnSingleTouchListener(new OnSingleTouchListener() {
			@Override
			public void onSingleTouch() {
				// Types 2, 3 and 5 open the full-size viewer with the whole list and the raw pager
				// index, which counts the two leading copies; any other type ignores taps.
				switch (type) {
				case 2:
					S_Max_Image_Activity
							.start(mContext, urlList, viewPager.getCurrentItem());
					break;
				case 3:
					S_Max_Image_Activity
							.start(mContext, urlList, viewPager.getCurrentItem());
					break;
				case 5:
					S_Max_Image_Activity
							.start(mContext, urlList, viewPager.getCurrentItem());
					break;

				default:
					break;
				}
			};
		});
		// Keeps IMAGE_COUNT pages alive on each side of the current one.
		viewPager.setOffscreenPageLimit(IMAGE_COUNT);
		// Created after imageViewsList is filled, because its getCount reads that list.
		adapter = new MyPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new MyPageChangeListener(this));
		// Page 2 is the first real image when copies exist.
		viewPager.setCurrentItem(2);

		requestLayout();

		// Stops any earlier executor before starting a new one.
		stopPlay();
		startAdvertisement();
	}

	private MyPagerAdapter adapter;

}
