/*
 * Shows a fixed about-us screen with a titled header whose clicks go to an AboutUsTitleCallback,
 * and a phone text that opens the dialer.
 */
package com.talretix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;

/**
 * @Description: 关于我们
 */
public class G_AboutUsActivity extends BaseActivity {
    private CustomTitleTwo titleView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_aboutUs_tel:
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call, so no call permission is involved.
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:400-555-0100"));
                startActivity(phoneIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_activity_about_us);
        // Registered with screenManager here and removed in onDestroy, and the two calls must stay
        // paired.
        screenManager.pushActivity(this);
        titleView = (CustomTitleTwo) findViewById(R.id.title_aboutUs);
        titleView.setIsRightVisible(false);
        titleView.setTitleTxt("关于我们");
        titleView.onclick(new AboutUsTitleCallback(this));
        findViewAndBindClick(R.id.textView_aboutUs_tel);
    }

    @Override
    protected void onDestroy() {
        screenManager.popActivity(this);
        super.onDestroy();
    }
}
