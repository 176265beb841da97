/*
 * Autoplay tick run on the scheduler thread: under a lock on the pager it advances currentItem
 * when autoplay is on, then always posts to the handler to move the pager.
 */
package com.talretix.mView;

class SlideShowTask implements Runnable {
	
	final AdvertisementViews advertisementViews;

	SlideShowTask(AdvertisementViews advertisementViews) {
			this.advertisementViews = advertisementViews;
	}

	@Override
	public void run() {
		synchronized (this.advertisementViews.viewPager) {
				if (AdvertisementViews.isAutoPlay) {
					this.advertisementViews.currentItem =this.advertisementViews.currentItem + 1;
				}
				this.advertisementViews.handler.obtainMessage().sendToTarget();
		}
	}
}
