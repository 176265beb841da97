/*
 * Opens Go_GoodDetailActivity for a tap on any hot goods row of JFSCAdapter, using that adapter's
 * context; position and id are not passed, so every row opens the same screen with no extras.
 */
package com.talretix.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.activity.Go_GoodDetailActivity;

final class JFSCItemClickListener implements AdapterView.OnItemClickListener {
    final JFSCAdapter adapter;

    JFSCItemClickListener(JFSCAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(adapter.context, Go_GoodDetailActivity.class);
		adapter.context.startActivity(intent);
    }
}
