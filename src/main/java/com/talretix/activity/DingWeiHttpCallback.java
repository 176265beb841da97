/*
 * Handles the reply to the automatic-location shop request for S_DingWeiActivity. An accepted
 * reply's datas string is cached under S_SHANGHU_INDEX_auto and passed to handleRefreshCircle. An
 * empty reply or a failed request falls back to the last cached string instead.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class DingWeiHttpCallback implements IHttpRequest {

	final S_DingWeiActivity activity;

    DingWeiHttpCallback( S_DingWeiActivity s_dingweiactivity )
    {
        activity = s_dingweiactivity;
    }

	public final void onFailure( Throwable throwable, int i, String s )
	{
	     LogUtils.i("S_DingWeiActivity", "商家 UI 请求 失败 !");
	     // On failure, a cached reply, if one exists, still refreshes the screen before the toast
	     // is shown and the loading dialog is dismissed.
	     String s1 = App.cacheManager.loadCache("S_SHANGHU_INDEX_auto");
	     if (s1 != null)
	     {
	         S_DingWeiActivity.handleRefreshCircle(activity, s1);
	     }
	     activity.showToast("服务器连接失败");
	     activity.dismissLoadingDialog();
	}

	public final void onSuccess(JSONObject e, String s)
	{
	     LogUtils.i("S_DingWeiActivity", "自动定位："+e.toString());
	     // Nothing below runs unless requestSwitch accepts the status string s.
	     if (activity.httpEngine.requestSwitch(activity, s))
	     {
	         String s1 = e.getString("datas");
	         // Null and empty datas are handled alike and reuse the last saved reply.
	         if (s1 == null || s1.equals(""))
	         {
	             String s2 = App.cacheManager.loadCache("S_SHANGHU_INDEX_auto");
	             LogUtils.i("S_DingWeiActivity", "下拉自动定位  请求数据为空");
	             LogUtils.i("S_DingWeiActivity", s2);
	             S_DingWeiActivity.handleRefreshCircle(activity, s2);
	         } else
	         {
	             // Caching before refreshing keeps the fallback up to date for the next failure or
	             // empty reply.
	             App.cacheManager.saveCache("S_SHANGHU_INDEX_auto", s1);
	             S_DingWeiActivity.handleRefreshCircle(activity, s1);
	         }
	     }
	}
}
