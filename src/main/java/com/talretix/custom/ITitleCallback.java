/*
 * Receives taps from a title bar's left and right controls, with the tapped view.
 */
package com.talretix.custom;

import android.view.View;

public interface ITitleCallback {
    public void rightOnclick(View v);

    public void leftOnclik(View v);
}
