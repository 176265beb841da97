/*
 * Shows a paged list of goods fetched from a remote service, filtered by category or by a search
 * name and sorted by price, sales or rating. onCreate reads the category and search name from the
 * intent and clears the stored category and sort keys in the "config" preferences. It then builds
 * the views and issues the first request through loadGoods. Clicks on a category or filter write a
 * new key to those preferences, reset pageIndex to 1 and call loadGoods again, which reads the
 * keys back to choose the request parameters. The static helpers parseGoods, showGoods,
 * finishLoading and finishRefreshing update this activity's list, adapter and loading flags.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.Go_Bean_Rmsp;
import com.talretix.custom.CustomTitleSix;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表界面，可按分类、搜索条件和排序方式浏览商品
 * 接口 appFindGoodsList一次请求8条数据
 */
public class Go_GoodsListActivity extends BaseActivity implements IXListViewListener{
	
	CustomTitleSix titleBar;			//标题栏
	ZListView listView;						//要显示商品的listview控件
	GoodsListAdapter adapter;  			//适配器
	DisplayImageOptions displayOptions; 		//商品图片的显示选项
	/**
	 * Together with the three fields below, it is not read anywhere in this class.
	 */
	private boolean firstLoad = false;
	private boolean unusedFlag = false;			//无用旗标
	private List cachedGoods = new ArrayList();
	private List cachedList = new ArrayList();
	Intent intent = null;	
	/**
	 * Not read anywhere in this class.
	 */
	private ArrayList<String> searchHistory = new ArrayList<String>();
	/**
	 * 请求参数定义
	 * 
	 * */
	int pageIndex = 1;          	//初始的指定页面索引
	/**
	 * Sent with every request as the page size; each call passes "8".
	 */
	int pageSize = 8;              	 //每个页面显示多少条数据
	/**
	 * Set to true by loadGoods before each request and cleared by finishLoading; while it is true,
	 * onLoadMore refuses to start another request.
	 */
	boolean loadingMore = false;	//判断是否正在加载
	/**
	 * Set by onRefresh while a delayed refresh is pending and cleared by finishRefreshing; it
	 * stops a second pull from scheduling another task.
	 */
	boolean refreshing = false;		//判断是否正在刷新
	/**
	 * 分类id
	 */
	private String classifyId;			//分类id
	private String classifyName;		//分类标题
	/**
	 * Shared list that parseGoods fills and GoodsListAdapter displays; parseGoods clears it on
	 * page 1 so that a new category or sort replaces the old rows instead of adding to them.
	 */
	List<Go_Bean_Rmsp> goodsList;	//商品列表
	private SharedPreferences preferences;
	/**搜索指定名称的商品**/
	private String searchName;//通过搜索条件获取
	
	/**分类商品的六个标签***/
	RelativeLayout categoryLayout1,categoryLayout2,categoryLayout3,
		categoryLayout4,categoryLayout5,categoryLayout6;
	/**价格,购买量，评分筛选标签***/
	RelativeLayout filterLayout1,filterLayout2,filterLayout3;
	/**筛选标签被点击时显示的图标，以及标题栏右上角的图标***/
	ImageView filterImage1,filterImage2,filterImage3,rightImage;
	/**筛选标签里面的文字***/
	TextView filterText1,filterText2,filterText3;
	/** 上下文**/
	private Context context;
	
	/**右上角弹出的圆角类似pop出来的view**/
	private View popupView;
	PopupWindow popupWindow;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_goodslist);
		context = Go_GoodsListActivity.this;
		screenManager.pushActivity(this);//添加到界面管理器里面
		
			/**接收intent传递过来的分类id**/
			intent = getIntent();
			if (intent != null) 
			{
				searchName = intent.getStringExtra("goodName");//通过搜索内容获取
				Bundle bundle = intent.getExtras();
				if (bundle != null) 
				{
					classifyId = (String) bundle.get("classifyId");
					classifyName = (String) bundle.get("classifyName");//题目名称
				}
				preferences = getSharedPreferences("config",Activity.MODE_PRIVATE);//存储键值对
				// Clears any category left from an earlier visit; otherwise loadGoods would prefer
				// the stored id over the one in the intent.
				preferences.edit().putString("classfyId_", "").commit();//一开始设置为空
				
				// An empty sort key makes loadGoods skip every sort branch, so the first request
				// uses the default ascending order.
				preferences.edit().putString("sort_", "").commit(); 	//设置为默认
				Log.i("Go_GoodsListActivity", "intent传递的classfyId>>>>>>>"+classifyId);
			}
		/**pop弹窗**/
		popupView = LayoutInflater.from(this).inflate(R.layout.activity_popupwindow_channel,null);
		popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,false);
		// The popup is given a background and made outside-touchable and focusable so that a tap
		// outside it closes it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		/**自定义标题栏**/
		titleBar = (CustomTitleSix) findViewById(R.id.title_goodslist);
		/**右上角点击按钮**/
		rightImage = (ImageView) titleBar.findViewById(R.id.imageView2_right);
		TextView shopCarTv = (TextView) popupView.findViewById(R.id.shopcart_tv);
		TextView myOrderTv = (TextView) popupView.findViewById(R.id.myorder_tv);
		TextView myHbTv = (TextView) popupView.findViewById(R.id.myhb_tv);
		TextView shareTv = (TextView) popupView.findViewById(R.id.share_tv);
		shopCarTv.setOnClickListener(this);
		myOrderTv.setOnClickListener(this);
		myHbTv.setOnClickListener(this);
		shareTv.setOnClickListener(this);
		
		// Falls back to a fixed title when the intent carried no category name.
		titleBar.setTitleTxt(TextUtils.isEmpty(classifyName) ? "商品列表" : classifyName+"");//设置标题字

		titleBar.setIsRightVisible(true);  // 显示右侧按钮
		titleBar.setRightBack(R.drawable.tools2x);
		titleBar.onclick(new GoodsListTitleCallback(this));
		/**分类按钮集合***/
		categoryLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout_1);
		categoryLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout_2);
		categoryLayout3 = (RelativeLayout) findViewById(R.id.relativeLayout_3);
		categoryLayout4 = (RelativeLayout) findViewById(R.id.relativeLayout_4);
		categoryLayout5 = (RelativeLayout) findViewById(R.id.relativeLayout_5);
		categoryLayout6 = (RelativeLayout) findViewById(R.id.relativeLayout_6);
		categoryLayout1.setOnClickListener(this);
		categoryLayout2.setOnClickListener(this);
		categoryLayout3.setOnClickListener(this);
		categoryLayout4.setOnClickListener(this);
		categoryLayout5.setOnClickListener(this);
		categoryLayout6.setOnClickListener(this);
		/**筛选布局按钮***/
		filterLayout1 = (RelativeLayout) findViewById(R.id.layout_filter1);
		filterLayout2 = (RelativeLayout) findViewById(R.id.layout_filter2);
		filterLayout3 = (RelativeLayout) findViewById(R.id.layout_filter3);
		filterLayout1.setOnClickListener(this);
		filterLayout2.setOnClickListener(this);
		filterLayout3.setOnClickListener(this);
		/***筛选布局按钮对应的image******/
		filterImage1 = (ImageView) findViewById(R.id.layout_filter_image1);
		filterImage2 = (ImageView) findViewById(R.id.layout_filter_image2);
		filterImage3 = (ImageView) findViewById(R.id.layout_filter_image3);
		
		/**塞选对应的text****/
		filterText1 = (TextView) findViewById(R.id.layout_filter_text1);
		filterText2 = (TextView) findViewById(R.id.layout_filter_text2);
		filterText3 = (TextView) findViewById(R.id.layout_filter_text3);
		
		/**listView对象**/
		listView = (ZListView)findViewById(R.id.lv_goods);
		// Pull-to-load is enabled here; onLoadFinished turns it off again when too few goods have
		// arrived.
		listView.cancleFooterView();
		listView.setPullLoadEnable(true); //允许上拉加载
		listView.setXListViewListener(this);
		/**item点击事件**/
	    listView.setOnItemClickListener(new GoodsListItemClickListener(this));
	    showLoadingDialog();    //刚进入显示等待圆圈圈
		/**默认图片显示选项*/
		displayOptions = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.rmsp_bg)//设置图片下载期间显示的图片
						.showImageForEmptyUri(R.drawable.rmsp_bg)//设置图片Uri为空或是错误的时候显示的图片
						.showImageOnFail(R.drawable.rmsp_bg)//设置图片加载或解码过程中发生错误显示的图片	
						.cacheInMemory(true)//设置下载的图片是否缓存在内存中
						.cacheOnDisk(true)//设置下载的图片是否缓存在sd中
						.considerExifParams(true)   
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED) 
						.bitmapConfig(Bitmap.Config.RGB_565)
						.resetViewBeforeLoading(true)
						.displayer(new SimpleBitmapDisplayer())
						.build();
				
		// Must exist before loadGoods runs, because parseGoods clears it and adds to it.
		goodsList = new ArrayList<Go_Bean_Rmsp>();        //商品列表
	    //第一个进入页面加载默认数据，当点击商品列表标签的时候，加载同类的数据
		loadGoods(pageIndex+"", pageSize+""); //进入界面
	}
	/**
	 * 这里设置参数，      按销量还是按价格  
	 */
	final void loadGoods(String tempIndex, String tempSize){

		net.tsz.afinal.http.AjaxParams params = null;
		
		// A category picked on this screen overrides the id passed in the intent.
		if(! TextUtils.isEmpty(preferences.getString("classfyId_", ""))){
			Log.i("Go_GoodsListActivity", "本地分类记录不为空，"+preferences.getString("classfyId_", ""));
			classifyId = preferences.getString("classfyId_", "");
		}
		if(TextUtils.isEmpty(classifyId)){//第一次进入并没有点击任何分类
			Log.i("Go_GoodsListActivity", "classfyId and search is null ,请求所有数据"+classifyId);
		    // This assignment is overwritten in both branches below. With no category, the search
		    // name alone decides the query, and an empty search name requests every item.
		    params = ReqRequest.getParamsGo_SeletedByClassfyAndOrder(tempIndex+"", tempSize+"", "", classifyId, "", "asc");
		    if(TextUtils.isEmpty(searchName)){
			    Log.i("Go_GoodsListActivity", "classfyId and search is null ,请求所有数据"+classifyId);
				//未点击进入任何分类标签页面，searchName也是空，就会是全部数据
				params = ReqRequest.getParamsGo_SeletedByClassfyAndOrder(tempIndex+"", tempSize+"", "", classifyId, "", "asc");
			}else{//search不为空
			    params = ReqRequest.getParamsGo_SeletedByClassfyAndOrder(tempIndex+"", tempSize+"", searchName, "", "", "asc");
			    Log.i("Go_GoodsListActivity", "搜索商品"+searchName);
			}
		}else{//classfyId不为空
			Log.i("Go_GoodsListActivity","classfyId is not null ,"+classifyId);
			// When a category is set, the search name is not sent unless a sort key is also
			// stored.
			params = ReqRequest.getParamsGo_SeletedByClassfyAndOrder(tempIndex+"", tempSize+"", "", classifyId, "", "asc");
		}
	/**按本地记录的排序方式设置参数**/
	if(preferences.getString("sort_", "").equals("priceRmb")){
		Log.i("Go_GoodsListActivity", "Rmb升序排列>>>>>"+"分类id"+classifyId+",排序方式>"+preferences.getString("sort_", ""));
		params = ReqRequest.getParamsGo_SeletedByClassfyAndOrder(tempIndex+"", tempSize+"", searchName, classifyId, "priceRmb", "asc");
	}else if (preferences.getString("sort_", "").equals("avgStars")) {
		Log.i("Go_GoodsListActivity", "按星星降序排列>>>>>"+"分类id"+classifyId+",排序方式>"+preferences.getString("sort_", ""));
		params = ReqRequest.getParamsGo_SeletedByClassfyAndOrder(tempIndex+"", tempSize+"", searchName, classifyId, "avgStars", "desc");
	}else if (preferences.getString("sort_", "").equals("totalSale")) {
		Log.i("Go_GoodsListActivity", "按销量降序排列>>>>>"+"分类id"+classifyId+",排序方式>"+preferences.getString("sort_", ""));
		params = ReqRequest.getParamsGo_SeletedByClassfyAndOrder(tempIndex+"", tempSize+"", searchName, classifyId, "totalSale", "desc");
	}
		Log.i("Go_GoodsListActivity", "请求索引>>>>"+pageIndex);
		{
			 //标记正在加载，请求结束后再重置
		    loadingMore = true;
			// The response is handled by GoodsListRequest, which holds this activity.
			httpEngine.requestPost("http://www.shop.example/app/business/storageGoods/appFindGoodsList?", params, new GoodsListRequest(this));				
		}
	
}

	/**
	 * 解析返回的商品数据，请求第一页时先清空商品列表
	 */
	static List parseGoods(Go_GoodsListActivity activity, JSONObject json){
		JSONArray datas = json.getJSONArray("datas");
		if(datas != null && !"".equals(datas)){
			ArrayList list = new ArrayList();
			for(int i=0; i<datas.size(); i++){
				Go_Bean_Rmsp rmsp = new Go_Bean_Rmsp();
				JSONObject item = (JSONObject) datas.get(i);
				rmsp.goods_id = item.getString("id");
				rmsp.goodsName = item.getString("goodsName");
				rmsp.goodsImageUrl = item.getString("goodsImg");
				rmsp.goods_rmb = item.getString("priceRmb");
				rmsp.goods_hubi = item.getString("priceMoney");
				rmsp.price_old = item.getString("priceSale");
				rmsp.goods_star_num = item.getString("avgStars");
				rmsp.goods_logo = item.getString("logo");
				list.add(rmsp);
			}
			// Page 1 marks a fresh query, such as a new category or sort, so the earlier rows are
			// dropped first.
			if(activity.pageIndex == 1){
				activity.goodsList.clear();
			}
			activity.goodsList.addAll(list);
			return activity.goodsList;
		}
		return null;
	}

	/**
	 * 显示商品列表，第二页索引时设置适配器，否则刷新适配器
	 */
	static void showGoods(Go_GoodsListActivity activity){
		activity.dismissLoadingDialog();
		if(activity.adapter == null){
			activity.adapter = new GoodsListAdapter(activity, activity.goodsList);
		}
		if(activity.pageIndex == 2){
			activity.listView.setAdapter(activity.adapter);
		}else{
			Log.i("Go_GoodsListActivity", "适配器刷新");
			activity.adapter.notifyDataSetChanged();
		}
		activity.onLoadFinished();
	}

	/**
	 * 加载结束
	 */
	static void finishLoading(Go_GoodsListActivity activity){
		activity.loadingMore = false;
	}

	/**
	 * 刷新结束
	 */
	static void finishRefreshing(Go_GoodsListActivity activity){
		activity.refreshing = false;
	}

	/**
	 * 监听弹窗、分类和筛选按钮的点击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The four popup entries follow one pattern: no network gives a toast, and no logged-in
		// user gives a login prompt aimed at the target screen. Otherwise the target screen is
		// opened. The popup is dismissed on every path.
		case R.id.shopcart_tv:
			//跳转到购物车Activity
			if(! NetworkUtil.isNetWorking(context)){
				popupWindow.dismiss();
				ToastUtil.toast(this, "网络连接失败");
				return;
			}
			if(App.currentUser == null){
				LoginTipUtils.loginTip((BaseActivity)context, Go_CarActivity.class);
				popupWindow.dismiss();
				return;
			}
			intent = new Intent(context, Go_CarActivity.class);
			startActivityWithAnim(intent);
			popupWindow.dismiss();
			break;
		case R.id.myorder_tv:
			//跳转到订单界面
			if(! NetworkUtil.isNetWorking(context)){
				popupWindow.dismiss();
				ToastUtil.toast(this, "网络连接失败");
				return;
			}
			if(App.currentUser == null){
				LoginTipUtils.loginTip((BaseActivity)context, G_OrderActivity.class);
				popupWindow.dismiss();
				
				return;
			}
			intent = new Intent(context, G_OrderActivity.class);
			startActivityWithAnim(intent);
			popupWindow.dismiss();
			break;
		case R.id.myhb_tv:
			//跳转到WDQBHubiRankingActivity界面
			if(! NetworkUtil.isNetWorking(context)){
				popupWindow.dismiss();
				ToastUtil.toast(this, "网络连接失败");
				return;
			}
			if(App.currentUser == null){
				LoginTipUtils.loginTip((BaseActivity)context, WDQBHubiRankingActivity.class);
				popupWindow.dismiss();
				return;
			}
			intent = new Intent(context, WDQBHubiRankingActivity.class);
			startActivityWithAnim(intent);
			popupWindow.dismiss();
			break;
		case R.id.share_tv:
			//跳转到邀请好友界面
			if(! NetworkUtil.isNetWorking(context)){
				popupWindow.dismiss();
				ToastUtil.toast(this, "网络连接失败");
				return;
			}
			if(App.currentUser == null){
				LoginTipUtils.loginTip((BaseActivity)context, G_InviteFriendActivity.class);
				popupWindow.dismiss();
				return;
			}
			intent = new Intent(context, G_InviteFriendActivity.class);
			startActivityWithAnim(intent);
			popupWindow.dismiss();
			break;
		case R.id.relativeLayout_1:
			/**进入该分类标签，可以上拉加载了***/
			listView.setPullLoadEnable(true);
			/**生活电器***/
			titleBar.setTitleTxt("生活电器");
			// Category ids are fixed strings written to the preferences. loadGoods reads them back
			// instead of receiving them as arguments.
			preferences.edit().putString("classfyId_", "402").commit();
			pageIndex = 1; //重置页面索引
			loadGoods(pageIndex+"", pageSize+"");
			break;
		case R.id.relativeLayout_2:
			/**进入该分类标签，可以上拉加载了***/
			listView.setPullLoadEnable(true);
			/**3c数码***/
			titleBar.setTitleTxt("3C数码");
			preferences.edit().putString("classfyId_", "376").commit();
			pageIndex = 1; //重置页面索引
			loadGoods(pageIndex+"", pageSize+"");
			break;
		case R.id.relativeLayout_3:
			/**进入该分类标签，可以上拉加载了***/
			listView.setPullLoadEnable(true);
			/**美妆个护***/
			titleBar.setTitleTxt("个护美妆");
			preferences.edit().putString("classfyId_", "392").commit();
			pageIndex = 1; //重置页面索引
			loadGoods(pageIndex+"", pageSize+"");
			break;
		case R.id.relativeLayout_4:
			/**进入该分类标签，可以上拉加载了***/
			listView.setPullLoadEnable(true);
			/**时尚男女***/
			titleBar.setTitleTxt("时尚男女");
			preferences.edit().putString("classfyId_", "394").commit();
			pageIndex = 1; //重置页面索引
			loadGoods(pageIndex+"", pageSize+"");
			break;
		case R.id.relativeLayout_5:
			/**进入该分类标签，可以上拉加载了***/
			listView.setPullLoadEnable(true);
			/**食品饮料***/
			titleBar.setTitleTxt("食品饮料");
			preferences.edit().putString("classfyId_", "393").commit();
			pageIndex = 1; //重置页面索引
			loadGoods(pageIndex+"", pageSize+"");
			break;
		// Unlike the first five, this tab keeps the stored category and does not reload the list;
		// it only opens the category screen when the network is available.
		case R.id.relativeLayout_6:
			/**其他标签***/
			//进入分类页面
			boolean isNetworking = NetworkUtil.isNetWorking(context);
			if(! isNetworking)
			{
				ToastUtil.toast(this, "网络连接失败");
			}
			else
			{
				startActivityWithAnim(new Intent(this, Go_GoodsCategoryActivity.class));
			}
			break;
		// The three filters share a pattern: highlight the chosen label and icon, grey out the
		// others, store the sort key, and reload from page 1. The stored category is kept, so
		// sorting applies within the current category.
		case R.id.layout_filter1:
			/**鼠标点击价格 红色**/
			filterImage1.setVisibility(View.VISIBLE);
			filterImage2.setVisibility(View.GONE);
			filterImage3.setVisibility(View.GONE);
			
			filterText1.setTextColor(Color.RED);
			filterText2.setTextColor(Color.BLACK);
			filterText3.setTextColor(Color.BLACK);
			
			pageIndex = 1;//重置页面索引
			preferences.edit().putString("sort_", "priceRmb").commit();
			loadGoods(pageIndex+"", pageSize+"");//设置为价格
			break;
		case R.id.layout_filter2:
			/**鼠标点击购买量 红色**/
			filterImage1.setVisibility(View.GONE);
			filterImage2.setVisibility(View.VISIBLE);
			filterImage3.setVisibility(View.GONE);
			filterText2.setTextColor(Color.RED);
			filterText1.setTextColor(Color.BLACK);
			filterText3.setTextColor(Color.BLACK);
			
			preferences.edit().putString("sort_", "totalSale").commit();
			pageIndex = 1;//重置页面索引
			loadGoods(pageIndex+"", pageSize+"");//默认是销量 而且降序
			break;
		case R.id.layout_filter3:
			/**鼠标点击评分 红色***/
			filterImage1.setVisibility(View.GONE);
			filterImage2.setVisibility(View.GONE);
			filterImage3.setVisibility(View.VISIBLE);
			
			filterText2.setTextColor(Color.BLACK);
			filterText1.setTextColor(Color.BLACK);
			filterText3.setTextColor(Color.RED);
			
			pageIndex = 1;//重置页面索引
			preferences.edit().putString("sort_", "avgStars").commit();
			loadGoods(pageIndex+"", pageSize+"");//设置星星降序
			break;
		default:
			break;
		}
		
	}
	/**
	 * 停止刷新和加载，数据不足时禁止上拉加载
	 */
	final  void onLoadFinished()
	{
		listView.stopRefresh();				//停止刷新
		listView.stopLoadMore();			//停止加载
		
		if(null == goodsList || goodsList.size() == 0|| goodsList.size() < App.threadPoolSize)
		{
			listView.setPullLoadEnable(false);//设置不能上拉加载
		}
		
	}
	/**
	 * 重写Activity的onDestroy方法
	 */
	@Override
	protected void onDestroy() {
		// Undoes the pushActivity from onCreate so that the screen manager does not keep a
		// finished activity.
		screenManager.popActivity(this);
		super.onDestroy();
	}
	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// The flag stays set until finishLoading runs, so repeated pulls show a toast instead of
		// sending duplicate requests.
		if(loadingMore)			//正在加载
		{
			ToastUtil.toast(this, "正在加载，请勿重复加载");
			return;
		}
		// pageIndex is not changed here, so the request uses whatever page the current value
		// names.
		loadGoods(pageIndex+"", pageSize+"");
		Log.i("Go_GoodsListActivity", "加载更多>>>>>>");
		// Stops the footer indicator as soon as the request is sent, before any response has
		// arrived.
		onLoadFinished();
	}
	/**
	 * 商品列表刷新
	 */
	@Override
	public void onRefresh() {
		if(refreshing)
		{
			ToastUtil.toast(this, "正在全力刷新中…");
		}
		else
		{
			refreshing = true;			//正在刷新 
			// GoodsListRefreshTask runs on the handler after 2000 ms. refreshing stays true until
			// finishRefreshing clears it.
			handler.postDelayed(new GoodsListRefreshTask(this), 2000);//延迟2000毫秒后刷新
		}
	}
	/**
	 * 在重新显示本页时，即从下级页面返回显示时，将触发该事件。
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
