/*
 * Adapter for the sort-option list of S_MenDianListViewMenuActivity_search; each row uses the
 * s_item_type_sort layout.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Context;

import com.talretix.R;

import java.util.List;

final class SearchSortAdapter extends CommonAdapter {

	final S_MenDianListViewMenuActivity_search activity;

	SearchSortAdapter(S_MenDianListViewMenuActivity_search activity, Context context, List data) {
		super(context, data, R.layout.s_item_type_sort);
		this.activity = activity;
	}

	@Override
	public void convert(com.d.a.a helper, Object item, int position) {
		// Each item must be a String; it is handed to the helper together with the textView1_sort
		// id.
		helper.a(R.id.textView1_sort, (String) item);
	}
}
