/*
 * Binds G_CommentActivity's store comment list to rows showing a shop name, date, text, three
 * separate score bars and a logo. Row views are reused through a StoreCommentHolder stored as the
 * view tag. Each row's alter text opens the store comment screen through
 * StoreCommentClickListener.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_StoreComment;
import com.talretix.mView.RoundedImageView;
import com.talretix.utils.G_Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * List adapter for store comments.
 */
final class StoreCommentAdapter extends BaseAdapter
{
    final G_CommentActivity activity;
    /**
     * The callback constructs this adapter with the activity's storeComments list, so rows
     * appended there show up after notifyDataSetChanged without a new adapter. Entries are cast to
     * G_StoreComment.
     */
    private List comments;

    public StoreCommentAdapter(G_CommentActivity g_commentactivity, List list1)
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
        G_StoreComment g_storecomment = (G_StoreComment)comments.get(i);
        StoreCommentHolder storecommentholder;
        if (view == null)
        {
            storecommentholder = new StoreCommentHolder(this);
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied. The holder's eight views are looked up only for a new row; a recycled row
            // reuses its tagged holder.
            view = LayoutInflater.from(activity.self).inflate(R.layout.g_item_comment_list_store, null);
            storecommentholder.storeNameText = (TextView)view.findViewById(R.id.textView_storeCommentList_store);
            storecommentholder.dateText = (TextView)view.findViewById(R.id.textView_storeCommentList_date);
            storecommentholder.contentText = (TextView)view.findViewById(R.id.textView_storeCommentList_content);
            storecommentholder.alterText = (TextView)view.findViewById(R.id.textView_storeCommentList_alter);
            storecommentholder.environmentBar = (RatingBar)view.findViewById(R.id.ratingBar_storeCommentList_environment);
            storecommentholder.serviceBar = (RatingBar)view.findViewById(R.id.ratingBar_storeCommentList_service);
            storecommentholder.qualityBar = (RatingBar)view.findViewById(R.id.ratingBar_storeCommentList_quality);
            storecommentholder.icon = (RoundedImageView)view.findViewById(R.id.imageView_storeCommentList_icon);
            view.setTag(storecommentholder);
        } else
        {
            storecommentholder = (StoreCommentHolder)view.getTag();
        }
        storecommentholder.storeNameText.setText(g_storecomment.getShopname());
        storecommentholder.dateText.setText(g_storecomment.getCriticsTimeRender());
        storecommentholder.contentText.setText(g_storecomment.getCriticsContent());
        // The environment, service and quality scores each go to their own bar. Every field, the
        // logo and the listener are reset on each bind, because a recycled row still shows its
        // previous store.
        storecommentholder.environmentBar.setRating(g_storecomment.getEnvironmentScores());
        storecommentholder.serviceBar.setRating(g_storecomment.getServicesScore());
        storecommentholder.qualityBar.setRating(g_storecomment.getQualityScore());
        ImageLoader.getInstance().displayImage(g_storecomment.getLogo(), storecommentholder.icon, G_Utils.getOptions(1));
        storecommentholder.alterText.setOnClickListener(new StoreCommentClickListener(this, g_storecomment, i));
        return view;
    }
}
