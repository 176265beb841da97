/*
 * Forwards each of the three view constructors unchanged to AdvertisementViews and adds nothing
 * else, so it behaves as its parent whether it is built in code or inflated from XML, with or
 * without a style.
 */
package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 详情页的轮播图(商品、门店、商户)：与AdvertisementViews相同，initUIData()传入BeanBinnal列表和类型，
 * 类型2、3、5单击打开大图
 */
public class AdvertisementViews_medium extends AdvertisementViews {

	public AdvertisementViews_medium(Context context) {
		super(context);
	}

	public AdvertisementViews_medium(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvertisementViews_medium(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
