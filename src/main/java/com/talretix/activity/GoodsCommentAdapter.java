/*
 * Binds G_CommentActivity's goods comment list to rows showing a name, date, text, star rating and
 * image. Row views are reused through a GoodsCommentHolder stored as the view tag. Each row's
 * alter text opens the comment editor for that item through GoodsCommentClickListener.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_GoodsComment;
import com.talretix.mView.RoundedImageView;
import com.talretix.utils.G_Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * List adapter for goods comments.
 */
final class GoodsCommentAdapter extends BaseAdapter
{
    final G_CommentActivity activity;
    /**
     * The callback constructs this adapter with the activity's goodsComments list, so rows
     * appended to that list appear after notifyDataSetChanged without a new adapter. Entries are
     * cast to G_GoodsComment.
     */
    private List comments;

    public GoodsCommentAdapter(G_CommentActivity g_commentactivity, List list1)
    {
        super();
        activity = g_commentactivity;
        comments = list1;
    }

    public final int getCount()
    {
        return comments.size();
    }

    public final Object getItem(int i)
    {
        return comments.get(i);
    }

    public final long getItemId(int i)
    {
        // The position doubles as the id, so an id does not stay with an item when the list
        // changes.
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        G_GoodsComment g_goodscomment = (G_GoodsComment)comments.get(i);
        GoodsCommentHolder goodscommentholder;
        if (view == null)
        {
            goodscommentholder = new GoodsCommentHolder(this);
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied. The holder is filled once per new row and reused whenever the ListView
            // hands back a recycled view.
            view = LayoutInflater.from(activity.self).inflate(R.layout.g_item_comment_list_goods, null);
            goodscommentholder.nameText = (TextView)view.findViewById(R.id.textView_goodsComment_name);
            goodscommentholder.dateText = (TextView)view.findViewById(R.id.textView_goodsComment_date);
            goodscommentholder.contentText = (TextView)view.findViewById(R.id.textView_goodsComment_content);
            goodscommentholder.alterText = (TextView)view.findViewById(R.id.textView_goodsComment_alter);
            goodscommentholder.ratingBar = (RatingBar)view.findViewById(R.id.ratingBar_goodsComment_rating);
            goodscommentholder.icon = (RoundedImageView)view.findViewById(R.id.imageView_goodsComment_icon);
            view.setTag(goodscommentholder);
        } else
        {
            goodscommentholder = (GoodsCommentHolder)view.getTag();
        }
        goodscommentholder.nameText.setText(g_goodscomment.getGoodsName());
        goodscommentholder.dateText.setText(g_goodscomment.getCriticStrTime());
        goodscommentholder.contentText.setText(g_goodscomment.getCriticContent());
        goodscommentholder.ratingBar.setRating(g_goodscomment.getStarNums());
        // The texts, rating, image and listener are all set on every call, because a recycled row
        // still shows its previous item. A fresh listener captures the current item and position.
        ImageLoader.getInstance().displayImage(g_goodscomment.getImgUrl(), goodscommentholder.icon, G_Utils.getOptions(2));
        goodscommentholder.alterText.setOnClickListener(new GoodsCommentClickListener(this, g_goodscomment, i));
        return view;
    }
}
