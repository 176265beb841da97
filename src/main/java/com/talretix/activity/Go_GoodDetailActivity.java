/*
 * Shows one goods item's details. onCreate wires the title bar, ad view, text fields and buttons,
 * then posts goodsId and the user id to the detail endpoint, with GoodDetailRequest handling the
 * reply. showGoodsInfo and showComments fill the views from a Go_GoodsBean. onClick dispatches
 * buy, share, collect, see-more and write-comment taps; buy, share, collect and write-comment
 * first demand a login. The received intent is reused and retargeted for the share and see-more
 * screens. showAddedToCartDialog records in the "config" preferences that this user's cart holds
 * this item.
 */
package com.talretix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.Go_Comment;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.bean.User;
import com.talretix.custom.CustomTitleSix;
import com.talretix.mView.AdvertisementViews_medium;
import com.talretix.mView.CountDownDialog;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.List;

/**
 * 商品详情页
 */
public class Go_GoodDetailActivity extends BaseActivity  {

	/**
	 * The see-more and write-comment handlers read this field and do nothing while it is null.
	 */
	Go_GoodsBean goodsBean;;
	Intent intent = null;
	private TextView priceText;
	private TextView descText;
	SharedPreferences preferences;
	/**
	 * "0" makes the collect button send an add request with CollectRequest; any other value, null
	 * included, sends the "1" variant with CancelCollectRequest.
	 */
	String collectFlag;
	String goodsId;
	TextView noCommentText;
	private LinearLayout collectLayout;
	private ScrollView scrollView;
	private ListView commentListView;
	TextView collectText;
	private TextView nameText;
	private LinearLayout shareLayout;
	private CustomTitleSix titleBar;
	private RatingBar ratingBar;
	private AlertDialog dialog;
	AdvertisementViews_medium adViews;
	/**
	 * Incremented before each add-to-cart request is posted, so it counts attempts rather than
	 * confirmed additions.
	 */
	private int buyCount = 0;
	Context context = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_layout_spxq);
		screenManager.pushActivity(this);
		intent = getIntent();
		// The flag is added to the received intent itself; because share and see-more reuse this
		// object, it and its extras go along to those screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// The same "config" file receives the in-cart flag written by showAddedToCartDialog.
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		goodsId = getIntent().getStringExtra("goodsId");
		
		titleBar = (CustomTitleSix)findViewById(R.id.custom_title6);
		titleBar.setTitleTxt("商品详情");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(true);
		titleBar.setRightBack(R.drawable.shop_red_2x);
		
		User user = App.currentUser;
		titleBar.onclick(new GoodDetailTitleCallback(this));
		
		adViews = (AdvertisementViews_medium)findViewById(R.id.custom_vp);
		adViews.setFocusable(true);
		adViews.setFocusableInTouchMode(true);
		adViews.requestFocus();
		
		scrollView = (ScrollView)findViewById(R.id.sv_spxq);
		scrollView.scrollTo(0, 0);
		scrollView.smoothScrollTo(0, 0);
		
		nameText = (TextView)findViewById(R.id.tv_goods_name);
		ratingBar = (RatingBar)findViewById(R.id.rb_star_num);
		priceText = (TextView)findViewById(R.id.tv_price1);
		collectText = (TextView)findViewById(R.id.text_collect);
		LinearLayout buyLayout = (LinearLayout)findViewById(R.id.tv_buy_now);
		shareLayout = (LinearLayout)findViewById(R.id.tv_share);
		collectLayout = (LinearLayout)findViewById(R.id.tv_collect);
		descText = (TextView)findViewById(R.id.tv_des);
		commentListView = (ListView)findViewById(R.id.cus_lv);
		
		buyLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		// Tapping any comment row opens the full comment list, passing only goodsId.
		commentListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Go_GoodDetailActivity.this,Go_CommentActivity.class);
				intent.putExtra("goodsId", goodsId);
				startActivity(intent);
			}
		});
		findViewAndBindClick(R.id.tv_see_more);
		findViewAndBindClick(R.id.imageView_bi);
		
		noCommentText = (TextView)findViewById(R.id.tv_no_comment);
		
		// When no one is logged in, an empty user id is sent with the detail request.
		String userId = App.currentUser!=null?App.currentUser.getId():"";
		net.tsz.afinal.http.AjaxParams params2 = ReqRequest.getParamsGo_GoodsDetail_New(goodsId,userId);
		
		Log.i("Go_GoodDetailActivity", "goods_id>>>>>>>>>>>>>>>>>>>"+goodsId);
		
		httpEngine.requestPost("http://www.mall.example/app/business/storageGoods/appGetGoodsDetailByIdAndToken?", params2, new GoodDetailRequest(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.tv_buy_now:
			// Login is checked before goodsId, so a logged-out user sees the login prompt even
			// when goodsId is missing.
			if(App.currentUser == null){
				LoginTipUtils.loginTip(this,null);
			}else{
				if(goodsId == null){
					ToastUtil.toast(this, "商品信息出错，暂无法购买");
					break;
				}							
				buyCount ++;
				net.tsz.afinal.http.AjaxParams params2 = ReqRequest.getParamsGo_Add2Car(App.currentUser.getId(), goodsId);
				// The cart reply is handled by RefreshGoodDetailRequest.
				httpEngine.requestPost("http://www.mall.example/app/business/shoppingCar/insertShoppingCar?", params2, new RefreshGoodDetailRequest(this));
			}
			break;
		case R.id.tv_share:
			if(App.currentUser == null){
				LoginTipUtils.loginTip(this, Go_GoodDetailActivity.class);
			}else{
				// setClass retargets the reused intent, so the share screen receives every extra
				// this activity was started with, goodsId included.
				intent.setClass(Go_GoodDetailActivity.this, S_ShardActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tv_collect:
			if(App.currentUser == null){
				LoginTipUtils.loginTip(this, null);
			}else{
				// collectFlag is compared as a string; only the exact value "0" takes the add
				// branch.
				if("0".equals(collectFlag)){
					net.tsz.afinal.http.AjaxParams params2 = ReqRequest.getParamsGo_GoodsSave_New("1", goodsId,App.currentUser.getId(),"0");
					httpEngine.requestPost("http://www.mall.example/app/business/collect/appAddOrDelCollect", params2, new CollectRequest(this));
				}else{
					net.tsz.afinal.http.AjaxParams params2 = ReqRequest.getParamsGo_GoodsSave_New("1", goodsId,App.currentUser.getId(),"1");
					httpEngine.requestPost("http://www.mall.example/app/business/collect/appAddOrDelCollect", params2, new CancelCollectRequest(this));
				}
			}
			break;
		case R.id.tv_see_more:
			// The reused intent is retargeted even when goodsBean is null; in that case nothing is
			// started.
			intent.setClass(Go_GoodDetailActivity.this, Go_CommentActivity.class);
			Bundle bundle = new Bundle();
			if(goodsBean != null){
				// The image list must be non-null here, because its size is logged before the
				// bundle is built.
				Log.i("Go_GoodDetailActivity", "图片集合长度"+goodsBean.getImg_url().size());
				bundle.putString("goodsName", goodsBean.goods_name);
				bundle.putString("goodsId", goodsId);
				bundle.putString("logoImagUrl", goodsBean.goods_logo);
				intent.putExtras(bundle);
				startActivityWithAnim(intent);
			}
			break;
		case R.id.imageView_bi:
			
			if(goodsBean == null){
				break;
			}
			Bundle b = new Bundle();
			b.putString("goodsName", goodsBean.goods_name);
			b.putString("goodsId", goodsId);
			b.putString("logoImagUrl", goodsBean.goods_logo);
			
			// A logged-out user gets a login prompt carrying the target screen and the bundle; a
			// logged-in user goes straight to the write-comment screen.
			if(App.currentUser == null){
				//点击写评价跳转
				LoginTipUtils.loginTip(this, Go_WriteCommentActivity.class, b);
			}else {
				//已登录，点击写评价
				Intent intent = new Intent(getApplicationContext(), Go_WriteCommentActivity.class);
				intent.putExtras(b);
				startActivity(intent);
			}
			break;
		
		}
	}

	protected final void showGoodsInfo(Go_GoodsBean goodsBean){
		// The RMB price is parsed as a float and shown with two decimals, so "12.5" with hubi "30"
		// gives "¥12.50元+30呼币"; a null or non-numeric RMB price makes parseFloat throw.
		priceText.setText("¥"+String.format("%.2f", Float.parseFloat(goodsBean.getGoods_price_rmb()))+"元+"+goodsBean.getGoods_price_hubi()+"呼币");
		descText.setText(goodsBean.getGoods_desc()+"");
		nameText.setText(goodsBean.getGoods_name()+"("+goodsBean.getGoods_classfy()+")");
		float f;
		// A missing star count, or the literal text "null" in any case, counts as 0.
		if(goodsBean.getGoods_star_num() == null || "null".equalsIgnoreCase(goodsBean.getGoods_star_num())){
			f = 0;
		}else{
			f = Float.parseFloat(goodsBean.getGoods_star_num()); 
		}
		// The stars are rounded to a whole number before display, so 3.5 shows 4 stars and 3.4
		// shows 3.
		ratingBar.setRating(Math.round(f));
	}
	
	protected final void showComments(Go_GoodsBean goodsBean){
		List<Go_Comment> comments = goodsBean.getComments();
		
		// The comment list must be non-null; an empty list only reveals the no-comment text and
		// leaves the list view as it was.
		if(comments.size() == 0){
			noCommentText.setVisibility(View.VISIBLE);
		}else{
			noCommentText.setVisibility(View.GONE);
			
			// Each call builds a new adapter, replacing any earlier one.
			CommentListAdapter2 adapter2 = new CommentListAdapter2(this, comments);
			
			commentListView.setAdapter(adapter2);
			// Filling the list can move the scroll position, so the page is sent back to the top.
			scrollView.scrollTo(0, 0);
			scrollView.smoothScrollTo(0, 0);
		}
	}
	
	/**
	 * 提示商品已加入购物车，并记录该商品已在当前用户的购物车中
	 */
	void showAddedToCartDialog(){
		CountDownDialog countDownDialog = new CountDownDialog(this, 1);
		countDownDialog.setTitle("商品已成功放入购物车");
		countDownDialog.setContent("去购物车结算");
		countDownDialog.setCanceledOnTouchOutside(true);
		countDownDialog.showDialog(4);
		// The key joins "isInCar", the user id and goodsId, for example "isInCar" + "7" + "42"
		// gives "isInCar742"; a logged-in user is required, and commit writes synchronously.
		preferences.edit().putBoolean("isInCar" + App.currentUser.getId() + goodsId, true).commit();
	}
	
	@Override
	public void onBackPressed() {
		// While the dialog is showing, Back only dismisses it; otherwise it closes the activity.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
}
