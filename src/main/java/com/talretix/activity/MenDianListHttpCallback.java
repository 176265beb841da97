/*
 * Handles the reply for one page of the store list in S_HomeListViewMenuActivity. Type "1"
 * replaces menDians with the parsed page, and type "3" appends the page to it. On an accepted
 * reply, pageNo advances. The list's loading state is stopped on both success and failure.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.webservice.IHttpRequest;

final class MenDianListHttpCallback implements IHttpRequest {

	final S_HomeListViewMenuActivity activity;
	private final String type;

    MenDianListHttpCallback( S_HomeListViewMenuActivity s_homelistviewmenuactivity, String s )
    {
        activity = s_homelistviewmenuactivity;
        type = s;
    }

	public final void onFailure( Throwable throwable, int i, String s )
	{
	     activity.showToast("加载数据失败");
	     activity.dismissLoadingDialog();
	     S_HomeListViewMenuActivity.stopListViewLoading(activity);
	}

	public final void onSuccess(JSONObject e, String s)
	{
		 activity.dismissLoadingDialog();
		 if(activity.httpEngine.requestSwitch(activity.getApplicationContext(), s)){//请求判断
			 // pageNo advances on each accepted reply, so a later load-more asks for the page
			 // after this one.
			 activity.pageNo ++;
			 String data = e.getString("datas");
			 // Any other type leaves menDians unchanged but still advances pageNo.
			 if(type.equals("1"))
			 	activity.menDians = JSON.parseArray(data, S_BeanMenDian.class);
			 else if(type.equals("3"))
				activity.menDians.addAll(JSON.parseArray(data, S_BeanMenDian.class));
		     // A first page, which may be a new list, gets a new adapter; later pages only notify it.
		     if(activity.adapter == null || type.equals("1")){
				 activity.adapter = new MenDianListAdapter(activity, activity.menDians);
				 activity.listView.setAdapter(activity.adapter);
			 }else{
			     activity.adapter.notifyDataSetChanged();
			 }
		 }
		S_HomeListViewMenuActivity.stopListViewLoading(activity);
	}
}
