/*
 * Handles the response to submitting a store comment. The constructor captures the three scores
 * sent with the request. On status 1000, with type "2" and an existing storeComment, the scores
 * are copied into that comment along with the current comment text and average price, and the
 * comment is returned as the "altered" result. Any 1000 status then thanks the user and closes the
 * screen; other statuses toast the server's message.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;

import com.talretix.utils.LogUtils;
import com.talretix.webservice.IHttpRequest;

final class CommentSubmitCallback implements IHttpRequest {
    final G_StoreCommentActivity activity;
    /**
     * The three scores are kept from the request, so the local comment matches what was sent, not
     * later field edits.
     */
    private final int qualityScore;
    private final int servicesScore;
    private final int environmentScore;

    CommentSubmitCallback(G_StoreCommentActivity g_StoreCommentActivity, int quality, int attitude,
            int environment) {
        activity = g_StoreCommentActivity;
        this.qualityScore = quality;
        this.servicesScore = attitude;
        this.environmentScore = environment;
    }

    @Override
    public final void onSuccess(JSONObject JE, String status) {
        if ("1000".equals(status)) {
            // Only type "2" with a non-null storeComment updates the local comment; other types go
            // straight to the thank-you and finish.
            if (activity.storeComment != null && "2".equals(activity.type)) {
                activity.storeComment.setQualityScore(qualityScore);
                activity.storeComment.setServicesScore(servicesScore);
                activity.storeComment.setEnvironmentScores(environmentScore);
                // The text and price are read from the fields when the response arrives, not when
                // the request was sent.
                activity.storeComment.setCriticsContent(activity.commentEdit.getText().toString());
                activity.storeComment.setConsumptionPerson((activity.avgPriceEdit.getText().toString()));
                // Result code 1 with the "altered" extra hands the updated comment back to
                // whichever screen started this one.
                activity.setResult(1, new Intent().putExtra("altered", activity.storeComment));
            }
            // The dialog is dismissed before finishing, so it is not left attached to a finished
            // activity.
            activity.dismissLoadingDialog();
            activity.showToast("感谢您的评论！");
            activity.finishWithAnim();
        } else {
            activity.showToast(JE.getString("message"));
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public final void onFailure(Throwable throwable, int errorCode, String msg) {
        LogUtils.e("G_StoreCommentActivity", "Throwable" + throwable.toString() + "errorCode" + errorCode
                + "Msg" + msg);
        activity.showToast("服务器连接失败");
        activity.dismissLoadingDialog();
    }
}
