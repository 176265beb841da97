/*
 * Passes both constructors through to BaseUi and leaves refresh and loadMore empty. createAdapter
 * returns null, so this view adds no list rows.
 */
package com.talretix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import com.talretix.BaseUi;

/** 
* 购物车
*/
public class GWCView extends BaseUi{ 

	/**
	 * @param context
	 *            视图控件上下文
	 */
	public GWCView(Context context) {
		super(context);
	}
	public GWCView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void refresh() {

	}

	@Override
	protected void loadMore() {

	}

	@Override
	public BaseAdapter createAdapter() {
		return null;
	}

}
