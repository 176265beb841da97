/*
 * Handles the reply to a comment submission for Go_WriteCommentActivity. The loading dialog closes
 * for every successful reply, and a non-"1000" code shows the server's message and keeps the form
 * open. On "1000", when goodsComment is set, its stars and text are updated from the form and
 * returned as "altered" with result code 2. The screen then closes.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;
import android.util.Log;

import com.talretix.webservice.IHttpRequest;

/**
 * @Description 写评论界面提交评论的网络请求回调
 */
final class WriteCommentRequestCallback implements IHttpRequest
{
	final Go_WriteCommentActivity activity;

	WriteCommentRequestCallback(Go_WriteCommentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, int errorCode, String message)
	{
		this.activity.showToast("服务器连接失败");
		this.activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(JSONObject response, String responseCode)
	{
		Log.i("Go_WriteCommentActivity", "Succcess........................");
		this.activity.dismissLoadingDialog();
		// 根据返回参数做出响应
		if (!"1000".equals(responseCode))
		{
			this.activity.showToast(response.getString("message"));
		}
		else
		{
			if (this.activity.goodsComment != null)
			{
				// getRating returns a float and the cast truncates it, so a rating of 3.5 is
				// stored as 3.
				this.activity.goodsComment.setStarNums((int) this.activity.ratingBar.getRating());
				this.activity.goodsComment.setCriticContent(this.activity.commentEdit.getText().toString());
				Intent intent = new Intent();
				intent.putExtra("altered", this.activity.goodsComment);
				this.activity.setResult(2, intent);
			}
			this.activity.showToast("感谢您的评论！");
			this.activity.finishWithAnim();
		}
	}
}
