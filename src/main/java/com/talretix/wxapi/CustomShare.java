/*
 * Shares an invite code and its link through ShareSDK to WeChat friends, WeChat Moments, QQ, Qzone
 * or SMS, and reports each outcome to a caller's Handler. share picks the route from type: 2 goes
 * to QQShareOk, 3 goes to showOnekeyshare with Qzone fixed, and any other value builds webpage
 * params and sends them directly. Every route attaches a Listener, which posts a Message whose
 * arg1 codes the result and whose obj holds the platform name. The Handler is kept in the static
 * hander field, so each result goes to whichever Handler the latest share call stored.
 */
package com.talretix.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talretix.R;
import com.talretix.utils.LogUtils;

import java.util.HashMap;

/**
 * 自定义分享
 */
public class CustomShare
{
	private static final String TAG ="CustomShare";
	/**
	 * Only share writes this, and every Listener reads it when a callback fires rather than when
	 * the share starts, so direct calls to showOnekeyshare or QQShareOk report to whatever Handler
	 * share stored last.
	 */
	public static Handler hander;

	// 分享结果通过 hander 发送：arg1 为 1 错误、2 成功、3 取消，obj 为平台名
	static class Listener implements PlatformActionListener
	{

		@Override
		public void onCancel(Platform platform,int action)
		{
			LogUtils.i(TAG,"取消分享");
			System.out.println("取消分享" + platform.getName());
			Message msg = new Message();
			msg.arg1 = 3;
			msg.obj = platform.getName();
			// sendMessage queues the Message on the Handler's own Looper, so the receiver handles
			// the result on that thread whichever thread the SDK calls back on.
			hander.sendMessage(msg);
		}

		@Override
		public void onComplete(Platform platform,int action,HashMap<String,Object> res)
		{
			LogUtils.i(TAG,"分享成功");
			System.out.println("分享成功" + platform.getName());
			Message msg = new Message();
			msg.arg1 = 2;
			msg.obj = platform.getName();
			hander.sendMessage(msg);
		}

		/**
		 * The receiver gets only arg1 1 and the platform name; the throwable is not passed on.
		 */
		@Override
		public void onError(Platform platform,int action,Throwable throwable)
		{
			LogUtils.i(TAG,"分享错误"+platform.getName()+" "+platform.toString()+"  .... "+action);
			System.out.println("分享错误" + platform.getName());
			Message msg = new Message();
			msg.arg1 = 1;
			msg.obj = platform.getName();
			hander.sendMessage(msg);
		}

	}

	/**
	 * 分享之
	 * 
	 * @param context
	 * @param hander2 接收分享结果的Handler
	 * @param type 1 微信好友，2 QQ，3 QQ空间，4 微信朋友圈，其他为短信
	 * @param urlImage
	 * @param code 邀请码
	 */
	public static void share(Context context,Handler hander2,int type,String urlImage,String code)
	{
		// Stored before branching so that the QQ and Qzone routes, whose methods take no Handler,
		// report to this one too.
		hander = hander2;
		String msgtext = "";
		
		if(type == 2){
			QQShareOk(context,code);
			return;
		}else if(type == 3){
			showOnekeyshare(context,QZone.NAME,code);
			return;
		}

		// The invite code appears twice in the text, once in brackets and once as the query of the
		// link, and the same link serves as both site URL and share URL.
		Platform.ShareParams sp_wx = new Platform.ShareParams();
		sp_wx.setShareType(Platform.SHARE_WEBPAGE);
		sp_wx.setTitle("乐享汇APP强势来袭");
		msgtext = "乐享汇APP强势来袭，注册送豪礼，一起做土豪吧。 邀请码【"+code+"】 http://www.invite.example/app/share?code="+code;
		sp_wx.setText(msgtext);
		sp_wx.setSiteUrl("http://www.invite.example/app/share?code="+code);
		sp_wx.setSite("乐享汇APP强势来袭");
		sp_wx.setUrl("http://www.invite.example/app/share?code="+code);
		Platform weixin = null;
		// Example: type 1 picks Wechat, 4 picks WechatMoments, and any other value that gets here,
		// such as 0 or 5, falls back to ShortMessage.
		if (type == 1)
		{
			weixin = ShareSDK.getPlatform(Wechat.NAME);
		}
		else if(type==4){
			weixin = ShareSDK.getPlatform(WechatMoments.NAME);
		}
		else
		{
			weixin = ShareSDK.getPlatform(ShortMessage.NAME);
		}
		// 使用应用图标作为分享图片
		sp_wx.setImageData(BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher));
		weixin.setPlatformActionListener(new Listener()); // 设置分享事件回调
		weixin.share(sp_wx);

	}
	/**
	 * 一键分享
	 * 
	 * @param context
	 * @param paltname 指定平台，为 null 时由用户选择
	 * @param code 邀请码
	 */
	public static void showOnekeyshare(final Context context,String paltname,String code)
	{
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(
				R.drawable.ic_launcher,
				"乐享汇");
		oks.setTitle("乐享汇APP强势来袭");
		oks.setTitleUrl("http://www.invite.example/app/share?code="+code);
		oks.setText("乐享汇APP强势来袭，注册送豪礼，一起做土豪吧。 邀请码【"+code+"】 http://www.invite.example/app/share?code="+code);
		
		oks.setImagePath("http://img1.imgtn.bdimg.com/it/u=2511098528,4072414767&fm=116&gp=0.jpg");
		oks.setImageUrl(
				"http://www.invite.example/app/share?code="+code);
		oks.setUrl(
				"http://www.invite.example/app/share?code="+code);

		oks.setSite("乐享汇APP强势来袭");
		oks.setSiteUrl(
				"http://www.invite.example/app/share?code="+code);

		oks.setSilent(false);
		// With null no platform is fixed, so the one-key share view lets the user pick; share
		// passes QZone.NAME to skip that choice.
		if (paltname != null){
			oks.setPlatform(paltname);
		}

		// Called with the params for the chosen platform and replaces their image data with the
		// launcher icon, so the platform gets the icon whatever image path or URL was set above.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback()
		{
			@Override
			public void onShare(Platform platform,ShareParams paramsToShare)
			{
				// 统一使用应用图标作为分享图片
				paramsToShare.setImageData(BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher));
			}
		});

		// 操作后回调
		oks.setCallback(new Listener());

		// 显示分享视图
		oks.show(context);
	}
	/**
	 * QQ 分享
	 * 
	 * @param context
	 * @param code 邀请码
	 */
	public static void QQShareOk(Context context,String code)
	{

		// QQ uses its own params object with public fields: titleUrl makes the title open the
		// invite link, and the launcher icon decoded below is the image.
		QQ.ShareParams sp = new QQ.ShareParams();
		Platform plat = ShareSDK.getPlatform(context,QQ.NAME);
		sp.title = "乐享汇APP强势来袭";
		sp.text = "乐享汇APP强势来袭，注册送豪礼，一起做土豪吧。 邀请码【"+code+"】 http://www.invite.example/app/share?code="+code;
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
		sp.setImageData(bmp);
		sp.titleUrl = "http://www.invite.example/app/share?code="+code; // 标题的超链接

		plat.setPlatformActionListener(
				new Listener()); // 设置分享事件回调
		// 执行图文分享
		plat.share(sp);
	}
}
