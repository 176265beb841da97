/*
 * Handles one page of comments for the comment screen. parseComments turns the "datas" array into
 * comment beans, replaces the activity's shared comments list on page 1 and appends to it on later
 * pages, and wraps that list in a new goods bean. onSuccess stores the bean, advances pageIndex
 * and refreshes the list view. On any code other than "1000" it stops further pull-loading.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import android.util.Log;

import com.talretix.bean.Go_Comment;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;
import java.util.List;

final class CommentRequestCallback2 implements IHttpRequest
{
  final Go_CommentActivity activity;

  CommentRequestCallback2(Go_CommentActivity activity)
  {
    this.activity = activity;
  }

  private Go_GoodsBean parseComments(JSONObject json)
  {
	Go_GoodsBean good = new Go_GoodsBean();
    JSONArray datas = json.getJSONArray("datas");
    if ((datas == null) || ("".equals(datas)))
    {
      Log.i("Go_CommentActivity", "json_arr_comments===================null");
      // Returning null leaves goodsBean null, so pageIndex is not advanced.
      return null;
    }

    List<Go_Comment> list_comment = new ArrayList<Go_Comment>();
    for (int i = 0; i < datas.size(); i++)
    {
      JSONObject item = (JSONObject)datas.get(i);
      Go_Comment comment = new Go_Comment();
      comment.setComment_user(item.getString("criticNickname"));
      
      comment.setComment_time(item.getString("criticTime"));
      
      comment.setComment_content(item.getString("criticContent"));
      
      // A missing or non-numeric "starNums" throws NumberFormatException out of the callback.
      comment.setStar_num(Integer.parseInt(item.getString("starNums")));
      
      list_comment.add(comment);
    }
    // Page 1 starts a fresh list, and later pages add to what is already shown.
    if (this.activity.pageIndex == 1)
      this.activity.comments.clear();
    this.activity.comments.addAll(list_comment);
    good.setComments(this.activity.comments);
    Log.i("Go_CommentActivity", "整体集合的长度>>>" + this.activity.comments.size());
    return good;
  }

  @Override
  public final void onFailure(Throwable error, int statusCode, String message)
  {
    Log.i("Go_CommentActivity", "请求失败>>>>>>>>>" + message);
    this.activity.dismissLoadingDialog();
  }

  @Override
  public final void onSuccess(JSONObject t, String errorCode)
  {
    Log.i("Go_CommentActivity", "评价数据" + t.toJSONString());
    if ("1000".equals(errorCode))
    {
      this.activity.goodsBean = parseComments(t);
      if (this.activity.goodsBean != null)
      {
    	  // pageIndex always points at the next page to fetch. After page 1 loads it becomes 2.
    	  this.activity.pageIndex = (1 + this.activity.pageIndex);
        this.activity.updateCommentList();
      }
    }
    else
    {
      // The end-of-list toast appears only after the first page, so an empty first page stays
      // silent.
      if (this.activity.pageIndex != 1)
      {
        this.activity.showToast("亲，已显示到底了哦~");
      }
      this.activity.listView.setPullLoadEnable(false);
    }
    // The load indicator is ended for every success reply, but not on failure.
    Go_CommentActivity.onLoadComplete(this.activity);
  }
}
