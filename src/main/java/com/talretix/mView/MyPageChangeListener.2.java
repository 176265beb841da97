package com.talretix.mView;

import android.support.v4.view.ViewPager;

import com.talretix.R;

class MyPageChangeListener implements ViewPager.OnPageChangeListener {
	final AdvertisementViews_Shop shop;
	MyPageChangeListener(AdvertisementViews_Shop shop) {
		this.shop=shop;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		// 1 is dragging and 2 is settling. A drag stops the timer. Settling restarts it, so the
		// next automatic turn comes a full 3 s after the swipe.
		switch (state) {
		case 1:// 手势滑动
			shop.stopPlay();// 开始滚动，暂停定时器
			break;
		case 2:// 界面切换中
			shop.stopPlay();
			shop.startPlay();// 重新启动定时器
			break;
		default:
			break;
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		// Page 0 copies item n-2, so the pager jumps to page n, which is the real item n-2. Page
		// n+3 copies item 1, so it jumps to page 3. Both jumps are unanimated, which keeps the
		// loop endless.
		if (pos == 0) {
			shop.viewPager.setCurrentItem(shop.IMAGE_COUNT, false);
			shop.currentItem = shop.IMAGE_COUNT;
		} else if (pos == shop.IMAGE_COUNT + 3) {
			shop.viewPager.setCurrentItem(3, false);
			shop.currentItem = 3;
		} else {
			shop.currentItem = pos;
		}
		// 设置圆点，用来适配无限轮播
		for (int i = 0; i < shop.dotViewsList.size(); i++) {
			shop.dotViewsList.get(i).setImageResource(R.drawable.dot_white);
		}
		
		// Dot index is pos - 2, with the edge copies mapped to their real items. For example, with
		// n = 5, page 7 lights dot 0 and page 1 lights dot 4. Fewer than 2 images means no dots
		// and nothing is lit.
		if(shop.IMAGE_COUNT>=4){
			if (pos == 2 || pos == shop.IMAGE_COUNT + 2) {
				// 第1个点
				shop.dotViewsList.get(0).setImageResource(R.drawable.dot_red);
			} else if (pos == 3 || pos == shop.IMAGE_COUNT + 3) {
				shop.dotViewsList.get(1).setImageResource(R.drawable.dot_red);
			} else if (pos == 0 || pos == shop.IMAGE_COUNT + 0) {
				shop.dotViewsList.get(shop.IMAGE_COUNT - 2).setImageResource(R.drawable.dot_red);
			} else if (pos == 1 || pos == shop.IMAGE_COUNT + 1) {
				shop.dotViewsList.get(shop.IMAGE_COUNT - 1).setImageResource(R.drawable.dot_red);
			} else {
				shop.dotViewsList.get(pos - 2).setImageResource(R.drawable.dot_red);
			}
		}else if(shop.IMAGE_COUNT==3){
			if (pos == 2 || pos == shop.IMAGE_COUNT + 2) {
				// 第1个点
				shop.dotViewsList.get(0).setImageResource(R.drawable.dot_red);
			} else if (pos == 3 || pos == shop.IMAGE_COUNT + 3 || pos==shop.IMAGE_COUNT-3) {
				shop.dotViewsList.get(1).setImageResource(R.drawable.dot_red);
			} else  if (pos == 1 || pos == shop.IMAGE_COUNT + 1) {
				shop.dotViewsList.get(2).setImageResource(R.drawable.dot_red);
			}
		}else if(shop.IMAGE_COUNT==2){
			if (pos == 0 || pos == 2 || pos==4) {
				// 第1个点
				shop.dotViewsList.get(0).setImageResource(R.drawable.dot_red);
			} else {
				shop.dotViewsList.get(1).setImageResource(R.drawable.dot_red);
			}
		}
	

	}

}
