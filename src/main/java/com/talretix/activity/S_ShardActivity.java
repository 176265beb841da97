/*
 * Presents the share-platform grid as a full-width window, starts shares through ShareSDK and
 * grants coins after a share. onCreate fills the grid with a ShareGridAdapter, builds the prompt
 * dialog and posts a share query with a ShardInfoRequest callback. shareByOneKey and shareToQQ
 * both report share outcomes to a ShareActionListener. onShareResult maps a platform name to its
 * share type code, posts that code through rewardShare with a CoinGiftRequest callback, and shows
 * the prompt with that platform's coin count. Any touch that reaches the activity itself closes
 * it.
 */
package com.talretix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.mView.EmbellishDialog;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.HttpEngine;
import com.talretix.webservice.ReqRequest;

/**
 * <br>功能简述: 分享平台列表
 *
 */
public class S_ShardActivity extends BaseActivity
{
    private GridView shareGrid;
    TextView selectedTextView;

    EmbellishDialog promptDialog;

    /**
     * Each code is posted unchanged by rewardShare; onShareResult picks the code that matches the
     * platform name it receives.
     */
    String qqShareType = "20";
    String qzoneShareType = "30";
    String wechatShareType = "40";
    String wechatMomentsShareType = "50";
    String smsShareType = "10";

    /**
     * The coin counts for each platform are concatenated into the success prompt by onShareResult.
     */
    String qqCoins;
    String qzoneCoins;
    String wechatCoins;
    String wechatMomentsCoins;
    String smsCoins;
    String shareTitle;

    boolean enabled = true;

    /**
     * 处理分享回调：按平台赠送呼币并提示
     *
     * @param activity 分享页
     * @param message obj 为分享平台名称
     */
    static void onShareResult(S_ShardActivity activity, Message message)
    {
        // Only the five names below trigger a reward. Any other name is only logged, and a null
        // obj throws at the first equals.
        String platformName = (String) message.obj;
        LogUtils.i("S_ShardActivity", "分享回调" + platformName);
        if (platformName.equals("Wechat"))
        {
            // The prompt text does not depend on the reward request; it uses the stored coin count
            // for the platform.
            activity.rewardShare(activity.wechatShareType);
            activity.promptDialog.setContent("分享成功，犒劳您" + activity.wechatCoins + "个呼币，拿去任性吧~");
            activity.promptDialog.show();
        }
        else if (platformName.equals("WechatMoments"))
        {
            activity.rewardShare(activity.wechatMomentsShareType);
            activity.promptDialog.setContent("分享成功，犒劳您" + activity.wechatMomentsCoins + "个呼币，拿去任性吧~");
            activity.promptDialog.show();
        }
        else if (platformName.equals("QQ"))
        {
            activity.rewardShare(activity.qqShareType);
            activity.promptDialog.setContent("分享成功，犒劳您" + activity.qqCoins + "个呼币，拿去任性吧~");
            activity.promptDialog.show();
        }
        else if (platformName.equals("QZone"))
        {
            activity.rewardShare(activity.qzoneShareType);
            activity.promptDialog.setContent("分享成功，犒劳您" + activity.qzoneCoins + "个呼币，拿去任性吧~");
            activity.promptDialog.show();
        }
        else if (platformName.equals("ShortMessage"))
        {
            activity.rewardShare(activity.smsShareType);
            activity.promptDialog.setContent("分享成功，犒劳您" + activity.smsCoins + "个呼币，拿去任性吧~");
            activity.promptDialog.show();
        }
    }

    /**
     * 打开短信编辑界面
     *
     * @param activity 分享页
     * @param body 短信内容
     */
    static void sendSms(S_ShardActivity activity, String body)
    {
        // A smsto: address with no number opens the messaging app's compose screen with only the
        // body filled in, leaving the recipient to the user.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", body);
        activity.startActivity(intent);
    }

    /**
     * 点击赠送呼币
     * 
     * @param shareType 不同平台分享类型 20:QQ 30:QQ空间 40:微信 50:朋友圈 10: 短信
     */

    final void rewardShare(String shareType)
    {
        // App.currentUser must be non-null here, since its id goes into the request parameters.
        httpEngine.requestPost("http://www.app-server.example/app/business/share",
                ReqRequest.getParamsGetShared(App.currentUser.getId(), shareType), new CoinGiftRequest(this));

    }

    /** 窗体引用 */
    private Window window = null;

    /**
     * This initializer runs when the instance is constructed, so App.currentUser must already be
     * set before this activity is created.
     */
    String shareText = "示例网APP强势来袭，注册送豪礼，一起做土豪吧。 邀请码【" + App.currentUser.getInviteCode()
            + "】http://www.app-server.example/app/share?code=" + App.currentUser.getInviteCode();

    /** 接受ShareSDK 分享回调 */
    @SuppressLint("HandlerLeak")
    Handler shareHandler = new ShareResultHandler2(this);

    /**
     * <br>功能简述: 一键分享
     * 
     * @param platform 分享平台名称，为空时由用户在面板中选择
     * @param inviteCode 邀请码
     */
    public final void shareByOneKey(String platform, String inviteCode)
    {
        OnekeyShare oks = new OnekeyShare();

        // 通知栏标题
        oks.setNotification(R.drawable.ic_launcher, "示例网");
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle("示例网APP强势来袭");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("示例网APP强势来袭，注册送豪礼，一起做土豪吧。 邀请码【" + inviteCode
                + "】 http://www.app-server.example/app/share?code=" + inviteCode);
        // 分享图片
        oks.setImagePath("http://img1.imgtn.bdimg.com/it/u=2511098528,4072414767&fm=116&gp=0.jpg");
        // site是分享此内容的网站名称，仅在朋友、微信、QQ空间使用
        oks.setSite("示例网");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用，否则可以不提供
        oks.setSiteUrl("http://www.app-server.example/app/share?code=" + inviteCode);
        // 不使用静默分享
        oks.setSilent(false);
        if (platform != null)
        {
            oks.setPlatform(platform);
        }
        // The customizer and listener are attached before show, so they apply to whichever
        // platform the share goes to.
        oks.setShareContentCustomizeCallback(new ShareImageCustomizer(this));
        oks.setCallback(new ShareActionListener(this));// 启动监听
        oks.show(this);
    }

    /**
     * <br>功能简述: QQ 点对点分享
     * 
     * @param inviteCode 邀请码
     */
    public final void shareToQQ(final String inviteCode)
    {
        QQ.ShareParams sp = new QQ.ShareParams();
        // The QQ platform instance is fetched for this activity; the share goes straight to it
        // with no selection panel.
        Platform platform = ShareSDK.getPlatform(this, QQ.NAME);
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        sp.title = "示例网APP强势来袭";
        // text是分享文本，所有平台都需要这个字段
        sp.text = "示例网APP强势来袭，注册送豪礼，一起做土豪吧。 邀请码【" + inviteCode
                + "】 http://www.app-server.example/app/share?code=" + inviteCode;
        // The launcher icon is decoded into a Bitmap on each call and sent as image data, while
        // shareByOneKey sends an image address instead.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        sp.setImageData(bitmap);
        sp.titleUrl = "http://www.app-server.example/app/share?code=" + inviteCode; // 标题的超链接

        // The listener is set before share so that this share's outcome reaches a
        // ShareActionListener.
        platform.setPlatformActionListener(new ShareActionListener(this));
        platform.share(sp); // 执行分享
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s__shard);
        shareGrid = (GridView) findViewById(R.id.gridView1);
        shareGrid.setAdapter(new ShareGridAdapter(this));
        selectedTextView = (TextView) findViewById(R.id.textView1_xz);
        promptDialog = new EmbellishDialog(this, 1, new ShardCancelListener(this),
                new ShardConfirmListener(this));
        // Because the dialog is not cancelable, back presses do not dismiss it; it closes through
        // its cancel or confirm listeners.
        promptDialog.setCancelable(false);
        promptDialog.setTitle("提示");

        // This request uses a new HttpEngine on the application context rather than the inherited
        // httpEngine, and it posts no parameters.
        new HttpEngine(getApplicationContext()).requestPost("http://www.app-server.example/app/business/share/query",
                null, new ShardInfoRequest(this));

        // 获取窗口对象
        window = getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.dialogWindowAnim);

        // The window is offset 100 pixels down from its gravity anchor, and its width is set to
        // the display width in pixels.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 100;
        // 宽度铺满屏幕
        wl.width = getWindowManager().getDefaultDisplay().getWidth();

        // 设置显示位置
        window.setAttributes(wl);
        // The page is pushed onto screenManager's stack here and popped in onDestroy.
        screenManager.pushActivity(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_s__shard, menu);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        screenManager.popActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches that no view in the window consumes land here and close the page; returning true
        // marks the event as handled.
        finishWithAnim();
        return true;
    }

}
