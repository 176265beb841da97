/*
 * Click handler for a store row's alter text; it opens G_StoreCommentActivity for that comment.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talretix.bean.G_StoreComment;

/**
 * Opens the store comment screen for a store comment.
 */
final class StoreCommentClickListener
    implements android.view.View.OnClickListener
{
    final StoreCommentAdapter adapter;
    private final G_StoreComment comment;
    private final int position;

    StoreCommentClickListener(StoreCommentAdapter g_storecommentadapter, G_StoreComment g_storecomment, int i)
    {
        adapter = g_storecommentadapter;
        comment = g_storecomment;
        position = i;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity.self, G_StoreCommentActivity.class);
        Bundle bundle = new Bundle();
        // The comment is sent as a Serializable under storeComment with a fixed type of "2". The
        // row index goes to selectedPosition before the launch with request code 1, which differs
        // from the goods editor's 2 so the two results can be told apart.
        bundle.putSerializable("storeComment", comment);
        bundle.putString("type", "2");
        adapter.activity.selectedPosition = position;
        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent, 1);
    }
}
