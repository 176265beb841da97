/*
 * Applies a page of merchant comments to the comment list activity. The reply's datas object
 * supplies total, which is stored as a string in totalCount, and criticList. On page 1 the list is
 * replaced and load-more is enabled; on later pages the new comments are appended, and then the
 * adapter is notified. onLoadFinished is called on both the success and the failure path.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanShangHuDetailsCritic;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/**
 * 商户评价列表请求回调
 */
final class ShangHuPingJiaListCallback implements IHttpRequest {
	final S_SHPingJiaListActivity pingJiaListActivity;

	ShangHuPingJiaListCallback(S_SHPingJiaListActivity pingJiaListActivity) {
		this.pingJiaListActivity = pingJiaListActivity;
	}

	@Override
	public final void onFailure(Throwable error, int statusCode, String msg) {
		LogUtils.i("S_SHPingJiaListActivity", "商户评价列表请求失败");
		// This undoes the increment made by load-more, so the failed page is asked for again;
		// after a failed refresh it drops from 1 to 0.
		pingJiaListActivity.pageIndex--;

		pingJiaListActivity.onLoadFinished();
		pingJiaListActivity.showToast("服务器连接失败");
		pingJiaListActivity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject result, String errorFlag) {
		if (S_SHPingJiaListActivity.httpEngine.requestSwitch(
				pingJiaListActivity.getApplicationContext(), errorFlag)) {
			String data = result.getString("datas");
			JSONObject datas = (JSONObject) JSON.parse(data);

			pingJiaListActivity.totalCount = datas.getString("total");
			LogUtils.i("S_SHPingJiaListActivity", "总数："
					+ pingJiaListActivity.totalCount);

			String criticList = datas.getString("criticList");

			if (pingJiaListActivity.pageIndex == 1) {
				pingJiaListActivity.comments = JSON.parseArray(criticList,
						S_BeanShangHuDetailsCritic.class);
				pingJiaListActivity.listView.setPullLoadEnable(true);
			} else {
				pingJiaListActivity.comments.addAll(JSON.parseArray(criticList,
						S_BeanShangHuDetailsCritic.class));
			}

			pingJiaListActivity.commentAdapter.notifyDataSetChanged();
		}

		pingJiaListActivity.onLoadFinished();
	}
}
