/*
 * Builds a home screen that requests a home-page payload for a pair of coordinates. It shows one
 * ad image, up to five recommended categories and four hot goods, and lets the user pick a 500 m,
 * 700 m or 1 km radius by touching one of three nested rings. initData, initSHANData and
 * initUpData post the request and save the returned datas text to a cache. They then hand it to
 * parse_data or parse_data_reject, which keep the parsed object in jsonObject, choose the starting
 * radius and fill the slots. Ring touches re-read jsonObject through parse_data_kilo1 to
 * parse_data_kilo3, and onClick reads the shared list_rmfl, list_hot, kilo, type and homeInfoBean
 * state those methods leave behind. A load has to finish before taps on category or goods slots do
 * anything, because both lists start out null.
 */
package com.talretix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.BaseUi2;
import com.talretix.R;
import com.talretix.activity.G_InviteFriendActivity;
import com.talretix.activity.G_MessageActivity;
import com.talretix.activity.Go_GoodsListActivity;
import com.talretix.activity.HomeSearchActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.S_DingWeiActivity;
import com.talretix.activity.S_HomeListViewMenuActivity;
import com.talretix.bean.HomeDataBean;
import com.talretix.bean.HomeDataBeanClassify;
import com.talretix.bean.HomeDataBeanHot;
import com.talretix.bean.HomeInfoBean;
import com.talretix.mView.EmbellishDialog;
import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;
import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;
import com.talretix.mView.HomeScrollView;
import com.talretix.mView.HomeScrollView.OnScrollListener;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.webservice.IHttpRequest;
import com.talretix.webservice.ReqRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@SuppressLint("ViewConstructor")
public class HomeView extends BaseUi2 implements View.OnClickListener {

	/**
	 * Public and static so other classes can reach these coordinates without an instance; this
	 * class's own methods neither read nor write them.
	 */
	public static Double lat;
	public static Double lng;

	/** 存放推荐分类数据 */
	private List<HomeDataBeanClassify> list_rmfl;
	/** 存放获取的该分类下的热卖商品数据 */
	private List<HomeDataBeanHot> list_hot;
	/** 广告数据bean */
	private HomeDataBean bean;
	/** 热卖商品数据bean */
	private HomeDataBeanHot mDataBeanHot;
	/** 推荐分类数据bean */
	private HomeDataBeanClassify mBeanClassify;
	/** 无网络信息 */
	public static final String noNetwork = "网络连接失败";

	/**
	 * Made non-editable in init, so a tap on the search box only reaches onClick, which opens the
	 * search screen.
	 */
	private EditText mEditText;

	/**
	 * city_tv shows the circle label chosen by the load methods; distance_tv shows the current
	 * radius text and is always set together with kilo.
	 */
	TextView city_tv, distance_tv;

	/**
	 * One Bundle reused by every hot-goods tap: each tap overwrites classifyId and classifyName
	 * before the bundle is copied into intent.
	 */
	private Bundle bundle = new Bundle();

	/**
	 * Ad banner; every homePageAd entry is displayed into this one view.
	 */
	private ImageView imageView;
	private ImageView mMessage;

	/** 展翅圆圈：500m、700m、1km */
	private ImageView mImageView1, mImageView2, mImageView3;

	/** 展翅动画变量 */
	private ScaleAnimation animation;

	/**
	 * Built once in init and shared by every ImageLoader call here, so all slots get the same
	 * placeholder, caching and decoding rules.
	 */
	private DisplayImageOptions options;

	/**
	 * Category slots. List index 0 is shown in slot 5, index 1 in slot 2, index 2 in slot 7, index
	 * 3 in slot 4 and index 4 in slot 3. parse_data_kilo1 to parse_data_kilo3 and onClick all use
	 * this same mapping, so a change has to be made in every one of them.
	 */
	RelativeLayout mRelativeLayout2, mRelativeLayout3, mRelativeLayout4, mRelativeLayout5, mRelativeLayout7;
	private ImageView classify_image2, classify_image3, classify_image4, classify_image5, classify_image7;
	private TextView classify_name2, classify_name3, classify_name4, classify_name5, classify_name7;
	private TextView classify_count2, classify_count3, classify_count4, classify_count5, classify_count7;

	/**
	 * Images of hot goods 1 to 4, filled from list_hot indices 0 to 3.
	 */
	private ImageView layout1_image_hot2, layout2_image_hot2, layout3_image_hot2, layout4_image_hot2;
	private TextView layout1_tv_hot1, layout1_tv_hot2, layout1_tv_hot4, layout2_tv_hot1, layout2_tv_hot2,
			layout2_tv_hot4, layout3_tv_hot1, layout3_tv_hot2, layout3_tv_hot4, layout4_tv_hot1, layout4_tv_hot2,
			layout4_tv_hot4;

	/**
	 * Slots 1 to 4 open the goods list for list_hot indices 0 to 3. Slot 5 opens the invite screen
	 * and uses no list data.
	 */
	private RelativeLayout layout_hot_shop1, layout_hot_shop2, layout_hot_shop3, layout_hot_shop4, layout_hot_shop5;

	/**
	 * Title area; a tap switches the main pager to page 2.
	 */
	private RelativeLayout mRelativeLayouthb;

	/**
	 * Host activity, used for network checks, starting activities and showing the login tip.
	 */
	MainUi mContextMainUi;

	/**
	 * One Intent shared by the message, invite and hot-goods taps. setClass replaces the target on
	 * each tap, but extras put there by an earlier hot-goods tap stay on it.
	 */
	private Intent intent = new Intent();

	/** 当前距离（米）及展翅动画状态值 */
	int kilo = 500, putB1 = 0, putB2 = 0, putB3 = 0, putB4 = 0, putB5 = 0, putB6 = 0;

	/** 1：带商圈经纬度打开分类列表，2：不带 */
	int type = 2;

	/**
	 * Filled by circleInfo when the server reports isDefault "1", or for the circle chosen in the
	 * picker. Its lat and lng go to the classify list when type is 1, and its city and circleName
	 * go to the circle picker.
	 */
	HomeInfoBean homeInfoBean;

	/** 切换商圈更新首页标示 */
	public static boolean home_shangquan_update = false;

	/** 切换商圈需传的经纬度 */
	public static String home_up_lng = "", home_up_lat = "";

	/**
	 * Payload of the last parse_data or parse_data_reject call. Ring taps re-read the classify
	 * arrays from it instead of sending a new request. While it is still null, the kilo methods
	 * return without change when the network is up.
	 */
	JSONObject jsonObject;

	/**
	 * Both constructors build the whole view tree through init at once, so every view field is set
	 * before any load method or tap can use it.
	 */
	public HomeView(MainUi context) {
		super(context);
		d_cancel();
		init(context);
	}

	public HomeView(MainUi context, AttributeSet attrs) {
		super(context, attrs);
		d_cancel();
		init(context);
	}

	/**
	 * Copies the nested circleInfo value into a fresh homeInfoBean, replacing the previous one,
	 * with every field kept as a string. Each assignment of type = 1 in this class comes right
	 * after a call here, so classify taps that take the type 1 path find homeInfoBean set.
	 */
	final void circleInfo(JSONObject jsonObject) {

		homeInfoBean = new HomeInfoBean();
		// The nested value is read as text and parsed on its own before its fields are copied.
		JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("circleInfo"));

		homeInfoBean.circleDesc = jsonObject2.getString("circleDesc");
		homeInfoBean.circleName = jsonObject2.getString("circleName");
		homeInfoBean.city = jsonObject2.getString("city");
		homeInfoBean.createTime = jsonObject2.getString("createTime");
		homeInfoBean.createUser = jsonObject2.getString("createUser");
		homeInfoBean.defaultCircle = jsonObject2.getString("defaultCircle");
		homeInfoBean.id = jsonObject2.getString("id");
		homeInfoBean.lat = jsonObject2.getString("lat");
		homeInfoBean.lng = jsonObject2.getString("lng");
		homeInfoBean.mapPlace = jsonObject2.getString("mapPlace");
		homeInfoBean.modifyTime = jsonObject2.getString("modifyTime");
		homeInfoBean.modifyUser = jsonObject2.getString("modifyUser");
		homeInfoBean.radius = jsonObject2.getString("radius");
		homeInfoBean.range = jsonObject2.getString("range");
	}

	/**
	 * Title logo; its image is swapped together with the title background color in the scroll
	 * listener.
	 */
	ImageView mImageView_hl;

	/**
	 * Kept in a field so the confirm listener created alongside it can dismiss it.
	 */
	EmbellishDialog dialog;

	/**
	 * Scroll offset at which the title turns red; stays 0 until the first scroll event computes
	 * it.
	 */
	int top = 0;

	/**
	 * Title state last applied, so colors and logo change only when the scroll crosses top and not
	 * on every scroll event.
	 */
	boolean isShowTopChange = false;

	/**
	 * 初始化页面
	 */
	private void init(MainUi context) {
		d_cancel();
		// Loading, empty-URL and failed images all show the same placeholder. Images are cached in
		// memory and on disk and decoded as RGB_565, which takes two bytes per pixel instead of
		// four for ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.placeholder_a).showImageForEmptyUri(R.drawable.placeholder_a)
				.showImageOnFail(R.drawable.placeholder_a)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.build();

		mContextMainUi = context;

		// Inflated without a parent; the finished tree is added to content_layout at the end of
		// init, after every listener is attached.
		final View view = LayoutInflater.from(context).inflate(R.layout.activity_home, null);

		mImageView_hl = (ImageView) view.findViewById(R.id.image1);
		final LinearLayout layout_title = (LinearLayout) view.findViewById(R.id.layout_title);
		HomeScrollView mHomeScrollView1 = (HomeScrollView) view.findViewById(R.id.ScrollView_home);
		// Turns the title red with a white logo once the page scrolls past the title, and back to
		// the transparent title with a red logo when it scrolls back.
		mHomeScrollView1.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScroll(int scrollY) {
				// Computed on the first scroll rather than in init, because a view has no height
				// until it is laid out. For example, a title 200 px high gives top 150, so scrollY
				// 150 and above counts as past it. If the height minus 50 comes to 0, this runs
				// again on later scrolls.
				if (top == 0) {
					top = layout_title.getHeight() - 50;
				}

				// 滚过标题栏高度后标题栏变为红色
				boolean showTop = top <= scrollY;
				// Colors change only when showTop differs from the last applied state. Scrolling
				// from 140 to 160 with top 150 changes them once, and further scrolling to 300
				// does nothing.
				if (isShowTopChange != showTop) {
					if (showTop) {
						layout_title.setBackgroundColor(getContext().getResources().getColor(R.color.home_red_title));
						mImageView_hl.setImageResource(R.drawable.logowhite2x);
					} else {
						layout_title.setBackgroundColor(getContext().getResources().getColor(R.color.lucency_title));
						mImageView_hl.setImageResource(R.drawable.logored2x);
					}
					isShowTopChange = showTop;
				}
			}
		});
		city_tv = (TextView) view.findViewById(R.id.city_tv);
		mRelativeLayout2 = (RelativeLayout) view.findViewById(R.id.classify2);
		mRelativeLayout3 = (RelativeLayout) view.findViewById(R.id.classify3);
		mRelativeLayout4 = (RelativeLayout) view.findViewById(R.id.classify4);
		mRelativeLayout5 = (RelativeLayout) view.findViewById(R.id.classify5);
		mRelativeLayout7 = (RelativeLayout) view.findViewById(R.id.classify7);

		// All five category slots share onClick, which tells them apart by view id.
		mRelativeLayout2.setOnClickListener(this);
		mRelativeLayout3.setOnClickListener(this);
		mRelativeLayout4.setOnClickListener(this);
		mRelativeLayout5.setOnClickListener(this);
		mRelativeLayout7.setOnClickListener(this);

		classify_image2 = (ImageView) view.findViewById(R.id.classify_image2);
		classify_image3 = (ImageView) view.findViewById(R.id.classify_image3);
		classify_image4 = (ImageView) view.findViewById(R.id.classify_image4);
		classify_image5 = (ImageView) view.findViewById(R.id.classify_image5);
		classify_image7 = (ImageView) view.findViewById(R.id.classify_image7);

		distance_tv = (TextView) view.findViewById(R.id.distance_tv);
		// 热卖商品1名称
		layout1_tv_hot1 = (TextView) view.findViewById(R.id.layout1_tv_hot1);
		// 价格（元）
		layout1_tv_hot2 = (TextView) view.findViewById(R.id.layout1_tv_hot2);
		// 呼币
		layout1_tv_hot4 = (TextView) view.findViewById(R.id.layout1_tv_hot4);
		// 热卖商品2名称
		layout2_tv_hot1 = (TextView) view.findViewById(R.id.layout2_tv_hot1);
		// 价格（元）
		layout2_tv_hot2 = (TextView) view.findViewById(R.id.layout2_tv_hot2);
		// 呼币
		layout2_tv_hot4 = (TextView) view.findViewById(R.id.layout2_tv_hot4);
		// 热卖商品3名称
		layout3_tv_hot1 = (TextView) view.findViewById(R.id.layout3_tv_hot1);
		// 价格（元）
		layout3_tv_hot2 = (TextView) view.findViewById(R.id.layout3_tv_hot2);
		// 呼币
		layout3_tv_hot4 = (TextView) view.findViewById(R.id.layout3_tv_hot4);
		// 热卖商品4名称
		layout4_tv_hot1 = (TextView) view.findViewById(R.id.layout4_tv_hot1);
		// 价格（元）
		layout4_tv_hot2 = (TextView) view.findViewById(R.id.layout4_tv_hot2);
		// 呼币
		layout4_tv_hot4 = (TextView) view.findViewById(R.id.layout4_tv_hot4);

		// 热卖商品图片
		layout1_image_hot2 = (ImageView) view.findViewById(R.id.layout1_image_hot2);
		layout2_image_hot2 = (ImageView) view.findViewById(R.id.layout2_image_hot2);
		layout3_image_hot2 = (ImageView) view.findViewById(R.id.layout3_image_hot2);
		layout4_image_hot2 = (ImageView) view.findViewById(R.id.layout4_image_hot2);

		// 搜索框
		mEditText = (EditText) view.findViewById(R.id.editText1);
		// The search box takes part in onClick like the other tappable views.
		mEditText.setOnClickListener(this);
		// 设置EditText的显示方式为只读，不能被编辑
		mEditText.setInputType(InputType.TYPE_NULL);

		// 推荐分类数量2
		classify_name2 = (TextView) view.findViewById(R.id.classify_name2);
		classify_count2 = (TextView) view.findViewById(R.id.classify_count2);
		// Shadow of radius 2, offset 0 across and 2 down, in red; the same style is used for every
		// category name and count.
		classify_name2.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影
		classify_count2.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影

		// 推荐分类数量3
		classify_name3 = (TextView) view.findViewById(R.id.classify_name3);
		classify_count3 = (TextView) view.findViewById(R.id.classify_count3);
		classify_name3.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影
		classify_count3.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影

		// 推荐分类数量4
		classify_name4 = (TextView) view.findViewById(R.id.classify_name4);
		classify_count4 = (TextView) view.findViewById(R.id.classify_count4);
		classify_name4.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影
		classify_count4.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影

		// 推荐分类数量5
		classify_name5 = (TextView) view.findViewById(R.id.classify_name5);
		classify_count5 = (TextView) view.findViewById(R.id.classify_count5);
		classify_name5.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影
		classify_count5.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影

		// 推荐分类数量7
		classify_name7 = (TextView) view.findViewById(R.id.classify_name7);
		classify_count7 = (TextView) view.findViewById(R.id.classify_count7);
		classify_name7.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影
		classify_count7.setShadowLayer(2, 0, 2, Color.RED);// 设置阴影

		imageView = (ImageView) view.findViewById(R.id.image2);
		mMessage = (ImageView) view.findViewById(R.id.message);

		// The message icon goes through onClick, which asks for a login before opening messages.
		mMessage.setOnClickListener(this);

		layout_hot_shop1 = (RelativeLayout) view.findViewById(R.id.layout_hot_shop1);
		// Hot-goods slots 1 to 5 share onClick; slots 1 to 4 need list_hot data and slot 5 does
		// not.
		layout_hot_shop1.setOnClickListener(this);
		layout_hot_shop2 = (RelativeLayout) view.findViewById(R.id.layout_hot_shop2);
		layout_hot_shop2.setOnClickListener(this);
		layout_hot_shop3 = (RelativeLayout) view.findViewById(R.id.layout_hot_shop3);
		layout_hot_shop3.setOnClickListener(this);
		layout_hot_shop4 = (RelativeLayout) view.findViewById(R.id.layout_hot_shop4);
		layout_hot_shop4.setOnClickListener(this);
		layout_hot_shop5 = (RelativeLayout) view.findViewById(R.id.layout_hot_shop5);
		layout_hot_shop5.setOnClickListener(this);

		mRelativeLayouthb = (RelativeLayout) view.findViewById(R.id.layout_title1);
		// The title area is tappable and switches the pager page.
		mRelativeLayouthb.setOnClickListener(this);

		/** 展翅中心点 */
		mImageView1 = (ImageView) view.findViewById(R.id.ellipse1);
		// Inner ring (500 m). Only mImageView1 is ever animated, and the putB flags record which
		// size it was last scaled to.
		mImageView1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// kilo changes as soon as the ring is pressed, while the list and distance
					// text change on release. The kilo passed on later category taps therefore
					// follows the last ring pressed.
					kilo = 500;
					Log.d("iewna", "DOWN：第一圈..");

					break;
				case MotionEvent.ACTION_UP:

					// putB1 is 1 after animationPut13 or animationPut23 (2.5x) and putB2 is 1
					// after animationPut12 or animationShrink32 (1.75x). The matching shrink
					// brings the ring back to 1x. At 1x both flags are 0 and no animation starts.
					if (putB1 == 1) {
						animationShrink31();
					}

					if (putB2 == 1) {
						animationShrink21();
					}

					distance_tv.setText("500m以内");
					// Rebuilds the category slots from homePageClassify1 in the last payload
					// without a new request.
					parse_data_kilo1(jsonObject);

					break;
				default:
					break;
				}
				// Returning true keeps the gesture with this view, so the ACTION_UP that does the
				// work is delivered here.
				return true;
			}
		});

		/** 展翅中间圆 */
		mImageView2 = (ImageView) view.findViewById(R.id.ellipse2);
		// Middle ring (700 m).
		mImageView2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					kilo = 700;

					break;
				case MotionEvent.ACTION_UP:

					// putB3 is set by animationPut12 and cleared by either shrink to 1x, so from
					// 1x this grows the ring to 1.75x. putB4 marks the 2.5x size, from which
					// animationShrink32 steps down to 1.75x.
					if (putB3 == 0) {
						animationPut12();
					}

					if (putB4 == 1) {
						animationShrink32();
					}

					distance_tv.setText("700m以内");
					// Rebuilds the category slots from homePageClassify2 of the last payload.
					parse_data_kilo2(jsonObject);

					break;
				default:
					break;
				}
				return true;
			}
		});

		mImageView3 = (ImageView) view.findViewById(R.id.ellipse3);
		// Outer ring (1 km).
		mImageView3.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					kilo = 1000;
					Log.d("iewna", "DOWN：第三圈..");

					break;
				case MotionEvent.ACTION_UP:

					// From 1x (putB5 0) the ring grows straight to 2.5x. From 1.75x (putB6 1) it
					// grows from 1.75x to 2.5x through animationPut23. Trace: a middle tap runs
					// animationPut12, then an outer tap skips animationPut13 because putB5 is 1
					// and runs animationPut23, leaving putB1 and putB4 at 1.
					if (putB5 == 0) {
						animationPut13();
					}
					if (putB6 == 1) {
						animationPut23();
					}

					distance_tv.setText("1km以内");
					// Rebuilds the category slots from homePageClassify3 of the last payload.
					parse_data_kilo3(jsonObject);

					break;
				default:
					break;
				}

				return true; // 消费掉这事件，不传再传递。。。
			}

		});

		// 添加view
		content_layout.addView(view);

	}

	/**
	 * 解析首页数据并显示
	 * 
	 * @param data
	 */
	final void parse_data(final String data) {
		// Stored in the field rather than a local so later ring taps can re-read the classify
		// arrays from it.
		jsonObject = JSON.parseObject(data);

		JSONArray jsonArrayClassify1 = jsonObject.getJSONArray("homePageClassify1");
		JSONArray jsonArrayClassify2 = jsonObject.getJSONArray("homePageClassify2");
		JSONArray jsonArrayClassify3 = jsonObject.getJSONArray("homePageClassify3");

		// The first of the three arrays that is present picks the radius. If Classify1 is absent
		// and Classify2 present, kilo becomes 700, the slots come from Classify2 and the ring
		// grows to 1.75x. If none is present, kilo, the distance text and the slots keep their
		// previous values.
		if (jsonArrayClassify1 != null) {

			kilo = 500;
			distance_tv.setText("500m以内");

			parse_data_kilo1(jsonObject);
			Log.d("iewna", "当前500m以内..................");
		} else if (jsonArrayClassify2 != null) {

			kilo = 700;
			distance_tv.setText("700m以内");
			Log.d("iewna", "当前700m以内.....................");
			parse_data_kilo2(jsonObject);

			// Starts from 1x whatever size the ring had, and sets the flags for the 1.75x size.
			animationPut12();
		} else if (jsonArrayClassify3 != null) {

			kilo = 1000;
			distance_tv.setText("1km以内");
			Log.d("iewna", "当前1km以内...................");
			parse_data_kilo3(jsonObject);

			animationPut13();
		}

		// Missing homePageAd leaves the banner with whatever it showed before.
		JSONArray jsonArrayAd = jsonObject.getJSONArray("homePageAd");

		if (jsonArrayAd != null) {
			// Each entry is displayed into the same imageView, so later entries replace earlier
			// ones, and bean keeps only the last entry parsed.
			for (int j = 0; j < jsonArrayAd.size(); j++) {
				bean = new HomeDataBean();

				JSONObject jsonObject2 = (JSONObject) jsonArrayAd.get(j);

				bean.adDesc = jsonObject2.getString("adDesc");
				bean.adImg = jsonObject2.getString("adImg");
				bean.adName = jsonObject2.getString("adName");
				bean.adPlace = jsonObject2.getString("adPlace");
				bean.id = jsonObject2.getString("id");

				// 广告图片
				ImageLoader.getInstance().displayImage(bean.adImg, imageView, options);

			}

		}

		// Replaced before the array is checked. A payload without homePageGoods leaves list_hot
		// empty, so hot-goods taps do nothing while the slots keep their old text.
		list_hot = new ArrayList<HomeDataBeanHot>();
		// The four goods slots show indices 0 to 3 that homePageGoods holds. Extra entries are kept
		// in list_hot but not shown.
		JSONArray jsonArrayGoods = jsonObject.getJSONArray("homePageGoods");
		if (jsonArrayGoods != null) {
			for (int j = 0; j < jsonArrayGoods.size(); j++) {
				mDataBeanHot = new HomeDataBeanHot();
				JSONObject jsonObject2 = (JSONObject) jsonArrayGoods.get(j);

				mDataBeanHot.classifyName = jsonObject2.getString("classifyName");
				mDataBeanHot.goodsName = jsonObject2.getString("goodsName");
				mDataBeanHot.id = jsonObject2.getString("id");
				mDataBeanHot.logo = jsonObject2.getString("logo");
				mDataBeanHot.priceMoney = jsonObject2.getString("priceMoney");
				mDataBeanHot.priceRmb = jsonObject2.getString("priceRmb");
				mDataBeanHot.supplyer = jsonObject2.getString("supplyer");

				list_hot.add(mDataBeanHot);
			}

			// Each slot is filled only when its index exists. For example, an entry with priceRmb
			// "12.5" and priceMoney "30" shows "12.5元" and "30呼币". With two entries, slots 3 and 4
			// keep whatever they showed before.
			if (list_hot.size() > 0) {
				// 热卖商品1名称
				layout1_tv_hot1.setText(list_hot.get(0).getClassifyName());
				// 价格（元）
				layout1_tv_hot2.setText(list_hot.get(0).getPriceRmb() + "元");
				// 呼币
				layout1_tv_hot4.setText(list_hot.get(0).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(0).getLogo(), layout1_image_hot2, options);
			}

			if (list_hot.size() > 1) {
				// 热卖商品2名称
				layout2_tv_hot1.setText(list_hot.get(1).getClassifyName());
				// 价格（元）
				layout2_tv_hot2.setText(list_hot.get(1).getPriceRmb() + "元");
				// 呼币
				layout2_tv_hot4.setText(list_hot.get(1).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(1).getLogo(), layout2_image_hot2, options);
			}

			if (list_hot.size() > 2) {
				// 热卖商品3名称
				layout3_tv_hot1.setText(list_hot.get(2).getClassifyName());
				// 价格（元）
				layout3_tv_hot2.setText(list_hot.get(2).getPriceRmb() + "元");
				// 呼币
				layout3_tv_hot4.setText(list_hot.get(2).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(2).getLogo(), layout3_image_hot2, options);
			}

			if (list_hot.size() > 3) {
				// 热卖商品4名称
				layout4_tv_hot1.setText(list_hot.get(3).getClassifyName());
				// 价格（元）
				layout4_tv_hot2.setText(list_hot.get(3).getPriceRmb() + "元");
				// 呼币
				layout4_tv_hot4.setText(list_hot.get(3).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(3).getLogo(), layout4_image_hot2, options);
			}

		}

	}

	/**
	 * 展翅距离：500
	 * 
	 * @param jsonObject
	 */
	final void parse_data_kilo1(JSONObject jsonObject) {

		// Offline, this only shows the no-network toast; list_rmfl and the slots stay as they
		// were.
		if (NetworkUtil.isNetWorking(mContextMainUi)) {
			if (jsonObject == null) {

				return;
			}
			// A new list on each call drops the categories of the previous radius even when the
			// array below is missing, after which every category tap is ignored.
			list_rmfl = new ArrayList<HomeDataBeanClassify>();

			if (list_rmfl == null || list_rmfl.equals("")) {

				return;
			}

			// Each entry keeps its name, count, image and id; the id and name are what onClick
			// later passes to the category list screen.
			JSONArray jsonArrayClassify1 = jsonObject.getJSONArray("homePageClassify1");
			if (jsonArrayClassify1 != null) {
				for (int j = 0; j < jsonArrayClassify1.size(); j++) {
					mBeanClassify = new HomeDataBeanClassify();

					JSONObject jsonObject2 = (JSONObject) jsonArrayClassify1.get(j);

					mBeanClassify.classifyName = jsonObject2.getString("classifyName");
					mBeanClassify.classifyNum = jsonObject2.getString("classifyNum");
					mBeanClassify.homePageImg = jsonObject2.getString("homePageImg");
					mBeanClassify.id = jsonObject2.getString("id");

					list_rmfl.add(mBeanClassify);
				}

				// With an empty array the slot visibility is left untouched. Otherwise each of the
				// five slots shows its index when present and is hidden when not. For example,
				// three entries fill slots 5, 2 and 7 and hide slots 4 and 3.
				if (list_rmfl != null && !list_rmfl.isEmpty()) {
					// 如果数据大于0说明有数据所以显示出来

					/** ----------------1----------------- */
					// 第一个热点
					if (list_rmfl.size() > 0 && list_rmfl.get(0) != null) {

						// 数据显示
						classify_name5.setText(list_rmfl.get(0).getClassifyName());
						classify_count5.setText(list_rmfl.get(0).getClassifyNum());
						// Slot 5 always takes index 0, the first category.
						ImageLoader.getInstance().displayImage(list_rmfl.get(0).getHomePageImg(), classify_image5, options);
						// 如果此条数据存在则显示
						mRelativeLayout5.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout5.setVisibility(View.GONE);
					}

					/** ----------------2----------------- */

					// 第二个热点
					if (list_rmfl.size() >= 2 && list_rmfl.get(1) != null) {

						// 数据显示
						classify_name2.setText(list_rmfl.get(1).getClassifyName());
						classify_count2.setText(list_rmfl.get(1).getClassifyNum());
						// Slot 2 takes index 1.
						ImageLoader.getInstance().displayImage(list_rmfl.get(1).getHomePageImg(), classify_image2, options);
						// 如果此条数据存在则显示
						mRelativeLayout2.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout2.setVisibility(View.GONE);
					}

					/** ----------------3----------------- */

					// 第三个热点
					if (list_rmfl.size() >= 3 && list_rmfl.get(2) != null) {

						// 数据显示
						classify_name7.setText(list_rmfl.get(2).getClassifyName());
						classify_count7.setText(list_rmfl.get(2).getClassifyNum());
						// Slot 7 takes index 2.
						ImageLoader.getInstance().displayImage(list_rmfl.get(2).getHomePageImg(), classify_image7, options);
						// 如果此条数据存在则显示
						mRelativeLayout7.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout7.setVisibility(View.GONE);
					}

					/** ----------------4----------------- */

					// 第四个热点
					if (list_rmfl.size() >= 4 && list_rmfl.get(3) != null) {

						// 数据显示
						classify_name4.setText(list_rmfl.get(3).getClassifyName());
						classify_count4.setText(list_rmfl.get(3).getClassifyNum());
						// Slot 4 takes index 3.
						ImageLoader.getInstance().displayImage(list_rmfl.get(3).getHomePageImg(), classify_image4, options);
						// 如果此条数据存在则显示
						mRelativeLayout4.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout4.setVisibility(View.GONE);
					}

					/*************** 第五个热点 *********************/
					if (list_rmfl.size() >= 5 && list_rmfl.get(4) != null) {

						// 数据显示
						classify_name3.setText(list_rmfl.get(4).getClassifyName());
						classify_count3.setText(list_rmfl.get(4).getClassifyNum());
						// Slot 3 takes index 4; any entries past the fifth are kept in list_rmfl
						// but never shown.
						ImageLoader.getInstance().displayImage(list_rmfl.get(4).getHomePageImg(), classify_image3, options);
						// 如果此条数据存在则显示
						mRelativeLayout3.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout3.setVisibility(View.GONE);
					}

				}

			}
		} else {

			// Offline is reported the same way by every network-gated action on this screen.
			toast(noNetwork);

			return;
		}

	}

	/**
	 * 展翅距离：700
	 * 
	 * @param jsonObject
	 */
	final void parse_data_kilo2(JSONObject jsonObject) {

		// Same steps as parse_data_kilo1, reading homePageClassify2 instead.
		if (NetworkUtil.isNetWorking(mContextMainUi)) {
			if (jsonObject == null) {

				return;
			}
			list_rmfl = new ArrayList<HomeDataBeanClassify>();

			if (list_rmfl == null || list_rmfl.equals("")) {

				return;
			}

			// Slot mapping and hide rules are the same as for the 500 m list, so the slots keep
			// their positions when the radius changes.
			JSONArray jsonArrayClassify2 = jsonObject.getJSONArray("homePageClassify2");
			if (jsonArrayClassify2 != null) {
				for (int j = 0; j < jsonArrayClassify2.size(); j++) {
					mBeanClassify = new HomeDataBeanClassify();

					JSONObject jsonObject2 = (JSONObject) jsonArrayClassify2.get(j);

					mBeanClassify.classifyName = jsonObject2.getString("classifyName");
					mBeanClassify.classifyNum = jsonObject2.getString("classifyNum");
					mBeanClassify.homePageImg = jsonObject2.getString("homePageImg");
					mBeanClassify.id = jsonObject2.getString("id");

					list_rmfl.add(mBeanClassify);
				}

				if (list_rmfl != null && !list_rmfl.isEmpty()) {
					// 如果数据大于0说明有数据所以显示出来

					/** ----------------1----------------- */
					// 第一个热点
					if (list_rmfl.size() > 0 && list_rmfl.get(0) != null) {

						// 数据显示
						classify_name5.setText(list_rmfl.get(0).getClassifyName());
						classify_count5.setText(list_rmfl.get(0).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(0).getHomePageImg(), classify_image5, options);
						// 如果此条数据存在则显示
						mRelativeLayout5.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout5.setVisibility(View.GONE);
					}

					/** ----------------2----------------- */

					// 第二个热点
					if (list_rmfl.size() >= 2 && list_rmfl.get(1) != null) {

						// 数据显示
						classify_name2.setText(list_rmfl.get(1).getClassifyName());
						classify_count2.setText(list_rmfl.get(1).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(1).getHomePageImg(), classify_image2, options);
						// 如果此条数据存在则显示
						mRelativeLayout2.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout2.setVisibility(View.GONE);
					}

					/** ----------------3----------------- */

					// 第三个热点
					if (list_rmfl.size() >= 3 && list_rmfl.get(2) != null) {

						// 数据显示
						classify_name7.setText(list_rmfl.get(2).getClassifyName());
						classify_count7.setText(list_rmfl.get(2).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(2).getHomePageImg(), classify_image7, options);
						// 如果此条数据存在则显示
						mRelativeLayout7.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout7.setVisibility(View.GONE);
					}

					/** ----------------4----------------- */

					// 第四个热点
					if (list_rmfl.size() >= 4 && list_rmfl.get(3) != null) {

						// 数据显示
						classify_name4.setText(list_rmfl.get(3).getClassifyName());
						classify_count4.setText(list_rmfl.get(3).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(3).getHomePageImg(), classify_image4, options);
						// 如果此条数据存在则显示
						mRelativeLayout4.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout4.setVisibility(View.GONE);
					}

					/*************** 第五个热点 *********************/
					if (list_rmfl.size() >= 5 && list_rmfl.get(4) != null) {

						// 数据显示
						classify_name3.setText(list_rmfl.get(4).getClassifyName());
						classify_count3.setText(list_rmfl.get(4).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(4).getHomePageImg(), classify_image3, options);
						// 如果此条数据存在则显示
						mRelativeLayout3.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout3.setVisibility(View.GONE);
					}

				}

			}

		} else {

			// Offline, nothing is rebuilt and the previous categories remain.
			toast(noNetwork);

			return;
		}

	}

	/**
	 * 展翅距离：1000
	 * 
	 * @param jsonObject
	 */
	final void parse_data_kilo3(JSONObject jsonObject) {

		// Same steps as parse_data_kilo1, reading homePageClassify3 instead.
		if (NetworkUtil.isNetWorking(mContextMainUi)) {
			if (jsonObject == null) {

				return;
			}
			list_rmfl = new ArrayList<HomeDataBeanClassify>();

			if (list_rmfl == null || list_rmfl.equals("")) {

				return;
			}

			// The 1 km list; entries map to slots exactly as for the other two radii.
			JSONArray jsonArrayClassify3 = jsonObject.getJSONArray("homePageClassify3");
			if (jsonArrayClassify3 != null) {
				for (int j = 0; j < jsonArrayClassify3.size(); j++) {
					mBeanClassify = new HomeDataBeanClassify();

					JSONObject jsonObject2 = (JSONObject) jsonArrayClassify3.get(j);

					mBeanClassify.classifyName = jsonObject2.getString("classifyName");
					mBeanClassify.classifyNum = jsonObject2.getString("classifyNum");
					mBeanClassify.homePageImg = jsonObject2.getString("homePageImg");
					mBeanClassify.id = jsonObject2.getString("id");

					list_rmfl.add(mBeanClassify);
				}

				if (list_rmfl != null && !list_rmfl.isEmpty()) {
					// 如果数据大于0说明有数据所以显示出来

					/** ----------------1----------------- */
					// 第一个热点
					if (list_rmfl.size() > 0 && list_rmfl.get(0) != null) {

						// 数据显示
						classify_name5.setText(list_rmfl.get(0).getClassifyName());
						classify_count5.setText(list_rmfl.get(0).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(0).getHomePageImg(), classify_image5, options);
						// 如果此条数据存在则显示
						mRelativeLayout5.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout5.setVisibility(View.GONE);
					}

					/** ----------------2----------------- */

					// 第二个热点
					if (list_rmfl.size() >= 2 && list_rmfl.get(1) != null) {

						// 数据显示
						classify_name2.setText(list_rmfl.get(1).getClassifyName());
						classify_count2.setText(list_rmfl.get(1).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(1).getHomePageImg(), classify_image2, options);
						// 如果此条数据存在则显示
						mRelativeLayout2.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout2.setVisibility(View.GONE);
					}

					/** ----------------3----------------- */

					// 第三个热点
					if (list_rmfl.size() >= 3 && list_rmfl.get(2) != null) {

						// 数据显示
						classify_name7.setText(list_rmfl.get(2).getClassifyName());
						classify_count7.setText(list_rmfl.get(2).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(2).getHomePageImg(), classify_image7, options);
						// 如果此条数据存在则显示
						mRelativeLayout7.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout7.setVisibility(View.GONE);
					}

					/** ----------------4----------------- */

					// 第四个热点
					if (list_rmfl.size() >= 4 && list_rmfl.get(3) != null) {

						// 数据显示
						classify_name4.setText(list_rmfl.get(3).getClassifyName());
						classify_count4.setText(list_rmfl.get(3).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(3).getHomePageImg(), classify_image4, options);
						// 如果此条数据存在则显示
						mRelativeLayout4.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout4.setVisibility(View.GONE);
					}

					/*************** 第五个热点 *********************/
					if (list_rmfl.size() >= 5 && list_rmfl.get(4) != null) {

						// 数据显示
						classify_name3.setText(list_rmfl.get(4).getClassifyName());
						classify_count3.setText(list_rmfl.get(4).getClassifyNum());
						ImageLoader.getInstance().displayImage(list_rmfl.get(4).getHomePageImg(), classify_image3, options);
						// 如果此条数据存在则显示
						mRelativeLayout3.setVisibility(View.VISIBLE);

					} else {
						// 如果此条数据不存在则隐藏
						mRelativeLayout3.setVisibility(View.GONE);
					}

				}

			}
		} else {

			// Offline, nothing is rebuilt and the previous categories remain.
			toast(noNetwork);

			return;
		}

	}

	/**
	 * 解析首页数据并显示
	 * 
	 * @param data
	 */
	final void parse_data_reject(final String data) {
		// Same steps as parse_data, differing only in its log text. It handles the payload saved
		// under HOME_CACHE2 by initSHANData and add_cache2.
		jsonObject = JSON.parseObject(data);

		JSONArray jsonArrayClassify1 = jsonObject.getJSONArray("homePageClassify1");
		JSONArray jsonArrayClassify2 = jsonObject.getJSONArray("homePageClassify2");
		JSONArray jsonArrayClassify3 = jsonObject.getJSONArray("homePageClassify3");

		// Same radius choice as parse_data: the first present array among Classify1, Classify2 and
		// Classify3 sets kilo, the text, the slots and the ring size.
		if (jsonArrayClassify1 != null) {

			kilo = 500;
			distance_tv.setText("500m以内");

			parse_data_kilo1(jsonObject);
			Log.d("iewna", "500m以内..................");

		} else if (jsonArrayClassify2 != null) {

			kilo = 700;
			distance_tv.setText("700m以内");

			Log.d("iewna", "700m以内.....................");
			parse_data_kilo2(jsonObject);

			// Grows the ring from 1x to 1.75x for the 700 m start.
			animationPut12();
		} else if (jsonArrayClassify3 != null) {

			kilo = 1000;
			distance_tv.setText("1km以内");
			Log.d("iewna", "1km以内...................");
			parse_data_kilo3(jsonObject);

			// Grows the ring from 1x to 2.5x for the 1 km start.
			animationPut13();
		}

		JSONArray jsonArrayAd = jsonObject.getJSONArray("homePageAd");

		// As in parse_data, each ad replaces the previous one in the single banner view.
		if (jsonArrayAd != null) {
			for (int j = 0; j < jsonArrayAd.size(); j++) {
				bean = new HomeDataBean();

				JSONObject jsonObject2 = (JSONObject) jsonArrayAd.get(j);

				bean.adDesc = jsonObject2.getString("adDesc");
				bean.adImg = jsonObject2.getString("adImg");
				bean.adName = jsonObject2.getString("adName");
				bean.adPlace = jsonObject2.getString("adPlace");
				bean.id = jsonObject2.getString("id");

				// 广告图片
				ImageLoader.getInstance().displayImage(bean.adImg, imageView, options);

			}

		}

		// As in parse_data, indices 0 to 3 fill the four hot-goods slots and extra entries are
		// kept but not shown.
		list_hot = new ArrayList<HomeDataBeanHot>();
		JSONArray jsonArrayGoods = jsonObject.getJSONArray("homePageGoods");
		if (jsonArrayGoods != null) {
			for (int j = 0; j < jsonArrayGoods.size(); j++) {
				mDataBeanHot = new HomeDataBeanHot();
				JSONObject jsonObject2 = (JSONObject) jsonArrayGoods.get(j);

				mDataBeanHot.classifyName = jsonObject2.getString("classifyName");
				mDataBeanHot.goodsName = jsonObject2.getString("goodsName");
				mDataBeanHot.id = jsonObject2.getString("id");
				mDataBeanHot.logo = jsonObject2.getString("logo");
				mDataBeanHot.priceMoney = jsonObject2.getString("priceMoney");
				mDataBeanHot.priceRmb = jsonObject2.getString("priceRmb");
				mDataBeanHot.supplyer = jsonObject2.getString("supplyer");

				list_hot.add(mDataBeanHot);
			}

			if (list_hot.size() > 0) {
				// 热卖商品1名称
				layout1_tv_hot1.setText(list_hot.get(0).getClassifyName());
				// 价格（元）
				layout1_tv_hot2.setText(list_hot.get(0).getPriceRmb() + "元");
				// 呼币
				layout1_tv_hot4.setText(list_hot.get(0).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(0).getLogo(), layout1_image_hot2, options);
			}

			if (list_hot.size() > 1) {
				// 热卖商品2名称
				layout2_tv_hot1.setText(list_hot.get(1).getClassifyName());
				// 价格（元）
				layout2_tv_hot2.setText(list_hot.get(1).getPriceRmb() + "元");
				// 呼币
				layout2_tv_hot4.setText(list_hot.get(1).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(1).getLogo(), layout2_image_hot2, options);
			}

			if (list_hot.size() > 2) {
				// 热卖商品3名称
				layout3_tv_hot1.setText(list_hot.get(2).getClassifyName());
				// 价格（元）
				layout3_tv_hot2.setText(list_hot.get(2).getPriceRmb() + "元");
				// 呼币
				layout3_tv_hot4.setText(list_hot.get(2).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(2).getLogo(), layout3_image_hot2, options);
			}

			if (list_hot.size() > 3) {
				// 热卖商品4名称
				layout4_tv_hot1.setText(list_hot.get(3).getClassifyName());
				// 价格（元）
				layout4_tv_hot2.setText(list_hot.get(3).getPriceRmb() + "元");
				// 呼币
				layout4_tv_hot4.setText(list_hot.get(3).getPriceMoney() + "呼币");

				ImageLoader.getInstance().displayImage(list_hot.get(3).getLogo(), layout4_image_hot2, options);
			}

		}

	}

	/**
	 * 调用无网络缓存
	 * 
	 */
	public void add_cache() {

		// Parses the copy saved by the last successful initData or initUpData load, and only when
		// a saved copy exists.
		String datas = App.cacheManager.loadCache("HOME_CACHE");
		if (datas != null) {
			parse_data(datas);
		}

	}

	/**
	 * Pairs HOME_CACHE2 with parse_data_reject, matching what initSHANData saves on its
	 * non-default path.
	 */
	public void add_cache2() {

		String datas = App.cacheManager.loadCache("HOME_CACHE2");

		if (datas != null) {
			parse_data_reject(datas);
		}

	}

	/** 展翅动画 */
	// 大小变化
	public void animationPut12() {

		// Scales from 1x to 1.75x across and 1.7x down about the view's center. It runs for 500 ms
		// once, and fillAfter keeps the final size after it ends.
		animation = new ScaleAnimation(1f, 1.75f, 1f, 1.7f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 动画持续时间
		animation.setDuration(500);
		// 动画重复次数
		animation.setRepeatCount(0);
		// 动画停留时间为true
		animation.setFillAfter(true);
		// 启动动画
		mImageView1.setAnimation(animation);
		mImageView1.startAnimation(animation);

		// These four flags at 1 mark the 1.75x size, so the inner ring shrinks via
		// animationShrink21, the middle ring does nothing, and the outer ring grows via
		// animationPut23.
		putB3 = 1;
		putB2 = 1;
		putB6 = 1;
		putB5 = 1;

	}

	// 大小变化
	public void animationPut13() {

		// Scales from 1x straight to 2.5x in both directions about the center.
		animation = new ScaleAnimation(1f, 2.5f, 1f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 动画持续时间
		animation.setDuration(500);
		// 动画重复次数
		animation.setRepeatCount(0);
		// 动画停留时间为true
		animation.setFillAfter(true);
		// 启动动画
		mImageView1.setAnimation(animation);
		mImageView1.startAnimation(animation);

		// These flags mark the 2.5x size. The inner ring then shrinks via animationShrink31, the
		// middle ring steps down via animationShrink32, and the outer ring skips animationPut13.
		putB5 = 1;
		putB1 = 1;
		putB4 = 1;
	}

	// 大小变化1.7 到2.5
	public void animationPut23() {

		// Grows from the 1.75x by 1.7x size to 2.5x.
		animation = new ScaleAnimation(1.75f, 2.5f, 1.7f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 动画持续时间
		animation.setDuration(500);
		// 动画重复次数
		animation.setRepeatCount(0);
		// 动画停留时间为true
		animation.setFillAfter(true);
		// 启动动画
		mImageView1.setAnimation(animation);
		mImageView1.startAnimation(animation);

		// Moves the flags from the 1.75x state to the 2.5x state, clearing putB2 and putB6 so the
		// inner ring picks animationShrink31 and not animationShrink21.
		putB4 = 1;
		putB1 = 1;
		putB6 = 0;
		putB2 = 0;

	}

	// 大小变化
	public void animationShrink21() {

		// Shrinks from 1.75x by 1.7x back to 1x.
		animation = new ScaleAnimation(1.75f, 1f, 1.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 动画持续时间
		animation.setDuration(500);
		// 动画重复次数
		animation.setRepeatCount(0);
		// 动画停留时间为true
		animation.setFillAfter(true);
		// 启动动画
		mImageView1.setAnimation(animation);
		mImageView1.startAnimation(animation);

		// Clears the 1.75x flags and putB3, so the middle and outer rings grow again from 1x.
		putB2 = 0;
		putB3 = 0;
		putB6 = 0;
		putB5 = 0;

	}

	// 大小变化
	public void animationShrink31() {

		// Shrinks from 2.5x back to 1x. The load methods also call this to bring the ring back to
		// its smallest size before parsing.
		animation = new ScaleAnimation(2.5f, 1f, 2.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 动画持续时间
		animation.setDuration(500);
		// 动画重复次数
		animation.setRepeatCount(0);
		// 动画停留时间为true
		animation.setFillAfter(true);
		// 启动动画
		mImageView1.setAnimation(animation);
		mImageView1.startAnimation(animation);

		// Clears the 2.5x flags together with putB3 and putB5, leaving every flag that this method
		// or animationShrink21 touches at 0.
		putB1 = 0;
		putB5 = 0;
		putB4 = 0;
		putB3 = 0;
	}

	// 大小变化
	public void animationShrink32() {

		// Shrinks from 2.5x to 1.75x by 1.75x, a slightly different vertical end than the 1.7x
		// that animationPut12 reaches.
		animation = new ScaleAnimation(2.5f, 1.75f, 2.5f, 1.75f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 动画持续时间
		animation.setDuration(500);
		// 动画重复次数
		animation.setRepeatCount(0);
		// 动画停留时间为true
		animation.setFillAfter(true);
		// 启动动画
		mImageView1.setAnimation(animation);
		mImageView1.startAnimation(animation);

		// Moves the flags from the 2.5x state to the 1.75x state, so the next outer tap runs
		// animationPut23 and the next inner tap runs animationShrink21.
		putB4 = 0;
		putB1 = 0;
		putB6 = 1;
		putB2 = 1;
	}

	// 按经纬度请求首页数据
	public void initData(Double kdLat, Double kdLng) {
		// Longitude goes before latitude in the parameters. Each Double is turned into text by
		// string concatenation, so 39.9 becomes "39.9" and a null argument becomes "null".
		http.requestPost("http://api.example/app/business/homepage/appGetHomePage",
				ReqRequest.getParamsHomeData(kdLng + "", kdLat + "", App.getDefaultCity(), "1000"),
				new IHttpRequest() {

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {

						// A failed request falls back to the last saved HOME_CACHE payload.
						add_cache();

					}

					@Override
					public void onSuccess(final JSONObject jsonObject, String msg) {

						Log.d("iewna", "Data" + jsonObject.toString());

						// When requestSwitch rejects the reply, nothing on screen changes and no
						// cache is read.
						if (!http.requestSwitch(getContext(), msg)) {
							return;// 请求结果错误，断开
						}

						// Kept as a final local so the dialog listeners created below can still
						// parse or save it later.
						final String datas = jsonObject.getString("datas");

						JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("datas"));
						// Default-circle branch. The five category slots are hidden and nothing is
						// parsed yet. Only the dialog's cancel button goes on to load the payload,
						// while its confirm button opens the circle picker instead.
						if (jsonObject2 != null && "1".equals(jsonObject2.getString("isDefault"))) {
							city_tv.setText("北京·三元桥");// 附近无商圈，显示默认商圈名称

							circleInfo(jsonObject2);

							type = 1;

							mRelativeLayout2.setVisibility(View.GONE);
							mRelativeLayout3.setVisibility(View.GONE);
							mRelativeLayout4.setVisibility(View.GONE);
							mRelativeLayout5.setVisibility(View.GONE);
							mRelativeLayout7.setVisibility(View.GONE);

							// The cancel listener loads the payload now; the confirm listener
							// leaves the screen and lets the user choose another circle.
							dialog = new EmbellishDialog(getContext(), 3, new CancelButtonOnClickListener() {

								@Override
								public void cancelButtonOnClick() {

									/** 上一个动画还原 */
									animationShrink31();

									// animationShrink31 runs first so the ring starts from 1x. If
									// parse_data then starts animationPut12 or animationPut13,
									// that later animation replaces the shrink.
									if (datas == null || datas.equals("")) {

										// 读取缓存
										add_cache();

										d_cancel();
									} else {

										// 保存到缓存并解析
										App.cacheManager.saveCache("HOME_CACHE", datas);
										parse_data(datas);
									}

								}
							}, new ConfirmButtonOnClickListener() {

								@Override
								public void confirmButtonOnClick() {
									// Sends the default circle's city and circleName to the picker
									// with request code 0; no payload is parsed on this path.
									Intent intent = new Intent(getContext(), S_DingWeiActivity.class);
									intent.putExtra("city", homeInfoBean.city);
									intent.putExtra("circleName", homeInfoBean.circleName);
									mContextMainUi.startActivityForResult(intent, 0);
									// 切换商圈定位
									dialog.dismiss();

								}
							});

							dialog.setTitle("提示");
							dialog.setContent("您的附近暂无商圈，我们将带您去三元桥商圈看看");
							dialog.setNegativeText("好的");
							dialog.setPositiveText("我要自己设置商圈");
							// Outside taps do not close the dialog, so the user has to pick one of
							// its two buttons.
							dialog.setCanceledOnTouchOutside(false);
							dialog.showDialog();

						} else {

							// type 2 means classify taps open the list without circle coordinates.
							city_tv.setText("当前位置");// 显示当前位置

							type = 2;

							// An empty or missing datas falls back to the saved copy instead of
							// parsing nothing.
							if (datas == null || datas.equals("")) {

								// 读取缓存
								add_cache();

								d_cancel();
							} else {

								// 保存到缓存并解析
								App.cacheManager.saveCache("HOME_CACHE", datas);
								// Saving before parsing means the next failed request can show
								// this same payload.
								parse_data(datas);
							}

						}

					}
				});

	}

	/**
	 * 默认显示三元桥
	 */
	public void initSHANData() {

		// Same request as initData but with fixed coordinates. Its own failures and non-default
		// results use the HOME_CACHE2 pair.
		http.requestPost("http://api.example/app/business/homepage/appGetHomePage",
				ReqRequest.getParamsHomeData("116.45969", "39.961063", App.getDefaultCity(), "1000"),
				new IHttpRequest() {

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {

						// A failed request falls back to the HOME_CACHE2 copy parsed by
						// parse_data_reject.
						add_cache2();

					}

					@Override
					public void onSuccess(final JSONObject jsonObject, String msg) {

						Log.d("iewna", "Data" + jsonObject.toString());

						if (!http.requestSwitch(getContext(), msg)) {
							return;// 请求结果错误，断开
						}

						final String datas = jsonObject.getString("datas");

						JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("datas"));
						// The isDefault branch mirrors initData's: the slots are hidden and the
						// dialog decides what happens next.
						if ("1".equals(jsonObject2.getString("isDefault"))) {
							city_tv.setText("北京·三元桥");// 附近无商圈，显示默认商圈名称

							circleInfo(jsonObject2);

							type = 1;

							mRelativeLayout2.setVisibility(View.GONE);
							mRelativeLayout3.setVisibility(View.GONE);
							mRelativeLayout4.setVisibility(View.GONE);
							mRelativeLayout5.setVisibility(View.GONE);
							mRelativeLayout7.setVisibility(View.GONE);

							dialog = new EmbellishDialog(getContext(), 3, new CancelButtonOnClickListener() {

								@Override
								public void cancelButtonOnClick() {

									/** 上一个动画还原 */
									animationShrink31();

									// The cancel path here saves and reads HOME_CACHE through
									// parse_data, not the HOME_CACHE2 pair this method uses
									// elsewhere.
									if (datas == null || datas.equals("")) {

										// 读取缓存
										add_cache();

										d_cancel();
									} else {

										// 保存到缓存并解析
										App.cacheManager.saveCache("HOME_CACHE", datas);
										parse_data(datas);
									}

								}
							}, new ConfirmButtonOnClickListener() {

								@Override
								public void confirmButtonOnClick() {
									Intent intent = new Intent(getContext(), S_DingWeiActivity.class);
									intent.putExtra("city", homeInfoBean.city);
									intent.putExtra("circleName", homeInfoBean.circleName);
									mContextMainUi.startActivityForResult(intent, 0);
									// 切换商圈定位
									dialog.dismiss();

								}
							});

							dialog.setTitle("提示");
							dialog.setContent("您的附近暂无商圈，我们将带您去三元桥商圈看看.....");
							dialog.setNegativeText("好的");
							dialog.setPositiveText("我要自己设置商圈");
							dialog.setCanceledOnTouchOutside(false);
							dialog.showDialog();

						} else {

							// The ring goes back to 1x before parse_data_reject may grow it again
							// for a 700 m or 1 km start.
							animationShrink31();
							city_tv.setText("北京·三元桥");// 显示当前商圈名称

							// type 2 here means classify taps open the list without circle
							// coordinates.
							type = 2;

							if (datas == null || datas.equals("")) {

								// 读取缓存
								add_cache2();

								d_cancel();
							} else {

								// 保存到缓存并解析
								App.cacheManager.saveCache("HOME_CACHE2", datas);
								// Saved under HOME_CACHE2 so add_cache2 can show it after a later
								// failure of this request.
								parse_data_reject(datas);
							}

						}

					}
				});

	}

	/**
	 * 使用切换商圈后的经纬度请求首页数据
	 */
	public void initUpData() {

		// Sends the coordinates stored in home_up_lng and home_up_lat, in longitude then latitude
		// order.
		http.requestPost("http://api.example/app/business/homepage/appGetHomePage",
				ReqRequest.getParamsHomeData(home_up_lng + "", home_up_lat + "", App.getDefaultCity(), "1000"),
				new IHttpRequest() {

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {

						// A failed request falls back to HOME_CACHE and keeps home_up_lng and
						// home_up_lat as they were.
						add_cache();

					}

					@Override
					public void onSuccess(final JSONObject jsonObject, String msg) {
						Log.d("iewna", "Data" + jsonObject.toString());

						if (!http.requestSwitch(getContext(), msg)) {
							return;// 请求结果错误，断开
						}

						// Cleared once the reply passes requestSwitch, before either branch runs,
						// so each stored pair is sent in only one successful load.
						home_up_lng = "";
						home_up_lat = "";

						final String datas = jsonObject.getString("datas");

						JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("datas"));
						// The isDefault branch mirrors initData's, except that its confirm button
						// also resets the label.
						if ("1".equals(jsonObject2.getString("isDefault"))) {
							city_tv.setText("北京·三元桥");// 附近无商圈，显示默认商圈名称

							circleInfo(jsonObject2);

							type = 1;

							mRelativeLayout2.setVisibility(View.GONE);
							mRelativeLayout3.setVisibility(View.GONE);
							mRelativeLayout4.setVisibility(View.GONE);
							mRelativeLayout5.setVisibility(View.GONE);
							mRelativeLayout7.setVisibility(View.GONE);

							dialog = new EmbellishDialog(getContext(), 3, new CancelButtonOnClickListener() {

								@Override
								public void cancelButtonOnClick() {

									/** 上一个动画还原 */
									animationShrink31();

									if (datas == null || datas.equals("")) {

										// 读取缓存
										add_cache();

										d_cancel();
									} else {

										// 保存到缓存并解析
										App.cacheManager.saveCache("HOME_CACHE", datas);
										parse_data(datas);
									}

								}
							}, new ConfirmButtonOnClickListener() {

								@Override
								public void confirmButtonOnClick() {

									// Sets the default circle label before the picker opens.
									city_tv.setText("北京·三元桥");

									Intent intent = new Intent(getContext(), S_DingWeiActivity.class);
									intent.putExtra("city", homeInfoBean.city);
									intent.putExtra("circleName", homeInfoBean.circleName);
									mContextMainUi.startActivityForResult(intent, 0);
									// 切换商圈定位
									dialog.dismiss();

								}
							});

							dialog.setTitle("提示");
							dialog.setContent("您的附近暂无商圈，我们将带您去三元桥商圈看看");
							dialog.setNegativeText("好的");
							dialog.setPositiveText("我要自己设置商圈");
							dialog.setCanceledOnTouchOutside(false);
							dialog.showDialog();

						} else {

							city_tv.setText("北京·三元桥");// 显示当前商圈名称

							// type is 1 in both branches here, so classify taps pass
							// homeInfoBean's coordinates: those of the circle chosen.
							circleInfo(jsonObject2);
							type = 1;

							if (datas == null || datas.equals("")) {

								// 读取缓存
								add_cache();

								d_cancel();
							} else {

								// 保存到缓存并解析
								App.cacheManager.saveCache("HOME_CACHE", datas);
								parse_data(datas);
							}

						}

					}
				});

	}

	@Override
	public void onClick(View v) {
		// Dispatches every tappable view on the screen by id; ids not listed here are ignored.
		switch (v.getId()) {

		// Slot 2 maps to list_rmfl index 1, so the guard below needs at least two entries.
		case R.id.classify2:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {
				if (list_rmfl != null && list_rmfl.size() > 1) {
					// With type 2 the list screen gets only the category, the radius and "1". With
					// type 1 it also gets homeInfoBean's lat and lng. kilo is sent as text, for
					// example "700".
					if (type == 2) {
						Log.d("iewna", "2");

						// The cast needs getContext() to be an Activity for the transition
						// animation to be set.
						S_HomeListViewMenuActivity.start(type, getContext(), list_rmfl.get(1).getId(), 
								list_rmfl.get(1).getClassifyName(), kilo + "", "1");

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					} else {
						S_HomeListViewMenuActivity.startWithLocation(type, getContext(), list_rmfl.get(1).getId(),
								list_rmfl.get(1).getClassifyName(), kilo + "", "1",homeInfoBean.lat,homeInfoBean.lng);

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
						Log.d("iewna", "1");
					}
				} 
			} else {
				toast(noNetwork);
			}
			break;

		// Slot 3 maps to index 4, so it opens only when five or more categories were parsed.
		case R.id.classify3:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_rmfl != null && list_rmfl.size() > 4) {
					if (type == 2) {
						S_HomeListViewMenuActivity.start(type, getContext(), list_rmfl.get(4).getId(),
								list_rmfl.get(4).getClassifyName(), kilo + "", "1");

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					} else {
						S_HomeListViewMenuActivity.startWithLocation(type, getContext(), list_rmfl.get(4).getId(),
								list_rmfl.get(4).getClassifyName(), kilo + "", "1",homeInfoBean.lat,homeInfoBean.lng);

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					}
				}
			} else {
				toast(noNetwork);
			}
			break;

		// Slot 4 maps to index 3.
		case R.id.classify4:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_rmfl != null && list_rmfl.size() > 3) {
					if (type == 2) {
						S_HomeListViewMenuActivity.start(type, getContext(), list_rmfl.get(3).getId(),
								list_rmfl.get(3).getClassifyName(), kilo + "", "1");

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					} else {
						S_HomeListViewMenuActivity.startWithLocation(type, getContext(), list_rmfl.get(3).getId(),
								list_rmfl.get(3).getClassifyName(), kilo + "", "1",homeInfoBean.lat,homeInfoBean.lng);

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					}
				}
			} else {
				toast(noNetwork);
			}

			break;

		// Slot 5 maps to index 0, the first category.
		case R.id.classify5:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_rmfl != null && list_rmfl.size() > 0) {
					if (type == 2) {
						S_HomeListViewMenuActivity.start(type, getContext(), list_rmfl.get(0).getId(),
								list_rmfl.get(0).getClassifyName(), kilo + "", "1");

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					} else {
						S_HomeListViewMenuActivity.startWithLocation(type, getContext(), list_rmfl.get(0).getId(),
								list_rmfl.get(0).getClassifyName(), kilo + "", "1",homeInfoBean.lat,homeInfoBean.lng);

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					}
				}
			} else {
				toast(noNetwork);
			}

			break;

		// Slot 7 maps to index 2.
		case R.id.classify7:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_rmfl != null && list_rmfl.size() > 2) {
					if (type == 2) {
						S_HomeListViewMenuActivity.start(type, getContext(), list_rmfl.get(2).getId(),
								list_rmfl.get(2).getClassifyName(), kilo + "", "1");

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					} else {
						S_HomeListViewMenuActivity.startWithLocation(type, getContext(), list_rmfl.get(2).getId(),
								list_rmfl.get(2).getClassifyName(), kilo + "", "1",homeInfoBean.lat,homeInfoBean.lng);

						((Activity)getContext()).overridePendingTransition(R.anim.a_my_in_scale_min_max1, R.anim.a_my_in_alpha_action2);
					}
				}
				
			} else {
				toast(noNetwork);
			}

			break;
		// A tap on the read-only search box opens the search screen when online.
		case R.id.editText1:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				mContextMainUi.startActivityByClass(HomeSearchActivity.class);
			} else {

				toast(noNetwork);
			}
			break;

		case R.id.message:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				// Messages need a signed-in user. Otherwise loginTip is shown, with the message
				// screen to open after logging in.
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContextMainUi, G_MessageActivity.class);
				} else {
					intent.setClass(mContextMainUi, G_MessageActivity.class);
					mContextMainUi.startActivity(intent);
				}
			} else {

				toast(noNetwork);
			}
			break;

		// No network check: this only changes the selected menu item and moves the pager to page 2
		// with a smooth scroll.
		case R.id.layout_title1:

			MainUi.mainMenu.setBackgroundPress(2);
			MainUi.viewPager.setCurrentItem(2, true);

			break;

		// Hot-goods slots 1 to 4 map to list_hot indices 0 to 3 and open the goods list.
		case R.id.layout_hot_shop1:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_hot != null && list_hot.size() > 0) {

					// The id parsed from the goods entry is sent under the key classifyId,
					// together with its classifyName.
					bundle.putString("classifyId", list_hot.get(0).getId());
					bundle.putString("classifyName", list_hot.get(0).getClassifyName());
					intent.putExtras(bundle);
					intent.setClass(getContext(), Go_GoodsListActivity.class);
					getContext().startActivity(intent);
				}
			} else {

				toast(noNetwork);
			}

			break;

		// Same as slot 1, for list_hot index 1.
		case R.id.layout_hot_shop2:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_hot != null && list_hot.size() > 1) {

					bundle.putString("classifyId", list_hot.get(1).getId());
					bundle.putString("classifyName", list_hot.get(1).getClassifyName());
					intent.putExtras(bundle);
					intent.setClass(getContext(), Go_GoodsListActivity.class);
					getContext().startActivity(intent);
				}

			} else {

				toast(noNetwork);
			}

			break;

		// Same as slot 1, for list_hot index 2.
		case R.id.layout_hot_shop3:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_hot != null && list_hot.size() > 2) {

					bundle.putString("classifyId", list_hot.get(2).getId());
					bundle.putString("classifyName", list_hot.get(2).getClassifyName());
					intent.putExtras(bundle);
					intent.setClass(getContext(), Go_GoodsListActivity.class);
					getContext().startActivity(intent);
				}

			} else {

				toast(noNetwork);
			}

			break;

		// Same as slot 1, for list_hot index 3.
		case R.id.layout_hot_shop4:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (list_hot != null && list_hot.size() > 3) {

					bundle.putString("classifyId", list_hot.get(3).getId());
					bundle.putString("classifyName", list_hot.get(3).getClassifyName());
					intent.putExtras(bundle);
					intent.setClass(getContext(), Go_GoodsListActivity.class);
					getContext().startActivity(intent);
				}

			} else {

				toast(noNetwork);
			}

			break;

		// The invite slot does not depend on list_hot. It goes through the login tip when no user
		// is signed in, with the invite screen as the one to open afterwards.
		case R.id.layout_hot_shop5:

			if (NetworkUtil.isNetWorking(mContextMainUi)) {

				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContextMainUi, G_InviteFriendActivity.class);
				} else {
					// 进入邀请朋友的页面
					intent.setClass(mContextMainUi, G_InviteFriendActivity.class);
					mContextMainUi.startActivity(intent);
				}

			} else {
				toast(noNetwork);
			}

			break;
		default:
			break;

		}
	}

}
