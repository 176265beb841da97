/*
 * Shows a paged list of comments for one goods item, identified by the goodsId extra, in a
 * ZListView that supports pull-to-refresh and load-more. onCreate sets up the title bar and list
 * and then requests the first page. The loadingMore and refreshing flags block repeated gestures
 * while a request or refresh is pending, and the static helpers let outside callback objects clear
 * those flags. updateCommentList binds goodsBean's comments to a single adapter. finishLoading
 * stops the list indicators and turns off further paging when a page comes back short.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.Go_Comment;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.custom.CustomTitleSix;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表界面
 */

public class Go_CommentActivity extends BaseActivity implements IXListViewListener{

	Intent intent = null;
	List<Go_Comment> comments = new ArrayList<Go_Comment>();
	private CommentListAdapter adapter;
	ZListView listView;
	/**
	 * Page numbers start at 1; eight comments are requested per page.
	 */
	int pageIndex = 1;
	int pageSize = 8;
	/**
	 * True from the moment a request is posted until onLoadComplete clears it; onLoadMore refuses
	 * to start another request in between.
	 */
	boolean loadingMore = false;
	boolean refreshing = false;
	String goodsId,userId;
	Bundle extras;
	Go_GoodsBean goodsBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.go_activity_commentlist);
		screenManager.pushActivity(this);
		intent = getIntent();
		extras = intent.getExtras();
		
		CustomTitleSix bar = (CustomTitleSix)findViewById(R.id.custom_title6);
		bar.setTitleTxt("评价列表");
		bar.setIsLeftVisible(true);
		bar.setIsRightVisible(true);
		bar.setRightBack(R.drawable.edit_red);
		
		bar.onclick(new CommentTitleCallback(this));
		
		listView = (ZListView)findViewById(R.id.zlv_comment);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			}
		});
		 
		// A logged-out visitor gets the user id "guest".
		if(App.currentUser != null){
			userId = App.currentUser.getId();
		}else{
			userId = "guest";
		}
		
		// Requires the launching intent to carry extras with a goodsId; extras is used without a
		// null check.
		goodsId = extras.getString("goodsId");
		requestComments(goodsId, this.pageIndex,this.pageSize);
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
	final void requestComments(String goodsId,int pageIndex,int pageSize){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// Page index and size are sent as decimal strings, so page 1 of size 8 becomes "1" and
		// "8".
		net.tsz.afinal.http.AjaxParams params2 = ReqRequest.getParamsGo_Goods_Comments("", goodsId, pageIndex + "", pageSize + "");
		Log.i("Go_CommentActivity", "请求索引>>>>" + this.pageIndex);
		// The check reads the field this.pageIndex, not the pageIndex argument, and drops every
		// accumulated comment once the field reaches 10.
		if(this.pageIndex >= 10){
		    comments.clear();
        }
		// The flag is set before posting, so a load-more gesture during the round trip only shows
		// a toast.
		loadingMore = true;
		listView.mFooterView.show();
		httpEngine.requestPost("http://www.mall.example/app/business/goodsCritic/appFindGoodsCriticPageIner?", params2, new CommentRequestCallback2(this));
	}

	@Override
	public void onLoadMore() {

		if(loadingMore){
			ToastUtil.toast(this, "正在加载，请勿重复加载");
		}else{
			requestComments(goodsId, this.pageIndex, this.pageSize);
			Log.i("Go_CommentActivity", "加载更多>>>>>>");
			// finishLoading runs right after the request is issued, not when its response arrives,
			// so it checks the list size from before this page.
			finishLoading();
		}
	}
 
	@Override
	public void onRefresh() {
		if(refreshing){
			ToastUtil.toast(this, "正在全力刷新中…");
		}else{
			refreshing = true;
			// The refresh work runs 2000 ms later through CommentRefreshRunnable; refreshing stays
			// true until onRefreshComplete resets it.
			handler.postDelayed(new CommentRefreshRunnable(this), 2000);
		}
	}
	
	static Context getActivityContext(Go_CommentActivity activity){
		return activity;
	}

	/**
	 * 加载结束
	 */
	static void onLoadComplete(Go_CommentActivity activity){
		activity.loadingMore = false;
	}

	/**
	 * 刷新结束
	 */
	static void onRefreshComplete(Go_CommentActivity activity){
		activity.refreshing = false;
	}

	final void finishLoading(){
		listView.stopRefresh();
		listView.stopLoadMore();
		
		// With 5 comments and pageSize 8, 5 < 8, so pull-to-load is switched off; with exactly 8
		// it stays on.
		if(comments == null || comments.size() == 0 || comments.size()<this.pageSize){
			listView.setPullLoadEnable(false);
		}
	}
	
	/**
	 * 更新用户评论列表
	 */
	 
	protected final void updateCommentList(){
		
		// This local list shadows the comments field; the adapter is built from the bean's list,
		// while the size check below uses the field.
		List<Go_Comment> comments = goodsBean.getComments();
		// The adapter is created once and keeps the first list it receives; later calls only
		// notify it.
		if(adapter == null){
			adapter = new CommentListAdapter(this, comments);
		}
		// The adapter is attached to the list only when pageIndex equals 2; at any other value the
		// existing adapter is told its data changed.
		if(this.pageIndex == 2){
        	listView.setAdapter(adapter);
        }else{
        	Log.i("Go_CommentActivity", "适配器刷新");
            adapter.notifyDataSetChanged();
        }
		if(this.comments.size()<this.pageSize){
			listView.cancleFooterView();
		}
		
		this.finishLoading();
	}

	@Override
	public void onClick(View v) {
	}

}
