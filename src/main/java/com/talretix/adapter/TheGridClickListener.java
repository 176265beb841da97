/*
 * Click listener set on each TheGridViewAdapter cell; its onClick body is empty.
 */
package com.talretix.adapter;

import android.view.View;

final class TheGridClickListener implements View.OnClickListener {
    final TheGridViewAdapter adapter;

    TheGridClickListener(TheGridViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
    }
}
