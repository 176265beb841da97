/*
 * Click handler for a goods row's alter text; it launches Go_WriteCommentActivity with that row's
 * comment as the goodsComment extra.
 */
package com.talretix.activity;

import android.content.Intent;
import android.view.View;

import com.talretix.bean.G_GoodsComment;

/**
 * Opens the comment editor for a goods comment.
 */
final class GoodsCommentClickListener
    implements android.view.View.OnClickListener
{
    final GoodsCommentAdapter adapter;
    private final G_GoodsComment comment;
    private final int position;

    GoodsCommentClickListener(GoodsCommentAdapter g_goodscommentadapter, G_GoodsComment g_goodscomment, int i)
    {
        adapter = g_goodscommentadapter;
        comment = g_goodscomment;
        position = i;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity.self, Go_WriteCommentActivity.class);
        intent.putExtra("goodsComment", comment);
        // The row index is saved on the activity before the launch with request code 2, so the
        // index is already set when that code's result comes back.
        adapter.activity.selectedPosition = position;
        adapter.activity.startActivityForResult(intent, 2);
    }
}
