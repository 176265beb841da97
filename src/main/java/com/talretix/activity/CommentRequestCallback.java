/*
 * Handles the result of a comment-list request by writing directly into G_CommentActivity's fields
 * for the list that currentType selects (1 store, 2 goods). A failure or any status other than
 * "1000" keeps or creates an empty adapter, steps page back by one, stops the refresh and
 * load-more indicators and shows a toast. A "1000" status parses the datas array, replacing the
 * list on page 1 or appending to it on later pages. It then uses the total count to decide whether
 * another page may exist and enables pull-to-load to match. Every path ends by dismissing the
 * loading dialog.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.bean.G_GoodsComment;
import com.talretix.bean.G_StoreComment;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;

/**
 * Handles the comment list response; type 1 is store comments, type 2 is goods comments.
 */
final class CommentRequestCallback implements IHttpRequest
{
    final G_CommentActivity activity;

    CommentRequestCallback(G_CommentActivity g_commentactivity)
    {
        activity = g_commentactivity;
    }

    @Override
    public final void onFailure(Throwable throwable, int i, String s)
    {
        LogUtils.e("G_CommentActivity", (new StringBuilder("Throwable")).append(throwable.toString()).append("errorCode").append(i).append("Msg").append(s).toString());
        // When no adapter exists yet, an empty list and adapter are created and loading more is
        // switched off, so the list still gets a valid adapter. An existing adapter is simply
        // reattached with its current rows.
        if (activity.currentType == 1)
        {
            if (activity.storeAdapter == null)
            {
                activity.storeComments = new ArrayList();
                activity.storeAdapter = new StoreCommentAdapter(activity, activity.storeComments);
                activity.listView.setPullLoadEnable(false);
                activity.storeHasMore = false;
            }
            activity.listView.setAdapter(activity.storeAdapter);
        } else
        if (activity.currentType == 2)
        {
            if (activity.goodsAdapter == null)
            {
                activity.goodsComments = new ArrayList();
                activity.goodsAdapter = new GoodsCommentAdapter(activity, activity.goodsComments);
                activity.listView.setPullLoadEnable(false);
                activity.goodsHasMore = false;
            }
            activity.listView.setAdapter(activity.goodsAdapter);
        }
        // Decrements page on every failure, including a first load. Page 1 becomes 0, and a failed
        // load-more at page 3 leaves page at 2.
        activity.page = activity.page - 1;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.showToast("\u670D\u52A1\u5668\u8FDE\u63A5\u5931\u8D25");
        activity.dismissLoadingDialog();
    }

    @Override
    public final void onSuccess(JSONObject json, String s)
    {
        boolean flag = true;
        LogUtils.i("G_CommentActivity", json.toString());
        // Any status other than "1000", including null, takes this error path, and the response's
        // message field becomes the toast text.
        if (!"1000".equals(s))
        {
            if (activity.currentType == 1)
            {
                if (activity.storeAdapter == null)
                {
                    activity.storeComments = new ArrayList();
                    activity.storeAdapter = new StoreCommentAdapter(activity, activity.storeComments);
                    activity.listView.setPullLoadEnable(false);
                    activity.storeHasMore = false;
                } else
                if ("1002".equals(s))
                {
                    activity.listView.setPullLoadEnable(false);
                    activity.storeHasMore = false;
                }
                activity.listView.setAdapter(activity.storeAdapter);
            } else
            if (activity.currentType == 2)
            {
                if (activity.goodsAdapter == null)
                {
                    activity.goodsComments = new ArrayList();
                    activity.goodsAdapter = new GoodsCommentAdapter(activity, activity.goodsComments);
                    activity.listView.setPullLoadEnable(false);
                    activity.goodsHasMore = false;
                } else
                if ("1002".equals(s))
                {
                    activity.listView.setPullLoadEnable(false);
                    activity.goodsHasMore = false;
                }
                activity.listView.setAdapter(activity.goodsAdapter);
            }
            activity.page = activity.page - 1;
            activity.showToast(json.getString("message"));
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            activity.dismissLoadingDialog();
            return;
        }
        if (activity.currentType == 1)
        {
            // Page 1 replaces the list and builds a fresh adapter. Later pages append into the
            // same List the adapter already holds, so notifyDataSetChanged is enough to show the
            // new rows. This requires storeComments to be non-null whenever page is above 1.
            if (activity.page == 1)
            {
                activity.storeComments = JSON.parseArray(json.getString("datas"), G_StoreComment.class);
                activity.storeAdapter = new StoreCommentAdapter(activity, activity.storeComments);
                activity.listView.setAdapter(activity.storeAdapter);
                activity.listView.stopRefresh();
            } else
            {
                activity.storeComments.addAll(JSON.parseArray(json.getString("datas"), G_StoreComment.class));
                activity.storeAdapter.notifyDataSetChanged();
                activity.listView.stopLoadMore();
            }
            G_CommentActivity g_commentactivity = activity;
            // More pages are assumed only when the running total equals App.threadPoolSize times
            // page. With a size of 10 on page 2, 20 rows keep load-more on, while 17 rows mean the
            // page came back short and turn it off.
            if (activity.storeComments.size() != App.threadPoolSize * activity.page)
                flag = false;
            g_commentactivity.storeHasMore = flag;
            LogUtils.i("G_CommentActivity", (new StringBuilder("\u4E0B\u62C9\u5237\u65B0")).append(activity.storeHasMore).toString());
            activity.listView.setPullLoadEnable(activity.storeHasMore);
        } else
        if (activity.currentType == 2)
        {
            if (activity.page == 1)
            {
                // Uses the same replace-or-append rule as the store branch, applied to
                // goodsComments and goodsAdapter.
                activity.goodsComments = JSON.parseArray(json.getString("datas"), G_GoodsComment.class);
                activity.goodsAdapter = new GoodsCommentAdapter(activity, activity.goodsComments);
                activity.listView.setAdapter(activity.goodsAdapter);
                activity.listView.stopRefresh();
            } else
            {
                activity.goodsComments.addAll(JSON.parseArray(json.getString("datas"), G_GoodsComment.class));
                activity.goodsAdapter.notifyDataSetChanged();
                activity.listView.stopLoadMore();
            }
            G_CommentActivity g_commentactivity1 = activity;
            if (activity.goodsComments.size() != App.threadPoolSize * activity.page)
                flag = false;
            g_commentactivity1.goodsHasMore = flag;
            LogUtils.i("G_CommentActivity", (new StringBuilder("\u4E0B\u62C9\u5237\u65B0")).append(activity.goodsHasMore).toString());
            activity.listView.setPullLoadEnable(activity.goodsHasMore);
        }
        activity.dismissLoadingDialog();
    }
}
