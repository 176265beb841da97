/*
 * Touch listener for the store comment screen that hides the soft keyboard from the currently
 * focused view's window.
 */
package com.talretix.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talretix.App;

final class KeyboardHideTouchListener implements View.OnTouchListener {
    final G_StoreCommentActivity activity;

    KeyboardHideTouchListener(G_StoreCommentActivity g_StoreCommentActivity) {
        this.activity = g_StoreCommentActivity;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only with a focused view that has a window token does it hide the keyboard and return
        // that result, where true consumes the touch; otherwise it returns false so the touch
        // passes on.
        return (activity.getCurrentFocus() != null && activity.getCurrentFocus()
                .getWindowToken() != null) ? App.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS) : false;
    }
}
