/*
 * Stores discarded page views in one list per view type so pages can be reused. setViewTypeCount
 * must be called first, since both other methods index those lists and a type outside 0 to count-1
 * throws IndexOutOfBoundsException.
 */
package com.talretix.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面回收站：RecyclingPagerAdapter 销毁的页面按类型存放，创建新页面时取出重用
 */
public class RecycleBin {

	/** 每种类型一份废弃页面 */
	private List<List<View>> scrapViews = new ArrayList<List<View>>();

	/**
	 * 类型数，类型为 0 到 count-1
	 */
	public void setViewTypeCount(int count) {
		// Builds fresh lists, so any views stored before are dropped.
		scrapViews = new ArrayList<List<View>>();
		for (int i = 0; i < count; i++) {
			scrapViews.add(new ArrayList<View>());
		}
	}

	/**
	 * 取出一个该类型的废弃页面；没有时为null
	 */
	public View getScrapView(int position, int viewType) {
		List<View> scrap = scrapViews.get(viewType);
		// Takes the most recently added view of that type and removes it, so no stored view is
		// handed out twice.
		return scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
	}

	/**
	 * 存放一个已从父控件移除的页面
	 */
	public void addScrapView(View scrap, int position, int viewType) {
		scrapViews.get(viewType).add(scrap);
	}

	/**
	 * 显示中的页面归ViewPager所有，到 destroyItem 才交回，这里没有另外持有的页面
	 */
	public void scrapActiveViews() {
	}
}
