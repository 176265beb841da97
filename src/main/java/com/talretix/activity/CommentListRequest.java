/*
 * Receives the merchant comment list response for S_SHPingJiaListActivity and writes it back into
 * that activity's fields. Depending on pageIndex, the response either replaces or extends the
 * comments list. On failure it steps pageIndex back by one, shows a toast and ends the loading
 * state.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanShangHuDetailsCritic;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

/** 商户评价列表请求 */
final class CommentListRequest implements IHttpRequest {
	
	final S_SHPingJiaListActivity activity;
	
	CommentListRequest(S_SHPingJiaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {

		LogUtils.i("S_SHPingJiaListActivity", "商户评价列表请求失败");

		// Undoes one page step, so pageIndex 3 becomes 2 after a failed load.
		activity.pageIndex = activity.pageIndex - 1;

		activity.onLoadFinished();

		activity.showToast("服务器连接失败");

		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject result, String tag) {

		// The payload is read only when requestSwitch accepts the tag. onLoadFinished below still
		// runs either way, so the list's loading state always ends.
		if (S_SHPingJiaListActivity.httpEngine.requestSwitch(activity.getApplicationContext(), tag)) {

			JSONObject object = (JSONObject) JSON.parse(result.getString("datas"));

			activity.totalCount = object.getString("total");

			LogUtils.i("S_SHPingJiaListActivity", "总数：" + activity.totalCount);

			String criticList = object.getString("criticList");

			// Page 1 replaces the list and turns pull-to-load back on. Any later page appends to
			// the existing list, so comments must already be non-null beyond page 1.
			if (activity.pageIndex == 1) {

				activity.comments = JSON.parseArray(criticList,
						S_BeanShangHuDetailsCritic.class);

				activity.listView.setPullLoadEnable(true);
			} else {

				activity.comments.addAll(JSON.parseArray(criticList,
						S_BeanShangHuDetailsCritic.class));
			}

			activity.commentAdapter.notifyDataSetChanged();
		}

		activity.onLoadFinished();
	}
}
