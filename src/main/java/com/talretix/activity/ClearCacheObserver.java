/*
 * Package data observer that, once a removal completes, posts message 12 to the given handler
 * after one second, whether or not the removal succeeded.
 */
package com.talretix.activity;

import android.content.pm.IPackageDataObserver.Stub;
import android.os.Handler;

final class ClearCacheObserver extends Stub{
    private final Handler handler;

    ClearCacheObserver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {
        handler.sendEmptyMessageDelayed(12, 1000L);
    }
}
