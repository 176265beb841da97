/*
 * Shows the user's shop reviews and goods reviews in two tabs that share one pull-to-refresh list
 * and one page counter. Switching tabs saves the page and scroll position of the tab being left
 * and restores those of the other tab. The server is called only when the tab has no data yet.
 * loadComments picks the address from currentType and either posts the request or, when offline,
 * rolls back the page change. An edited review returned from another screen replaces its row.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_GoodsComment;
import com.talretix.bean.G_StoreComment;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 * 
 * 
 */
public class G_CommentActivity extends BaseActivity implements
		IXListViewListener {
	private CustomTitleTwo titleView;
	private TextView storeTab, goodsTab;
	ZListView listView;
	StoreCommentAdapter storeAdapter;
	GoodsCommentAdapter goodsAdapter;
	List<G_StoreComment> storeComments;
	List<G_GoodsComment> goodsComments;
	/**
	 * Also selects which adapter and address loadComments uses.
	 */
	int currentType = 1;// 1:店;2:商品
	/**
	 * page belongs to the visible tab. selectedPosition must point at the row that was opened for
	 * editing.
	 */
	int page = 1,selectedPosition;
	/**
	 * Saved pages of the hidden tab, swapped with page on each tab change.
	 */
	private int goodsPage = 1, storePage = 1;
	private int goodsScrollPosition, storeScrollPosition;
	private String url = "http://www.shop.example/app/business/critic/appGetShopCritic";
	G_CommentActivity self = this;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.textView_commentList_title_store:
			// A disabled view delivers no clicks, so the active tab cannot be clicked again, and
			// the save-and-swap below runs only when the tab really changes.
			storeTab.setEnabled(false);
			goodsTab.setEnabled(true);
			goodsScrollPosition = listView.getFirstVisiblePosition();

			currentType = 1;
			goodsPage = page;
			page = storePage;

			// storeComments is read only when storeAdapter exists, so the list, still null before
			// the first load, is never touched.
			if (storeAdapter == null || storeComments.size() == 0) {
				showLoadingDialog();
				loadComments();
			} else {

				// Reattaches the kept adapter instead of reloading, with the load-more state that
				// tab last had.
				listView.setAdapter(storeAdapter);
				listView.setPullLoadEnable(storeHasMore);
				listView.setSelection(storeScrollPosition);

			}
			break;
		case R.id.textView_commentList_title_goods:
			storeTab.setEnabled(true);
			goodsTab.setEnabled(false);
			storeScrollPosition = listView.getFirstVisiblePosition();

			currentType = 2;
			storePage = page;
			page = goodsPage;
			if (goodsAdapter == null || goodsComments.size() == 0) {
				showLoadingDialog();
				loadComments();
			} else {

				listView.setAdapter(goodsAdapter);
				listView.setPullLoadEnable(goodsHasMore);
				listView.setSelection(goodsScrollPosition);

			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_comment);
		screenManager.pushActivity(this);
		titleView = (CustomTitleTwo) findViewById(R.id.title_comment);
		titleView.setTitleTxt("我的评价");
		titleView.setIsRightVisible(false);
		titleView.onclick(new CommentTitleCallback2(this));
		storeTab = (TextView) findViewAndBindClick(R.id.textView_commentList_title_store);
		goodsTab = (TextView) findViewAndBindClick(R.id.textView_commentList_title_goods);
		storeTab.setEnabled(false);
		goodsTab.setEnabled(true);
		listView = (ZListView) findViewById(R.id.listView_commentList);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		showLoadingDialog();
		loadComments();
	}

	private void loadComments() {
		switch (currentType) {
		case 1:
			// Both addresses take the same parameters; only the address changes with the tab.
			url = "http://www.shop.example/app/business/critic/appGetShopCritic";
			break;
		case 2:
			url = "http://www.shop.example/app/business/goodsCritic/appFindGoodsCriticPageIner";
			break;

		default:
			break;
		}
		AjaxParams params = ReqRequest.getParamsCommentList(App.currentUser.getId(),
				App.threadPoolSize + "", page + "");
		LogUtils.i("G_CommentActivity", params.toString());
		if (!NetworkUtil.isNetWorking(self)) {
			// When offline on a tab's first load, an empty adapter is still attached so the list
			// shows that tab, and loading more is turned off for it.
			if (currentType == 1) {
				if (storeAdapter == null) {
					storeComments = new ArrayList<G_StoreComment>();
					storeAdapter = new StoreCommentAdapter(self, storeComments);
					listView.setPullLoadEnable(false);
					storeHasMore = false;
				}
				listView.setAdapter(storeAdapter);
			} else if (currentType == 2) {
				if (goodsAdapter == null) {
					goodsComments = new ArrayList<G_GoodsComment>();
					goodsAdapter = new GoodsCommentAdapter(self, goodsComments);
					listView.setPullLoadEnable(false);
					goodsHasMore = false;
				}
				listView.setAdapter(goodsAdapter);
			}
			// Undoes the page++ of onLoadMore so that a later retry asks for the same page.
			// onRefresh watches for the 0 this can produce.
			page--;
			listView.stopRefresh();
			listView.stopLoadMore();
			ToastUtil.toast(self, "网络连接失败");
			dismissLoadingDialog();
		} else {
			// CommentRequestCallback handles the reply asynchronously.
			httpEngine.requestPost(url, params, new CommentRequestCallback(self));
		}

	}

	@Override
	public void onLoadMore() {
		page++;
		loadComments();
	}

	@Override
	public void onRefresh() {
		int previousPage = page;
		page = 1;
		loadComments();
		// Only the offline path can leave page at 0 here. With page 3, refresh sets 1,
		// loadComments drops it to 0, and 3 is put back.
		if (page == 0) {
			page = previousPage;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 修改后的评价替换列表中原来那条
		if (data != null && requestCode == 1) {
			// Request code 1 means a shop review and 2 a goods review. Any result code that comes
			// with data replaces the row at selectedPosition with the "altered" extra.
			storeComments.set(selectedPosition, (G_StoreComment) data.getSerializableExtra("altered"));
			storeAdapter.notifyDataSetChanged();
		} else if (data != null && requestCode == 2) {
			goodsComments.set(selectedPosition, (G_GoodsComment) data.getSerializableExtra("altered"));
			goodsAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	/**
	 * Load-more flags for each tab, reapplied to the list when a tab that has data is shown again.
	 */
	boolean storeHasMore=true,goodsHasMore=true;
}
