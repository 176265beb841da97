/*
 * Abstract LinearLayout base for screens hosted in MainUi. On construction it inflates a shell
 * layout that holds a content area and a progress overlay, and it creates an HttpEngine.
 * Subclasses put their views in content_layout, show and hide the overlay with d_show and
 * d_cancel, and start or finish activities through the host with paired transition animations. The
 * overlay and the engine are static, so each construction replaces them for every instance, and
 * the static d_cancel acts on the instance built last.
 */
package com.talretix;

import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talretix.activity.MainUi;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.HttpEngine;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseUi2 extends LinearLayout {

    private MainUi context;

    public RelativeLayout content_layout;
    public static HttpEngine http;
    public boolean isRequestting = false;
    private static final String TAG = "BaseUi";

    /**
     * Per-instance labels keyed by an id, written by setRefreshTime and read through
     * getRefreshTime, which supplies a default for ids never set.
     */
    public Map<String, String> refreshTime = new HashMap<String, String>();
    public static RelativeLayout process_layout;

    /**
     * An instance must be constructed first, because process_layout is only assigned in init and
     * is null until then.
     */
    public static void d_cancel() {
        process_layout.setVisibility(View.INVISIBLE);
    }

    public BaseUi2(MainUi context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseUi2(MainUi context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.baseui_layout1, this, true);
        Log.i(TAG, "baseui init>>>>>>>>>>>>>>>");
        process_layout = (RelativeLayout) findViewById(R.id.process_layout);
        content_layout = (RelativeLayout) findViewById(R.id.content_layout);

        http = new HttpEngine(getContext());
    }

    public void d_show() {
        // The overlay is raised above its siblings before it is shown, so it is drawn over
        // content_layout rather than hidden behind it.
        process_layout.bringToFront();
        process_layout.setVisibility(View.VISIBLE);
    }

    public void finishActivityByAniamtion() {
        // overridePendingTransition is called right after finish or startActivity, which is the
        // point where Android picks up the pending transition.
        context.finish();
        context.overridePendingTransition(R.anim.a_my_out_zoom1,
                R.anim.a_my_out_zoom2);
    }

    public String getRefreshTime(String id) {
        String result = refreshTime.get(id);
        // An unknown id falls back to a fixed label rather than null, so callers can display the
        // result directly.
        if (result == null) {
            result = "刚刚";
            return result;
        }
        return result;
    }

    public void setRefreshTime(String id, String time) {
        refreshTime.put(id, time);
    }

    public void startActivityByAniamtion(Intent i) {
        context.startActivity(i);
        context.overridePendingTransition(R.anim.a_my_in_scale_min_max1,
                R.anim.a_my_in_alpha_action2);
    }

    public void startActivityForResultByAniamtion(Intent i, int code) {
        context.startActivityForResult(i, code);
        context.overridePendingTransition(R.anim.a_my_out_zoom1,
                R.anim.a_my_out_zoom2);
    }

    public void toast(String s) {
        ToastUtil.toast(context, s);
    }
}
