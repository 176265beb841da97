/*
 * Builds the merchant-circle home page inside a pull-to-refresh scroll view: a banner carousel, an
 * eight-tile category grid and a recommended-shop list. A pull-down finds the business circle in
 * one of two ways: by coordinates, or by the circle name already held in
 * CustomTitleSjia.shangquan. It caches the returned payload under SJ_CACHE, parses it in
 * parse_data and then loads the first page of shops. A pull-up appends later pages, counting with
 * page_numup. When offline, or when a request fails, the page falls back to the cached payload
 * through add_cache. The callbacks share list_circle_info, circleId, the static BeanCircleInfoID
 * and the shop lists, and these fields also decide whether the title-bar and tile click handlers
 * act.
 */
package com.talretix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.view.ViewFinder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.talretix.App;
import com.talretix.BaseUi2;
import com.talretix.R;
import com.talretix.activity.Go_CarActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.S_DingWeiActivity;
import com.talretix.activity.S_MenDianListViewMenuActivity;
import com.talretix.activity.WelcomeActivity;
import com.talretix.bean.BeanBinnal;
import com.talretix.bean.BeanCircleInfo;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.mView.AdvertisementViews;
import com.talretix.utils.LogUtils;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.AdapterViewUtils;
import com.talretix.webservice.HttpEngine;
import com.talretix.webservice.IHttpRequest;
import com.talretix.webservice.ReqRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Relies on BaseUi2 for content_layout, the http helper, toast, d_cancel and
 * startActivityByAniamtion.
 */
public class SJView extends BaseUi2 {

	private static final String TAG = "SJView";
	/**
	 * Inflated pull_scrollview layout; its content view is the single child init adds to
	 * content_layout, and the title bar is looked up inside it.
	 */
	private ViewFinder pullLayout;
	public CustomTitleSjia customTitleSjia1;
	/**
	 * Page body (banner, tiles, list), placed inside mScrollView rather than directly in
	 * content_layout.
	 */
	private ViewFinder shangQuanLayout;
	private AdvertisementViews vp_main_show_sj; 
	/**
	 * Posts pull-up loading work back onto the thread that created this view.
	 */
	public Handler mHandler = new Handler();
	MainUi mainUi;
	PullToRefreshScrollView mPullRefreshScrollView;
	private ScrollView mScrollView;
	/**
	 * Never changed in this class, so the first shop-list request after a circle lookup always
	 * asks for page 1.
	 */
	private int page_num = 1;
	/**
	 * Next page for pull-up loading. It starts at 2 because page 1 comes from the initial load,
	 * rises by one per accepted pull-up response and goes back to 2 on a networked pull-down;
	 * after two successful pull-ups the next request asks for page 4.
	 */
	int page_numup = 2;
	/**
	 * Static copy of the current circle id, set in parse_data together with circleId; the category
	 * tiles and sendData read it.
	 */
	public static String BeanCircleInfoID;
	String cityCode;
	/**
	 * Empty until parse_data has a circle; both shop-list requests send it.
	 */
	String circleId = "";
	/**
	 * Page size sent with every shop-list request.
	 */
	String rows = "8";
	String ttid;
	/**
	 * Coordinates last used for a request, taken from App.defaultLocation or from the fixed
	 * fallback pair.
	 */
	double latitude;
	double longitude;
	public static Double lat;
	public static Double lng;
	ListView rmtjList;
	/**
	 * Hot-recommend shops from the parsed payload; the category tiles act only once this is
	 * non-null.
	 */
	List<S_BeanMenDian> list_mendian = null;
	/**
	 * Rows shown in rmtjList: replaced by the first-page response and extended by each pull-up
	 * response.
	 */
	List<S_BeanMenDian> mS_BeanMenDians = null;
	/**
	 * Current circle; kept across parses, so a payload without circleInfo reuses the previous
	 * circle.
	 */
	BeanCircleInfo list_circle_info;
	public static final String noNetwork = "网络连接失败";
	/**
	 * Tile labels, indexed by tile position 0 to 7 and paired with typeid at the same index.
	 */
	String[] typeName = new String[] { "美食", "小吃快餐", "休闲娱乐", "电影", "生活服务",
			"丽人 ", "新店", "全部" };
	String[] typeid = new String[] { "bd54ea91b9d54736a3f1831a0cfa7f04",
			"827382adbad0401393fdfd77afaaba8d",
			"b0054138b1a04ccbb130429e684c0c48",
			"4a345750197a455fa4de3b10fbd11413",
			"d32497e2e2554e13a266bbb56dfd9b80",
			"c5390a2aa53245fe9c2fbc22499821ac",
			"f2a4c440211b4cd79c885f575fbfb803",
			"84fd27c466924c5d94fd7d786f3fc285" };
	String household_Classify_Id;

	/**
	 * Month-day hour:minute pattern used by formatDateTime.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	/**
	 * initP must run before init: it creates pullLayout and mScrollView, and init reads both.
	 */
	public SJView(MainUi ui, AttributeSet attrs) {
		super(ui, attrs);
		initP(ui);
		init(ui);
	}

	/**
	 * Same initP-then-init order as the attribute constructor, for the same reason.
	 */
	public SJView(MainUi ui) {
		super(ui);
		initP(ui);
		init(ui);
	}

	/**
	 * Zero maps to an empty string rather than to a formatted epoch time.
	 */
	private String formatDateTime(long paramLong) {
		return paramLong == 0 ? "" : mDateFormat.format(new Date(paramLong));
	}

	/**
	 * Inflates the body, wires the title-bar buttons, sizes the banner, wires the tiles and
	 * hot-list header, then nests body, scroll view and pull layout.
	 */
	private void init(MainUi mainUi) {
		this.mainUi = mainUi;
		// 布局
		shangQuanLayout = ViewFinder.create(mainUi, R.layout.s_shang_quan_layout);
		// 推荐商店
		rmtjList = (ListView) shangQuanLayout.findView(R.id.s_rmtj_list);
		// Keeps the list nested in the ScrollView from taking focus when its rows are set.
		rmtjList.setFocusable(false);

		d_cancel();

		// title
		customTitleSjia1 = (CustomTitleSjia) pullLayout
				.findView(R.id.customTitleSjia1);
		// 城市（商圈）
		CustomTitleSjia.setCityTxt("北京市\n三元桥");

		// 选取城市
		customTitleSjia1.ser_layout.setOnClickListener(new OnClickListener() {
			// When online, opens the locate screen for result with request code 0. It passes the
			// current city and circle name, or empty strings before any circle is known. When
			// offline it only shows a toast.
			public void onClick(View paramView) {
				if (NetworkUtil.isNetWorking(mainUi)) {
					LogUtils.i(TAG, "点击  设置城市和商圈");
					if (list_circle_info != null) {
						LogUtils.i(TAG, "点击  设置城市和商圈  "
								+ list_circle_info.city + " "
								+ list_circle_info.circleName);
						Intent localIntent = new Intent(mainUi,
								S_DingWeiActivity.class);
						localIntent.putExtra("city", list_circle_info.city);
						localIntent.putExtra("circleName", list_circle_info.circleName);
						localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mainUi.startActivityForResult(localIntent, 0);
						((Activity) getContext()).overridePendingTransition(
								R.anim.a_my_in_scale_min_max1,
								R.anim.a_my_in_alpha_action2);
					} else {
						Intent localIntent = new Intent(mainUi,
								S_DingWeiActivity.class);
						localIntent.putExtra("city", "");
						localIntent.putExtra("circleName", "");
						localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mainUi.startActivityForResult(localIntent, 0);
						((Activity) getContext()).overridePendingTransition(
								R.anim.a_my_in_scale_min_max1,
								R.anim.a_my_in_alpha_action2);

					}
				} else {
					toast(noNetwork);
				}
			}
		});
		// 购物车
		customTitleSjia1.imageView2_shop
				.setOnClickListener(new OnClickListener() {
					// Signed-out users go through LoginTipUtils with the cart screen as target;
					// signed-in users open the cart only when online.
					public void onClick(View paramView) {
						if (App.currentUser == null) {
							LoginTipUtils.loginTip(mainUi, Go_CarActivity.class);
						} else {
							if (NetworkUtil.isNetWorking(mainUi)) {
								startActivityByAniamtion(new Intent(mainUi, Go_CarActivity.class));
							} else {
								toast(noNetwork);
							}
						}
					}
				});

		// 搜索
		customTitleSjia1.imageView2_search
				.setOnClickListener(new OnClickListener() {
					// The trimmed title text is the keyword. Empty text prompts for input, and a
					// search needs a known circle because the circle id is sent with the keyword.
					public void onClick(View paramView) {
						if (NetworkUtil.isNetWorking(mainUi)) {
							String Titletxt = customTitleSjia1.getTitleTxt()
									.toString().trim();
							if (TextUtils.isEmpty(Titletxt.trim())) {
								toast("请输入搜索关键字");
							} else {
								if (list_circle_info != null) {
									
									LogUtils.i(TAG, "搜索关键字："+Titletxt);
									S_MenDianListViewMenuActivity.startSearchWithCircle(mainUi, Titletxt, list_circle_info.id);
									// Clears the search box after launching, so returning to this
									// page shows an empty field.
									customTitleSjia1.setTitleTxt("");
									((Activity) getContext()).overridePendingTransition(
											R.anim.b_my_in_right_to_left1,
											R.anim.b_my_in_right_to_left2);
								} else {
									toast("商圈定位请求失败，无法进行搜索，请尝试下拉刷新获取商圈");
								}
							}
						} else {
							toast(noNetwork);
						}
					}
				});

		vp_main_show_sj = (AdvertisementViews) shangQuanLayout.findView(R.id.vp_main_show_sj);
		// 轮播图
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (WelcomeActivity.screenWidth * 265f / 640f));
		vp_main_show_sj.setLayoutParams(lps);

		// 热推荐
		initGridView(shangQuanLayout.getContentView());
		initListView(shangQuanLayout.getContentView());

		// add view
		mScrollView.addView(shangQuanLayout.getContentView());
		// The body goes into the scroll view first; only the outer pull layout is attached to
		// content_layout.
		content_layout.addView(pullLayout.getContentView());
	}

	private void initGridView(View v) {
		// Tile order here must match the typeName/typeid indexes, because type_onclick binds
		// element i to entry i.
		LinearLayout[] ls = new LinearLayout[] {
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l1),
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l2),
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l3),
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l4),
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l5),
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l6),
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l7),
				(LinearLayout) shangQuanLayout.findView(R.id.s_layout_l8) };
		type_onclick(ls);

	}

	private void initImage(ArrayList<BeanBinnal> list_image1) {
		// A null or empty image list leaves the current banner as it is.
		if (list_image1 != null && list_image1.size() != 0) {
			LogUtils.i(TAG, "list_image1.size()" + list_image1.size());
			// 图片初始化
			vp_main_show_sj.initUIData(getContext(), list_image1, 1);
		}
	}

	/**
	 * Applies one circle payload, either fresh from the server or loaded from SJ_CACHE: banner
	 * images, current circle, title text, hot list and, for a signed-in user, the visit report. It
	 * runs before the first-page shop request, which reads the circleId set here.
	 */
	final void parse_data(String response) {
		// The payload must be a JSON object, since the parsed value is cast to JSONObject.
		JSONObject localJSONObject = (JSONObject) JSON.parse(response);
		String scrollImage = localJSONObject.getString("scrollImage");
		if (TextUtils.isEmpty(scrollImage)) {
			LogUtils.i(TAG, "图片 null：");
		} else {
			LogUtils.i(TAG, "图片地址：" + scrollImage);
			ArrayList<BeanBinnal> list_image = (ArrayList<BeanBinnal>) JSON
					.parseArray(scrollImage, BeanBinnal.class);
			initImage(list_image);
		}
		String flag = localJSONObject.getString("flag");
		String circleInfo = localJSONObject.getString("circleInfo");
		// A payload without circleInfo uses the previously parsed circle; only when none exists
		// yet does parsing stop here, skipping title, cache and hot-list updates.
		if (TextUtils.isEmpty(circleInfo)) {
			LogUtils.i(TAG, "定位 城市 商圈 circleInfo==null");
			if (list_circle_info == null) {
				d_cancel();
				return;
			}
		} else {
			list_circle_info = JSON.parseObject(circleInfo,
					BeanCircleInfo.class);
		}
		// Updates both the instance circleId and the static BeanCircleInfoID from the same circle.
		circleId = BeanCircleInfoID = list_circle_info.id;
		// Stores the current city and circle name so the flag 2 branch below can read them back.
		App.cacheManager.saveCache("SJ_SHANGQ_HUANCUN_CITY",
				list_circle_info.city);
		App.cacheManager.saveCache("SJ_SHANGQ_HUANCUN_CITY_NAME",
				list_circle_info.circleName);
		// Flags 1 and 0 both show the parsed city and circle, and 0 also logs; flag 2 prefers the
		// cached city and name; any other flag leaves the title unchanged.
		if (flag.equals("1")) {
			// 当前城市有商圈且自己在商圈范围内显示当前商圈

//			初始化当前城市名称（商圈名称）
	        CustomTitleSjia.setCityTxt(list_circle_info.city+"\n"+list_circle_info.circleName);
		} else if (flag.equals("0")) {
			LogUtils.i(TAG, "不在商圈范围内");
	        CustomTitleSjia.setCityTxt(list_circle_info.city+"\n"+list_circle_info.circleName);
		} else if (flag.equals("2")) {
			// 当前城市没有商圈区服务器默认商圈
			toast("您所在的城市没有任何商圈,将为您自动定位到默认商圈");
			String city = App.cacheManager
					.loadCache("SJ_SHANGQ_HUANCUN_CITY");
			String cityname = App.cacheManager
					.loadCache("SJ_SHANGQ_HUANCUN_CITY_NAME");

//			初始化当前城市
			LogUtils.i(TAG, "当前城市没有商圈!");

			// A missing or empty cached city falls back to the parsed circle's values.
			if (city == null || city.equals("")) {
				CustomTitleSjia.setCityTxt(list_circle_info.city+"\n"+list_circle_info.circleName);
			} else {
				CustomTitleSjia.setCityTxt(city+"\n"+cityname);
			}
		}

		// 热门推荐 
		String hotTuiData = localJSONObject.getString("hotTuiData");
		// An absent hot list keeps the previous list_mendian, so the tiles keep working with
		// earlier data.
		if (hotTuiData == null || hotTuiData.equals("")) {
			LogUtils.i(TAG, "热门推荐 数据解析错误");
		} else {
			list_mendian = JSON
					.parseArray(hotTuiData, S_BeanMenDian.class);
		}

		d_cancel();

		// Reports the circle visit only for a signed-in user whose id is set.
		if (App.currentUser != null && App.currentUser.getId() != null) {
			sendData();
		}
		d_cancel();
	}

	/**
	 * Loads the first page of shops for circleId, sorted as given, and replaces the list's
	 * adapter. The raw rows are also stored under SJ_LIST.
	 */
	private void request_mendian_list(String type, String circleId, String household_classify_id,
			String longitude_s, String latitude_s, String page_num_s,
			String rows, String sortName, String sortOrder) {
		http.requestPost(
				"http://www.shopcircle.example/app/business/shop/appFindShopListByClassifyAndSort",
				ReqRequest.getParamsShangMenDianList1(circleId, household_classify_id,
						longitude_s + "", latitude_s + "", page_num_s, rows,
						sortName, sortOrder), new IHttpRequest() {
					public void onFailure(Throwable paramAnonymousThrowable,
							int paramAnonymousInt,
							String paramAnonymousString) {
						toast("加载数据失败");
					}

					public void onSuccess(JSONObject paramAnonymousJSONObject,
							String paramAnonymousString) {
						// Continues only when http.requestSwitch accepts the returned status
						// string.
						if (http.requestSwitch(getContext(),
								paramAnonymousString)) {
							String datas = paramAnonymousJSONObject.getString("datas");
							App.cacheManager.saveCache("SJ_LIST", datas);
							mS_BeanMenDians = JSON
									.parseArray(datas, S_BeanMenDian.class);
							Log.d("iewna", "MenDian"+mS_BeanMenDians);
							if (mS_BeanMenDians != null) {
								rmtjList.setAdapter(MendianListView
										.main_listview_data(mainUi,
												mS_BeanMenDians, 2));
								// Resizes the list after its adapter changes, because it sits
								// inside the scroll view with the rest of the page.
								AdapterViewUtils.setListViewHeightBasedOnChildren(rmtjList);
							}
						}
					}
				});
	}

	/**
	 * Pull-up variant of the shop request: appends the next page to mS_BeanMenDians and ends the
	 * pull-to-refresh spinner.
	 */
	final void request_mendian_listPullUpTo(String type, String circleId, String household_classify_id,
			String longitude_s, String latitude_s, String page_num_s,
			String rows, String sortName, String sortOrder) {
		http.requestPost(
				"http://www.shopcircle.example/app/business/shop/appFindShopListByClassifyAndSort",
				ReqRequest.getParamsShangMenDianList1(circleId, household_classify_id,
						longitude_s + "", latitude_s + "", page_num_s, rows,
						sortName, sortOrder), new IHttpRequest() {
					public void onFailure(Throwable paramAnonymousThrowable,
							int paramAnonymousInt, String paramAnonymousString) {
						mPullRefreshScrollView.onRefreshComplete();
						toast("加载数据失败");
					}

					public void onSuccess(JSONObject paramAnonymousJSONObject,
							String paramAnonymousString) {
						// For status "1002" the spinner is stopped here, before requestSwitch
						// decides whether to go on.
						if ("1002".equals(paramAnonymousString)) {
							mPullRefreshScrollView.onRefreshComplete();
						}
						if (http.requestSwitch(getContext(),
								paramAnonymousString)) {
							// Advances the page counter on each accepted response, so the next
							// pull-up asks for the following page.
							page_numup++;
							String datas = paramAnonymousJSONObject.getString("datas");
							App.cacheManager.saveCache("SJ_LIST", datas);
							// Rows are appended only after a first page exists; the adapter is
							// then rebuilt over the whole enlarged list.
							if (mS_BeanMenDians != null) {
								mS_BeanMenDians.addAll(JSON
										.parseArray(datas, S_BeanMenDian.class));
								rmtjList.setAdapter(MendianListView
										.main_listview_data(mainUi,
												mS_BeanMenDians, 2));
								mPullRefreshScrollView.onRefreshComplete();
								AdapterViewUtils.setListViewHeightBasedOnChildren(rmtjList);
							}
						}
					}
				});
	}

	// 初始化PullToRefreshScrollView
	private void initP(MainUi mainUi) {
		// Creates the pull-to-refresh container and its listeners; init depends on the mScrollView
		// assigned here.
		this.mainUi = mainUi;
		d_cancel();
		pullLayout = ViewFinder.create(mainUi, R.layout.pull_scrollview);
		mPullRefreshScrollView = (PullToRefreshScrollView) pullLayout
				.findView(R.id.pull_refresh_scrollview);
		// BOTH enables pull-down refresh and pull-up loading together.
		mPullRefreshScrollView.setMode(Mode.BOTH);
		// getLoadingLayoutProxy(false, true) targets the end (pull-up) indicator; the (true,
		// false) calls below target the start (pull-down) indicator.
		mPullRefreshScrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 加载到底显示的
		mPullRefreshScrollView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
		mPullRefreshScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开刷新数据");
		mPullRefreshScrollView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
		mPullRefreshScrollView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
		mPullRefreshScrollView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新数据");
		mScrollView = mPullRefreshScrollView.getRefreshableView();
		mPullRefreshScrollView.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> paramAnonymousPullToRefreshBase) {
				LogUtils.i(TAG, "页面刷新。。。");
				// The pull-down spinner is ended by this two-second background wait, not by the
				// circle request, so it always closes after about two seconds whatever the request
				// does.
				new AsyncTask<Void, Void, String[]>() {
					protected String[] doInBackground(Void... paramAnonymousVarArgs) {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException localInterruptedException) {
						}
						return null;
					}

					protected void onPostExecute(String[] paramAnonymousArrayOfString) {
						mPullRefreshScrollView.onRefreshComplete();
						setLastUpdateTime();
						super.onPostExecute(paramAnonymousArrayOfString);
					}
				}.execute(new Void[0]);
				// When online, it starts the circle lookup and restarts paging at page 2; when
				// offline, it reapplies the cached payload.
				if (NetworkUtil.isNetWorking(mainUi)) {
					request_shang_quan1();
					page_numup = 2;
				} else {
					toast(noNetwork);
					add_cache();// 添加缓存数据
				}
			}

			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> paramAnonymousPullToRefreshBase) {
				// Posted with zero delay, so the load runs on a later turn of this thread's
				// message loop.
				mHandler.postDelayed(new Runnable() {
					public void run() {
						LogUtils.i(TAG, "onLoadMore");
						if (!NetworkUtil.isNetWorking(mainUi)) {
							mPullRefreshScrollView.onRefreshComplete();
							toast(noNetwork);
							return;
						}
						// Uses the app's default location when set, otherwise a fixed coordinate
						// pair.
						if (App.defaultLocation != null) {
							longitude = App.defaultLocation.longitude;
							latitude = App.defaultLocation.latitude;
						} else {
							longitude = 116.45969;
							latitude = 39.961063;
						}
						request_mendian_listPullUpTo("3", circleId, household_Classify_Id,
								longitude + "", latitude + "", page_numup + "",
								rows, "range", "asc");
					}
				}, 0);
			}
		});
		// A touch on the scroll view hides the keyboard for the focused window, using the
		// HIDE_NOT_ALWAYS flag value 2. The hide call's result becomes the touch result, which can
		// consume the touch.
		mScrollView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View paramAnonymousView,
					MotionEvent paramAnonymousMotionEvent) {
				if ((mainUi.getCurrentFocus() != null)
						&& (mainUi.getCurrentFocus().getWindowToken() != null)) {
					return App.inputMethodManager
							.hideSoftInputFromWindow(mainUi.getCurrentFocus()
									.getWindowToken(), 2);
				}
				return false;
			}
		});
	}

	final void setLastUpdateTime() {
		formatDateTime(System.currentTimeMillis());
	}

	/**
	 * Binds the hot-recommend header. With no known circle a click does nothing, and offline it
	 * shows a toast.
	 */
	private void initListView(View paramView) {
		shangQuanLayout.findView(R.id.hotrmd_Layout).setOnClickListener(
				new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
							return;
						}
						if (list_circle_info != null) {
							S_MenDianListViewMenuActivity.startHotRecommend(getContext(), list_circle_info.id);
							((Activity) getContext()).overridePendingTransition(
									R.anim.b_my_in_right_to_left1,
									R.anim.b_my_in_right_to_left2);
						}
					}
				});

	}

	/**
	 * Gives each of the eight tiles its own listener. Each one opens the category screen with the
	 * tile's typeid, typeName and index. The array must hold at least eight layouts.
	 */
	private void type_onclick(LinearLayout[] paramArrayOfLinearLayout) {
		paramArrayOfLinearLayout[0]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){
	
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[0],typeName[0], "range", "asc", "0");
						} else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
		paramArrayOfLinearLayout[1]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[1],typeName[1], "range", "asc", "1");
						}else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
		paramArrayOfLinearLayout[2]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[2],typeName[2], "range", "asc", "2");
						}else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
		paramArrayOfLinearLayout[3]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[3],typeName[3], "range", "asc", "3");
						}else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
		paramArrayOfLinearLayout[4]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[4],typeName[4], "range", "asc", "4");
						}else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
		paramArrayOfLinearLayout[5]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[5],typeName[5], "range", "asc", "5");
						}else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
		paramArrayOfLinearLayout[6]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){

							// Tile 6 sorts by createTime; every other tile sorts by range, all
							// ascending.
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[6],typeName[6], "createTime", "asc", "6");
						}else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
		paramArrayOfLinearLayout[7]
				.setOnClickListener(new OnClickListener() {
					public void onClick(View paramAnonymousView) {
						if (!NetworkUtil.isNetWorking(mainUi)) {
							toast(noNetwork);
						} else if(list_mendian != null){
							S_MenDianListViewMenuActivity.startCategory(mainUi, BeanCircleInfoID, typeid[7],typeName[7], "range", "asc", "7");
						}else {
							toast("当前分类信息为缓存数据，无法执行点击，请尝试重新定位商圈");
						}
					}
				});
	}

	/**
	 * 商圈数据上报
	 */
	private void sendData() {
		// Sends the signed-in user's id and BeanCircleInfoID; a failure is silently ignored.
		if (App.currentUser != null) {
			http.requestPost("http://www.shopcircle.example/app/business/circleCount/appAddCircleCount", ReqRequest.getParamsSendData(App.currentUser.getId(),BeanCircleInfoID
							), new IHttpRequest() {
						public void onFailure(Throwable throwable, int i,
								String s) {
						}

						public void onSuccess(JSONObject paramAnonymousJSONObject,
								String paramAnonymousString) {
							LogUtils.i(TAG, "数据上报成功");
						}

					});
		}
	}

	/**
	 * 定位
	 */
	public void request_shang_quan1() {
		// Chooses the coordinates first, because both lookup routes below send them.
		if (App.defaultLocation != null) {
			longitude = App.defaultLocation.longitude;
			latitude = App.defaultLocation.latitude;
		} else {
			longitude = 116.45969;
			latitude = 39.961063;
		}

		
		LogUtils.i(TAG, "当前商圈：" + CustomTitleSjia.shangquan);
		// With no circle name held in CustomTitleSjia.shangquan it locates by coordinates.
		// Otherwise it asks the by-hand endpoint for that named circle in the default city.
		if (TextUtils.isEmpty(CustomTitleSjia.shangquan)) {
			request_shang_quan_data(latitude, longitude);//商圈定位
		} else {
			LogUtils.e(TAG, "当前经纬度：change " + longitude + "  " + latitude + "  "+ CustomTitleSjia.shangquan);
			// requestPost's return value is compared with HttpEngine.NO; on that result d_cancel
			// runs here.
			if ((http.requestPost("http://www.shopcircle.example/app/business/circle/getCircleIndexByHand",
					ReqRequest.getParamsShangQuanMenDianList_update(App.getDefaultCity(),
							CustomTitleSjia.shangquan, longitude + "", latitude + ""),
					new IHttpRequest() {
						// On failure it parses SJ_CACHE directly, the same as add_cache does.
						public void onFailure(Throwable paramAnonymousThrowable,
								int paramAnonymousInt,
								String paramAnonymousString) {
							LogUtils.i(TAG, "定位 change 商圈 请求 失败 !");
							String json = App.cacheManager
									.loadCache("SJ_CACHE");
							if (json != null) {
								parse_data(json);// 解析数据
							}
							d_cancel();
						}

						public void onSuccess(JSONObject paramAnonymousJSONObject,
								String paramAnonymousString) {
							LogUtils.i(TAG,
									"定位 change 商圈请求!"
											+ paramAnonymousJSONObject.toString());
							d_cancel();
							if (http.requestSwitch(getContext(),
									paramAnonymousString)) {
								String json = paramAnonymousJSONObject
										.getString("datas");
								// An accepted response with empty datas falls back to the cached
								// payload.
								if (json == null || json.equals("")) {
									add_cache();
									d_cancel();
								} else {
									LogUtils.i(TAG, "数据缓存：");
									// The raw payload is cached before parsing. parse_data must
									// run before request_mendian_list because it sets the circleId
									// the list request sends.
									App.cacheManager.saveCache("SJ_CACHE",
											json);// 缓存数据
									parse_data(json);// 解析数据
									// 初始化列表
									request_mendian_list("3", circleId, household_Classify_Id,
											longitude + "", latitude + "", page_num + "", rows, "range", "asc");
								}
							}
						}
					})).equals(HttpEngine.NO)) {
				d_cancel();
			}
		}
	}

	/**
	 * Locates the circle from coordinates; callers pass latitude first. Every path stops the
	 * pull-to-refresh spinner: failure, either success branch, or an HttpEngine.NO return.
	 */
	public void request_shang_quan_data(Double lat, Double lng) {
		LogUtils.e(TAG, "当前经纬度:" + lng + "  " + lat);
		if ((http.requestPost("http://www.shopcircle.example/app/business/circle/getCircleIndex",
				ReqRequest.getParamsShangQuanMenDianList(App.getDefaultCity(), lng + "", lat + ""),
				new IHttpRequest() {
					public void onFailure(Throwable paramAnonymousThrowable,
							int paramAnonymousInt, String paramAnonymousString) {
						LogUtils.i(TAG, "商家请求 失败 !");
						d_cancel();
						add_cache();// 添加缓存数据
						mPullRefreshScrollView.onRefreshComplete();
					}

					public void onSuccess(JSONObject paramAnonymousJSONObject,
							String paramAnonymousString) {
						LogUtils.i(TAG,
								"商请求 返回数据!" + paramAnonymousJSONObject.toString());
						if (http.requestSwitch(getContext(),
								paramAnonymousString)) {
							String json = paramAnonymousJSONObject.getString("datas");
							// Empty datas or a rejected status falls back to the cached payload
							// instead of clearing the page.
							if (json == null || json.equals("")) {
								d_cancel();
								add_cache();// 添加缓存数据
							} else {
								LogUtils.i(TAG, "数据缓存");
								App.cacheManager.saveCache("SJ_CACHE", json);// 缓存数据
								parse_data(json);// 解析数据
								// 初始化列表
								request_mendian_list("3", circleId, household_Classify_Id, lng + "", lat + "", page_num + "", rows, "range", "asc");
							}
						} else {
							add_cache();// 添加缓存数据
						}
						mPullRefreshScrollView.onRefreshComplete();
					}
				})).equals(HttpEngine.NO)) {
			d_cancel();
			mPullRefreshScrollView.onRefreshComplete();
		}
		LogUtils.i(TAG, "listview加载");
	}

	/**
	 * Reapplies the last cached circle payload; when nothing is cached the page stays unchanged.
	 */
	public void add_cache() {
		String json = App.cacheManager.loadCache("SJ_CACHE");
		if (json != null) {
			LogUtils.i(TAG, "加载缓存数据：" + json);
			parse_data(json);// 解析数据
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		LogUtils.i(TAG, "sdsa");
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			LogUtils.i(TAG, "sdsa2");
			if ((mainUi.getCurrentFocus() != null)
					&& (mainUi.getCurrentFocus().getWindowToken() != null)) {
				LogUtils.i(TAG, "sdsa3");
				return App.inputMethodManager
						.hideSoftInputFromWindow(mainUi.getCurrentFocus()
								.getWindowToken(), 2);
			}
		}
		return super.onTouchEvent(paramMotionEvent);
	}

}
