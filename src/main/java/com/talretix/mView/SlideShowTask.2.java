package com.talretix.mView;

/**
 * 
 * 图片轮播任务
 * 
 * 
 */
class SlideShowTask implements Runnable {
	final  AdvertisementViews_Shop shop;
	SlideShowTask(AdvertisementViews_Shop shop) {
		this.shop = shop;
	}
	@Override
	public void run() {
		// Locking on the pager keeps the increment and the post together if two runs overlap.
		synchronized (shop.viewPager) {
			if (AdvertisementViews_Shop.isAutoPlay) {
				shop.currentItem++;
			}
			shop.handler.obtainMessage().sendToTarget();
		}
	}

}
