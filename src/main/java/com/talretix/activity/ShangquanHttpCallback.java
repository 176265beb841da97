/*
 * Handles the business-circle list reply for S_DingWeiActivity1. It parses datas into
 * shangquanList and preselects the first circle whose name equals activity.shangquan. It then
 * installs a new ShangquanAdapter on the grid. The loading dialog is dismissed on both success and
 * failure.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.BeanShangquan;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;

final class ShangquanHttpCallback implements IHttpRequest {

	final S_DingWeiActivity1 activity;

    ShangquanHttpCallback( S_DingWeiActivity1 s_dingweiactivity1 )
    {
        activity = s_dingweiactivity1;
    }

	public final void onFailure( Throwable throwable, int i, String s )
	{
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	public final void onSuccess(JSONObject e, String s)
	{
		if (activity.httpEngine.requestSwitch(activity.getApplicationContext(), s)) {
			String s1 = e.getString("datas");
			
			activity.shangquanList = JSON.parseArray(s1, BeanShangquan.class);
			if (activity.shangquanList != null) {
				for (int i = 0; i < activity.shangquanList.size(); i++) {
					BeanShangquan beanshangquan = activity.shangquanList.get(i);
					// circleName must be non-null. If no name matches, status and
					// selectedShangquan keep their earlier values.
					if (beanshangquan.circleName.equals(activity.shangquan)) {
						activity.status = i;
						activity.selectedShangquan = beanshangquan;
						break;
					}
				}
				activity.loader = new ShangquanAdapter(this, activity
						.getApplicationContext(), activity.shangquanList);
				activity.gridView.setAdapter(activity.loader);
			} else {
				// When nothing is parsed, the grid keeps its previous adapter.
				activity.shangquanList = new ArrayList();
			}
		}
		activity.dismissLoadingDialog();
	}
}
