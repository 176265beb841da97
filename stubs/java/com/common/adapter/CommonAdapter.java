// Stand-in for the outside adapter helper com.common.adapter.CommonAdapter (no registry serves
// it; the code's short name com.d.a.b is this class): a list adapter over a List<T> whose rows,
// all of one layout, are filled in by convert.
package com.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.d.a.a;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

	public Context mContext;
	protected List<T> mDatas;
	private final int mLayoutId;

	public CommonAdapter(Context context, List<T> datas, int layoutId) {
		mContext = context;
		mDatas = datas;
		mLayoutId = layoutId;
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		a holder = a.get(mContext, convertView, parent, mLayoutId);
		convert(holder, getItem(position), position);
		return holder.a();
	}

	public abstract void convert(a holder, T item, int position);
}
