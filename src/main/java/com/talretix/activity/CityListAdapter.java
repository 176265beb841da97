/*
 * Builds the city list from BeanLoad items with the s_sh_city_dingwei row layout, keeping the
 * SearchResultRequestCallback so each row's CityItemClickListener can reach its activity.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Context;

import com.talretix.R;
import com.talretix.bean.BeanLoad;

import java.util.List;

final class CityListAdapter extends CommonAdapter {
	final SearchResultRequestCallback cityPicker;

	CityListAdapter(SearchResultRequestCallback cityPicker, Context context, List list) {
		super(context, list, R.layout.s_sh_city_dingwei);
		this.cityPicker = cityPicker;
	}

	@Override
	public void convert(com.d.a.a viewHolder, Object item, int position) {
		// Items are cast to BeanLoad, so the list passed in must hold only BeanLoad objects.
		BeanLoad load = (BeanLoad) item;
		viewHolder.a(R.id.textView_s_type_name, load.name);
		viewHolder.a().setOnClickListener(new CityItemClickListener(this, load));
	}
	
}
