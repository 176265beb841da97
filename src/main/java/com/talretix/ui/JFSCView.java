/*
 * Builds a shop screen with a pull-to-refresh scroll container that holds a banner carousel, a
 * grid of hot categories and a grid of goods. The constructors call initP first, which inflates
 * the wrapper and its scroll view, and then init, which inflates the content, sets up the title
 * bar and starts the three loads. The category and goods loads try the network when it is
 * available and otherwise read the JSON cache. The banner load always tries the network and falls
 * back to its cache on failure. A successful response is saved under its cache key, parsed into a
 * list field and handed to an adapter. Pulling to refresh runs GetDataTask, which resets the lists
 * and repeats the same loads.
 */
package com.talretix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.BaseUi2;
import com.talretix.R;
import com.talretix.activity.Go_CarActivity;
import com.talretix.activity.Go_GoodDetailActivity;
import com.talretix.activity.Go_GoodsCategoryActivity;
import com.talretix.activity.Go_GoodsListActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.WelcomeActivity;
import com.talretix.bean.BeanBinnal;
import com.talretix.bean.Go_Bean_Rmfl;
import com.talretix.bean.Go_Bean_Rmsp;
import com.talretix.custom.CustomTitlefive;
import com.talretix.custom.ITitleCallback1;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.talretix.mView.AdvertisementViews_Shop;
import com.talretix.mView.NoScrollGridView;
import com.talretix.utils.LogUtils;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.webservice.IHttpRequest;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**积分商城
 *
 */
@SuppressLint("HandlerLeak")
public class JFSCView extends BaseUi2 implements View.OnClickListener{
	private static final String TAG = "JFSCView";
	/**
	 * Toast text shown by each click handler when NetworkUtil reports no connection.
	 */
	public static final String noNetwork="网络连接失败";
	private ScrollView mScrollView;//最外层布局
	public View view;//ui布局
	CustomTitlefive title_jfsc;
	/**
	 * Shared intent that carries FLAG_ACTIVITY_NEW_TASK and the bundle extras. It is reused by the
	 * category button and by the category grid clicks, so extras put on it stay on it for later
	 * launches.
	 */
	Intent intent=new Intent();
	/**
	 * Holds classifyId and classifyName from the last category click. It is copied into the shared
	 * intent each time.
	 */
	Bundle bundle=new Bundle();
	DisplayImageOptions options;
	AdvertisementViews_Shop vp_main_show_sc;	
	/**
	 * Banner items. parseAdJson replaces this list, and GetDataTask resets it before reloading.
	 */
	ArrayList<BeanBinnal> list_image;
	List<Go_Bean_Rmfl> list_rmfl;
	/**
	 * Goods shown in main_custom_lv. RmspAdapter reads row data from this field, so it must be the
	 * same list the adapter was built with.
	 */
	List<Go_Bean_Rmsp> list_rmsp;
	private GridView main_custom_lv;
	private RelativeLayout mLayout_HotShop;//热门商品栏logo
	MainUi mContext;
	/**
	 * Pull-to-refresh wrapper inflated in initP. Both the title bar and the scroll view that
	 * receives view live in it.
	 */
	private View viewp;//ui布局
	PullToRefreshScrollView mPullRefreshScrollView;
	/**
	 * Formats refresh times as month-day hour:minute, for example "03-07 14:05".
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	/**
	 * initP must run before init, because init reads viewp and mScrollView, which only initP sets.
	 */
	public JFSCView(MainUi context) {
		super(context);
		initP(context);
		this.init(context);
	}
	public JFSCView(MainUi context, AttributeSet attrs) {
		super(context, attrs);
		initP(context);
		this.init(context);
	}

	/**
	 * Builds the content view, sizes the banner, wires the title bar and starts the banner,
	 * category and goods loads. It ends by placing view inside the scroll view and viewp inside
	 * content_layout.
	 */
	private void init(MainUi context) {
		this.d_cancel();
		// Shared image options for the category grid. The same placeholder is shown while loading,
		// for an empty URI and on failure, and images are cached in memory and on disk as RGB_565.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.placeholder_a)
		.showImageForEmptyUri(R.drawable.placeholder_a)
		.showImageOnFail(R.drawable.placeholder_a)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)                       //存储的模式
		.resetViewBeforeLoading(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		mContext = context;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		
		view=LayoutInflater.from(context).inflate(R.layout.go_jfsc_layout, null);
		vp_main_show_sc=(AdvertisementViews_Shop) view.findViewById(R.id.vp_main_show_go);
		// The banner keeps a 640:265 width-to-height ratio. For example, a screen width of 1080
		// gives 1080 * 265 / 640 = 447.19, which is truncated to a height of 447.
		int vp_main_bili = 265;
		int vp_main_height=(int) (WelcomeActivity.screenWidth * vp_main_bili
				/ 640f);	
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, vp_main_height);
		vp_main_show_sc.setLayoutParams(params);
		
		// The title bar is looked up in viewp rather than view, because it belongs to the
		// pull-to-refresh wrapper layout.
		title_jfsc=(CustomTitlefive) viewp.findViewById(R.id.custom_title5);
		title_jfsc.setIsLeftVisible(true);
		title_jfsc.setIsTitleVisible(false);
		title_jfsc.setRightImg(R.drawable.se_red_2x);
		title_jfsc.setRightImg1(R.drawable.shop_red_2x);
		title_jfsc.setleftfl(R.drawable.shop_fl2x);
		title_jfsc.setIsSearchVisible(true);

		main_custom_lv =  (GridView) view.findViewById(R.id.go_main_custom_lv);
		mLayout_HotShop=(RelativeLayout) view.findViewById(R.id.hotshop_Layout);
		mLayout_HotShop.setOnClickListener(this);
		
		list_image=new ArrayList<BeanBinnal>();
		initAdData();
		list_rmfl=new ArrayList<Go_Bean_Rmfl>();
		// With a connection, the category list is requested and falls back to the cache only on
		// failure. Without a connection, only the cache is read. The goods list below follows the
		// same rule.
		if (NetworkUtil.isNetWorking(getContext())) {
			initRmflData();
		}else{
			useRmflCache();
		}
		list_rmsp=new ArrayList<Go_Bean_Rmsp>();
		if(NetworkUtil.isNetWorking(getContext())){
			initRmspData();//商品
		}else{
			useRmspCache();
		}
		
		title_jfsc.onclick(new ITitleCallback1() {
			@Override
			public void rightOnclick(View v) { 
				if(!NetworkUtil.isNetWorking(mContext)){
					toast(noNetwork);
					return;
				}
					// A blank or whitespace-only query shows a prompt, moves focus off the search
					// field and hides the keyboard when a focused window exists. Any other text
					// opens the goods list with the raw text as "goodName".
					if(title_jfsc.getSearchText().trim().isEmpty()){
						toast("请输入搜索快捷字");
						title_jfsc.setIsTitleVisible(false);
						title_jfsc.getSearchImageView().requestFocus();
						if (mContext.getCurrentFocus() != null&& mContext.getCurrentFocus().getWindowToken() != null) {
							App.inputMethodManager
							.hideSoftInputFromWindow(mContext
										.getCurrentFocus()
										.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}else{		
						Intent intent = new Intent();
						intent.putExtra("goodName", title_jfsc.getSearchText());
						intent.setClass(mContext, Go_GoodsListActivity.class);
								
						mContext.startActivity(intent);
						Log.i(TAG, "search>>>>>>>>>>>>");
					}
			}

			@Override
			public void rightOnclick1(View v) {
				// The cart requires a logged-in user. Without one, LoginTipUtils gets the cart
				// class as its target. With one, the cart opens only when there is a connection.
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext,Go_CarActivity.class);
				} else {
					if(!NetworkUtil.isNetWorking(mContext)){
						toast(noNetwork);
					}else{
						startActivityByAniamtion(new Intent(mContext, Go_CarActivity.class));
					}
				}
			}
			
			@Override
			public void leftOnclik(View v) {
				if(!NetworkUtil.isNetWorking(mContext)){
					toast(noNetwork);
				}else{
					// Uses the shared intent, so the category screen also receives whatever the
					// bundle last held.
					intent.setClass(mContext, Go_GoodsCategoryActivity.class);
					mContext.startActivity(intent);
				}
			}

			@Override
			public void leftOnclik2(View v) {
			}
			
		});
		
		// Only after this do the content and the wrapper become part of the hierarchy. Every view
		// used above was found by id on the detached layouts.
		mScrollView.addView(view);
		content_layout.addView(viewp);
	}


	/**取广告数据
	 */
	final void initAdData(){
		// Requests the banner images. On failure, ad_cache is parsed and shown when present. If
		// the cache is missing, the carousel keeps whatever it already had.
		Log.i(TAG, "广告数据返回码：");		
		http.requestGet("http://www.shop.example/app/business/storageGoods/appFindGoodsRollImages", new IHttpRequest (){
			public void onFailure(Throwable paramThrowable,
					int paramInt, final String strMsg){
				JSONObject json = App.cacheManager.getJsonCache("ad_cache");
				if (null != json) {
				    	// parseAdJson never returns null. The check guards nothing beyond that and
				    	// is harmless.
				    	list_image = parseAdJson(json);	    
				    	if(null!=list_image){
				    		Log.i(TAG, "广告list_image 缓存数据>>>>>>"+String.valueOf(list_image));
				    		vp_main_show_sc.initUIData(getContext(), list_image, 4);
				    		
				    	}
			    }
			}

			public void onSuccess(final JSONObject t, String responseInfo){
				Log.i(TAG,"广告数据返回码："+responseInfo);
				Log.i(TAG, "t "+t);
				// The response is cached only when its code is "1000" and it has "datas", so
				// another response does not replace "ad_cache".
				 if("1000".equals(responseInfo)){
						   if (null != t.getJSONArray("datas")) {
							   App.cacheManager.saveJsonCache("ad_cache", t);
						   }
						   // Parsing happens even when "datas" is missing. In that case
						   // parseAdJson yields an empty list, so size() and initUIData get zero
						   // items instead of failing.
						   list_image = parseAdJson(t);
						   Log.i(TAG, "list_image>>>>>>"+list_image.size());
						   vp_main_show_sc.initUIData(getContext(), list_image, 4);
					    		
				    }
				}
		});
	}
	
	/**取热门分类
	 */
	final void initRmflData(){

		// Loads the hot categories. Any failure falls back to rmfl_cache through useRmflCache.
		http.requestGet("http://www.shop.example/app/business/goodsClassfy/appFindGoodsClassify", new IHttpRequest (){
			public void onFailure(Throwable paramThrowable,
					int paramInt, final String strMsg){
				useRmflCache();
			}

			public void onSuccess(final JSONObject t, String responseInfo){
				Log.i("iewna","热门分类数据5555555555555555555"+t);
				// The category response is re-parsed from its text and checked on its "code"
				// field. It is cached only when that code is "1000".
				JSONObject json = (JSONObject) JSON.parse(t.toString());
				if(json.getString("code").equals("1000")){
					App.cacheManager.saveJsonCache("rmfl_cache", t);
					list_rmfl=parseJson4Rmfl(t);
					// The grid adapter is replaced only when at least one category was parsed. A
					// null or empty result leaves the previous grid as it was.
					if(null!=list_rmfl && 0 < list_rmfl.size()){
						fillData4Rmfl(list_rmfl);
					}	
				}

				}
		});
	}
	
	
	/**
	 * Requests the first page of goods, six rows, with blank order and sort values. Failure reads
	 * rmsp_cache instead.
	 */
	final void initRmspData(){
		net.tsz.afinal.http.AjaxParams params=new net.tsz.afinal.http.AjaxParams();
		params.put("page",  "1");
		params.put("rows",  "6");
		params.put("order", "");
		params.put("sort", "");
		http.requestPost("http://www.shop.example/app/business/storageGoods/appFindGoodsList", params, new IHttpRequest (){
			public void onFailure(Throwable paramThrowable,
					int paramInt, final String strMsg){
				Log.i(TAG, "热门商品请求失败"+paramInt+">>>"+strMsg);
				useRmspCache();
			}

			public void onSuccess(final JSONObject t, String responseInfo){
				Log.i(TAG,"JFSCView商品列表数据返回码："+responseInfo);
				Log.i(TAG,"JFSCView商品列表数据："+t);
				// Cached, parsed and shown only when the code is "1000".
				 if("1000".equals(responseInfo)){
					   App.cacheManager.saveJsonCache("rmsp_cache", t);
					   list_rmsp = parseJson4Rmsp(t);
					   // As with the categories, an empty or missing "datas" array leaves the
					   // current goods grid untouched.
					   if(null!=list_rmsp && 0 < list_rmsp.size()){
							Log.i(TAG, ">>>请求的热门商品数据>>>"+list_rmsp);
							fillData4Rmsp(list_rmsp);
						}
				    }
				}
		});
		
	}
	
	/**
	 * json解析，热门分类，公用
	 * @param json
	 * @return
	 */
	final List<Go_Bean_Rmfl> parseJson4Rmfl(JSONObject json){
		// Maps each element of "datas" to a category bean with its name, id and image URL. It
		// returns null when "datas" is absent, which is why every caller checks for null.
		List<Go_Bean_Rmfl> list = new ArrayList<Go_Bean_Rmfl>();
		JSONArray dataJsonArray = json.getJSONArray("datas");
		if(dataJsonArray == null || ("").equals(dataJsonArray)){
			return null;
		}
		JSONObject dataJsonObject;
		for (int i = 0; i < dataJsonArray.size(); i++) {
			Go_Bean_Rmfl castgroy = new Go_Bean_Rmfl();
			dataJsonObject = (JSONObject) dataJsonArray.get(i);
			castgroy.classifyName = dataJsonObject.getString("classifyName");
			castgroy.classfyId = dataJsonObject.getString("id");
			castgroy.classifyUrl = dataJsonObject.getString("goodsImages");
			
			list.add(castgroy);
		}
		return list;
	}
	
	/*方法：parseJson
	 *tip:解析json数据到list集合
	 */
	final List<Go_Bean_Rmsp> parseJson4Rmsp(JSONObject json){
		// Maps each element of "datas" to a goods bean, copying prices, rating, logo and discount
		// as strings. It returns null when "datas" is absent. Prices are not parsed here.
		JSONArray dataJsonArray = json.getJSONArray("datas");
		if(dataJsonArray == null || ("").equals(dataJsonArray)){
			return null;
		}
		List<Go_Bean_Rmsp> listbeans = new ArrayList<Go_Bean_Rmsp>();
		JSONObject dataJsonObject;
		for (int i = 0; i < dataJsonArray.size(); i++) {
			Go_Bean_Rmsp goodsBeans = new Go_Bean_Rmsp();
			dataJsonObject = (JSONObject) dataJsonArray.get(i);
			goodsBeans.goods_id=dataJsonObject.getString("id");
			goodsBeans.goodsName=dataJsonObject.getString("goodsName");
			goodsBeans.goodsImageUrl=dataJsonObject.getString("goodsImg");
			goodsBeans.goods_rmb=dataJsonObject.getString("priceRmb");
			goodsBeans.goods_hubi=dataJsonObject.getString("priceMoney");
			goodsBeans.price_old=dataJsonObject.getString("priceSale");
			goodsBeans.goods_star_num=dataJsonObject.getString("avgStars");
			goodsBeans.goods_logo=dataJsonObject.getString("logo");
			goodsBeans.discount=dataJsonObject.getString("discount");
			
			listbeans.add(goodsBeans);
		}
		return listbeans;
	}
	
	
	/**
	 * Zero means no time and gives an empty string. Any other millisecond value is formatted with
	 * mDateFormat.
	 */
	private String formatDateTime(long time) {
		if (0 == time) {
			return "";
		}

		return mDateFormat.format(new Date(time));
	}
	
	/**
	 * Runs when the user pulls to refresh. After the background delay, onPostExecute runs on the
	 * UI thread and repeats the start-up loads.
	 */
	class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			// Simulates a background job.
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			mPullRefreshScrollView.onRefreshComplete();
			// The banner is re-requested unconditionally, just as it is in init.
			list_image = new ArrayList<BeanBinnal>();
			initAdData();
			list_rmfl = new ArrayList<Go_Bean_Rmfl>();
			if (NetworkUtil.isNetWorking(getContext())) {
				initRmflData();
			}else{
				useRmflCache();
			}
			// RmspAdapter counts its own list reference. Clearing the old list empties the current
			// grid, and notifying makes it redraw before the new list is loaded.
			if (null != list_rmsp) {
				list_rmsp.clear();
				if (main_custom_lv.getAdapter() instanceof BaseAdapter) {
					((BaseAdapter) main_custom_lv.getAdapter()).notifyDataSetChanged();
				}
			}
			list_rmsp = new ArrayList<Go_Bean_Rmsp>();
			if (NetworkUtil.isNetWorking(getContext())) {
				initRmspData();
			}else{
				useRmspCache();
			}
			mPullRefreshScrollView.onRefreshComplete();
			setLastUpdateTime();
			super.onPostExecute(result);
		}
	}
	
	/*刷新内容*/
	final void setLastUpdateTime() {

		String text = formatDateTime(System.currentTimeMillis());
	}
	
	/**
	 * Shows the cached category response when one exists. With no cache, or with an empty "datas"
	 * array, nothing changes.
	 */
	final void useRmflCache(){
		JSONObject json = App.cacheManager.getJsonCache("rmfl_cache");
		if (null != json) {
		   	//熱門分類
			list_rmfl=parseJson4Rmfl(json);
			Log.i(TAG, "热门分类缓存数据>>>>>>>>>>>>"+String.valueOf(list_rmfl));
			if(null!=list_rmfl&&0 < list_rmfl.size()){
				fillData4Rmfl(list_rmfl);
			}
		   }
	}
	
	/**
	 * The same cache fallback for goods. The parsed list replaces list_rmsp before it is handed to
	 * fillData4Rmsp.
	 */
	final void useRmspCache(){
		JSONObject json = App.cacheManager.getJsonCache("rmsp_cache");
		if (null != json) {
		   	//热门商品
		    list_rmsp=parseJson4Rmsp(json);
		    if(null!=list_rmsp&& 0 < list_rmsp.size()){
				fillData4Rmsp(list_rmsp);
			}
		   }
	}
	/**
	 * Binds the category grid and its click handler. The click reads from the list passed in, so
	 * it matches the adapter rows.
	 */
	protected void fillData4Rmfl(final List<Go_Bean_Rmfl> list) {
		Log.i(TAG, "initGridView>>>>>>>>>>>>>>>>");
		NoScrollGridView grid=(NoScrollGridView)view.findViewById(R.id.custom_gv);
		grid.setAdapter(new InnerGridViewAdapter(mContext, list));
		grid.setSelector(R.drawable.hulago_grid_item_bg);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0,View arg1, int position, long arg3) {
				Log.i(TAG, "classifyId>>>"+list.get(position).classfyId);
				if(!NetworkUtil.isNetWorking(mContext)){
					toast(noNetwork);
					return;
				}
				// The ids are written into the shared bundle and merged into the shared intent.
				// The goods list screen then opens filtered by that category.
				bundle.putString("classifyId", list.get(position).classfyId);
				bundle.putString("classifyName", list.get(position).classifyName);
				intent.putExtras(bundle);
				intent.setClass(mContext, Go_GoodsListActivity.class);
				mContext.startActivity(intent);
			}
		});
	}

	
	/**
	 * Category grid adapter. getItem and getItemId are placeholders, and clicks are resolved
	 * through the list instead.
	 */
	class InnerGridViewAdapter extends BaseAdapter {
		
		private List<Go_Bean_Rmfl> list;
		private Context context;
		
		public InnerGridViewAdapter(MainUi mContext2,
				List<Go_Bean_Rmfl> list) {
			this.context = mContext2;
			this.list = list;
		}

		public int getCount() {
			// Shows at most six categories. For example, 9 items give 6 cells and 4 items give 4.
			return list.size() < 3*2 ? list.size() : 3*2;
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
		
			ViewHolder viewHolder;
			// A new cell is inflated only when no recycled one is offered. The holder stored in
			// the tag avoids repeated findViewById calls.
			if(convertView==null){
				viewHolder=new ViewHolder();
				convertView=View.inflate(context, R.layout.go_item_rmfl, null);
				
				viewHolder.iv_category_pic=(ImageView)convertView.findViewById(R.id.iv_category_pic);
				
				viewHolder.tv_category_name=(TextView)convertView.findViewById(R.id.tv_category_name);
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(ViewHolder) convertView.getTag();
			}
			// The image is requested only while the cell's ImageView has no drawable yet. A
			// recycled cell that already shows an image skips the load.
			if (viewHolder.iv_category_pic.getDrawable() == null) {
				LogUtils.i(TAG, "ASDFGHJKL---->"+2);		
				ImageLoader.getInstance().displayImage(list.get(position).classifyUrl,
						viewHolder.iv_category_pic, options);
		        }
			viewHolder.tv_category_name.setText(list.get(position).classifyName);
			return convertView;
		}
	
		class ViewHolder{
			ImageView iv_category_pic;
			TextView tv_category_name;
		}
	}
	
	/**
	 * Sets a new goods adapter and a click handler that opens goods detail with the tapped item's
	 * id. Callers pass list_rmsp, which keeps the adapter and the field in step.
	 */
	protected void fillData4Rmsp(final List<Go_Bean_Rmsp> list) {
		RmspAdapter adapter = new RmspAdapter( list);
		main_custom_lv.setAdapter(adapter);
	    
		main_custom_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				if(!NetworkUtil.isNetWorking(mContext)){
					toast(noNetwork);
					return;
				}		
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Reads from the list_rmsp field. Position lines up with the adapter because both
				// refer to the same list.
				intent.putExtra("goodsId", list_rmsp.get(position).goods_id);      
				LogUtils.i(TAG, "到商品详情的商品id"+list_rmsp.get(position).goods_id);
				intent.setClass(mContext, Go_GoodDetailActivity.class);
			
				mContext.startActivity(intent);
			}
		});
		
	}
	
	/**
	 * Goods grid adapter. Its count comes from the list given to it, while the row contents come
	 * from list_rmsp.
	 */
	class RmspAdapter extends BaseAdapter {
		private List<Go_Bean_Rmsp> list;
	
		public RmspAdapter(List<Go_Bean_Rmsp> list) {
			this.list=list;
		}
		
		public int getCount() {
			
			return list.size();
		}

		public Object getItem(int arg0) {
			return list.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.i(TAG, "rmsp get view >>>>>>>>>>>>>>>>>>>>>>>"+position);
			// Each call inflates a fresh row and ignores convertView.
			View view = View.inflate(mContext, R.layout.go_item_goodslist_grid, null);  
			TextView tv_goodsname = (TextView) view.findViewById(R.id.tv_goodsname); 
		    TextView tv_goods_rmb = (TextView) view.findViewById(R.id.tv_goods_rmb1);
		    TextView tv_goods_hubi = (TextView) view.findViewById(R.id.tv_goods_hubi1);
		    TextView goods_oldprices = (TextView) view.findViewById(R.id.market_price_tv);//原价
		    TextView iv_zk = (TextView) view.findViewById(R.id.iv_zk);//折扣
		    ImageView tv_goodslogo=(ImageView) view.findViewById(R.id.iv_pc_name);
	        tv_goodsname.setText(list_rmsp.get(position).goodsName); 
	        // goods_rmb must parse as a float. For example, "12.5" is shown as "¥12.50".
	        tv_goods_rmb.setText("¥"+String.format("%.2f", Float.parseFloat(list_rmsp.get(position).goods_rmb)));
	        tv_goods_hubi.setText("+"+list_rmsp.get(position).goods_hubi+"呼币");
	        goods_oldprices.setText(list_rmsp.get(position).price_old);
	        // Strikes through the original price so it reads as the pre-discount value.
	        goods_oldprices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //加中间横线
	        iv_zk.setText(list_rmsp.get(position).discount);
	        String goods_logo=list_rmsp.get(position).goods_logo;
	        ImageLoader.getInstance().displayImage(goods_logo, tv_goodslogo, 
					new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.rmsp_bg)
					.showImageForEmptyUri(R.drawable.rmsp_bg)
					.showImageOnFail(R.drawable.rmsp_bg)
					.cacheInMemory(true)
					.cacheOnDisk(true) 
					.considerExifParams(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)                   //设置缩放模式
					.bitmapConfig(Bitmap.Config.RGB_565)                       
					.resetViewBeforeLoading(true)
					.displayer(new SimpleBitmapDisplayer())
					.build()   
					);
	        return view;    
		}
		
	}

	/**
	 * Inflates the pull-to-refresh layout and exposes its inner ScrollView as mScrollView. It also
	 * wires the refresh and touch listeners. init depends on these fields.
	 */
	public void initP(MainUi context) {
		this.d_cancel();
		viewp = LayoutInflater.from(context).inflate(R.layout.pull_scrollview1, null);
		mPullRefreshScrollView = (PullToRefreshScrollView) viewp.findViewById(R.id.pull_refresh_scrollview);
		mScrollView = mPullRefreshScrollView.getRefreshableView();
		mPullRefreshScrollView.setOnRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				LogUtils.i(TAG, "页面刷新。。。");
				// A new task is created on every pull, because an AsyncTask instance can execute
				// only once.
				new GetDataTask().execute();
			}
		});
		
		// Touching the list hides the soft keyboard when a view holds focus. Returning the hide
		// result consumes the touch only when the keyboard was actually hidden.
		mScrollView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getWindowToken() != null) {
					return App.inputMethodManager.hideSoftInputFromWindow(mContext.getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}else
					return false;
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		Intent intent =new Intent();
		switch (v.getId()) {
		case R.id.hotshop_Layout:
			if(!NetworkUtil.isNetWorking(mContext)){
				toast(noNetwork);
				return;
			}
			intent.setClass(mContext, Go_GoodsListActivity.class);
			mContext.startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtils.i(TAG, "sdsa");
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			LogUtils.i(TAG, "sdsa2");
			if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getWindowToken() != null) {
				LogUtils.i(TAG, "sdsa3");
				return App.inputMethodManager.hideSoftInputFromWindow(mContext.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
			
		return super.onTouchEvent(event);
	}

	/**
	 * Collects only each item's adImg into a banner bean. A missing "datas" array stops the loop
	 * at once and returns an empty list, never null.
	 */
	protected ArrayList<BeanBinnal> parseAdJson(JSONObject t) {
		JSONArray dataJsonArray = t.getJSONArray("datas");
	
		ArrayList<BeanBinnal> list = new ArrayList<BeanBinnal>();
		JSONObject jsonObject;
		BeanBinnal bean;
		for  (int i = 0; null != dataJsonArray && i < dataJsonArray.size(); i++) {
			bean = new BeanBinnal();
			jsonObject = (JSONObject) dataJsonArray.get(i);
			   	bean.adImg = jsonObject.getString("adImg");
			list.add(bean);
		}
		return list;
	}
}
