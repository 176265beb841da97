/*
 * Handles the reply to the paged shop list of S_MenDianListViewMenuActivity_remtj and is built
 * with the mode of the request: "1" replaces the list and "3" appends a page. An accepted reply
 * advances pageIndex and rebuilds the list adapter through MendianListView.main_listview_data. A
 * rejected reply resets pageIndex to 1, empties the list in mode "1", and turns off
 * pull-to-load-more.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.ui.MendianListView;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;

final class ShopListPageCallback implements IHttpRequest {
	final S_MenDianListViewMenuActivity_remtj activity;
	private final String mode;

	ShopListPageCallback(S_MenDianListViewMenuActivity_remtj activity, final String mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onFailure(Throwable paramThrowable, int paramInt,
			String paramString) {
		// After a failed refresh pageIndex is 1; a failed load-more keeps it, so the retry asks for
		// the same page.
		if (!mode.equals("3")) {
			activity.pageIndex = 1;
		}
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject jsonObject, String paramString) {
		activity.dismissLoadingDialog();
		if (S_MenDianListViewMenuActivity_remtj.requestHelper.requestSwitch(activity.getApplicationContext(), paramString)) {
			// pageIndex moves to the next page once a page is accepted: a refresh sets it to 1,
			// and on success it becomes 2, which LoadMoreRunnable requests next.
			activity.pageIndex += 1;
			String datasStr;
			datasStr = jsonObject.f("datas");
			if (mode.equals("3")) {
				// Appending requires shopList to already hold the earlier pages from a mode "1"
				// load.
				activity.shopList.addAll(JSON.parseArray(datasStr,
						S_BeanMenDian.class));
			} else {
				activity.shopList = JSON.parseArray(datasStr,
						S_BeanMenDian.class);
			}

			activity.shopAdapter = MendianListView.main_listview_data(activity, activity.shopList, 1);
			activity.listView.setAdapter(activity.shopAdapter);

		} else {
			activity.pageIndex = 1;
			if (mode.equals("1")) {
				activity.shopList = new ArrayList<S_BeanMenDian>();
				activity.shopAdapter = MendianListView.main_listview_data(activity, activity.shopList, 1);
				activity.listView.setAdapter(activity.shopAdapter);
			}
			// Turning load-more off after a rejected reply stops further page requests until
			// something turns it back on.
			activity.listView.setPullLoadEnable(false);

		}
		// This runs after both accepted and rejected replies; onFailure does not call it.
		S_MenDianListViewMenuActivity_remtj.finishLoading(activity);
	}
}
