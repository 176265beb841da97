/*
 * Loads the category list for Go_GoodsCategoryActivity. onSuccess turns the reply's datas array
 * into Go_Bean_Rmfl objects through parseCategories and stores them in activity.categories. The
 * first reply with data creates a CategoryListAdapter and attaches it; later replies only call
 * notifyDataSetChanged on it. A connection failure shows a toast and closes the loading dialog.
 */
package com.talretix.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.bean.Go_Bean_Rmfl;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;
import java.util.List;

final class CategoryListRequest implements IHttpRequest {
	final Go_GoodsCategoryActivity activity;

	CategoryListRequest(Go_GoodsCategoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int strMsg, String detailMsg) {
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject jsonobj, String strMsg) {
		Log.i("Go_GoodsCategoryActivity", "分类数据"+jsonobj);
		activity.categories = parseCategories(jsonobj);
		// A missing datas array yields null and an empty one an empty list; both return here
		// before the adapter is built or refreshed, leaving activity.categories null or empty.
		if(activity.categories == null || activity.categories.size()<=0) {
			return;
		}
		List<Go_Bean_Rmfl> categories = activity.categories;
		if(activity.categoryAdapter == null) {
			activity.categoryAdapter = new CategoryListAdapter(activity, categories);
			activity.categoryListView.setAdapter(activity.categoryAdapter);
		}
		activity.categoryAdapter.notifyDataSetChanged();
			
	}

	private static List<Go_Bean_Rmfl> parseCategories(JSONObject jsonObj) {
    	List<Go_Bean_Rmfl> list_categories = new ArrayList<Go_Bean_Rmfl>();
    	
    	// Fastjson's getJSONArray returns null when the key is absent, which leads to the null
    	// return below.
    	JSONArray json_arr_categories = jsonObj.getJSONArray("datas");
    	if(json_arr_categories == null || "".equals(json_arr_categories)) {
			return null;
		}
    	for(int i=0; i<json_arr_categories.size(); i++) {
    		Go_Bean_Rmfl category = new Go_Bean_Rmfl();
    		JSONObject json_obj_rmfl = (JSONObject) json_arr_categories.get(i);
    		// Server field names differ from the bean's: goodsImages fills classifyUrl and id
    		// fills classfyId.
    		category.classifyName = json_obj_rmfl.getString("classifyName");	//字段是classifyName
    		category.classifyUrl = json_obj_rmfl.getString("goodsImages");	//字段是goodsImages
    		category.classfyId = json_obj_rmfl.getString("id");	//字段是id
    		list_categories.add(category);
		}
		return list_categories;
	}

}
