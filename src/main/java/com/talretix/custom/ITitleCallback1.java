/*
 * Four-button callback: two left and two right handlers, each given the view that was tapped.
 */
package com.talretix.custom;

import android.view.View;

public interface ITitleCallback1 {
    public void rightOnclick(View v);
    public void rightOnclick1(View v);

    public void leftOnclik(View v);
    public void leftOnclik2(View v);
}
