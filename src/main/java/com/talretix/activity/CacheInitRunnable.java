/*
 * Runnable that, when run, has the held activity's cache info provider initialise its cache infos.
 */
package com.talretix.activity;

final class CacheInitRunnable implements Runnable{
    final G_OtherActivity activity;

    CacheInitRunnable(G_OtherActivity otherModel) {
        activity = otherModel;
    }

    @Override
    public final void run() {
        activity.cacheInfoProvider.initCacheInfos();
    }
}
