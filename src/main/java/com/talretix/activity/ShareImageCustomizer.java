/*
 * Customizes one-key share content for S_ShardActivity. For each share it is asked to customize,
 * whatever the platform, it sets the image data to a bitmap decoded from the ic_launcher drawable.
 */
package com.talretix.activity;

import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.talretix.R;

public final class ShareImageCustomizer implements
        ShareContentCustomizeCallback {

    public ShareImageCustomizer(S_ShardActivity hAc) {
        this.activity = hAc;
    }

    final S_ShardActivity activity;

    @Override
    public final void onShare(Platform platform,
                               Platform.ShareParams paramsToShare) {
        paramsToShare.setImageData(BitmapFactory.decodeResource(
                activity.getResources(),
                R.drawable.ic_launcher));
    }
}
