/*
 * Receives the requests that the ShareSDK base WechatHandlerActivity passes on from the WeChat
 * client. A request carrying a message starts this app through its own launcher intent. A
 * show-message request displays the extension info as a toast when the media object is an
 * app-extend object, and does nothing otherwise.
 */
package com.talretix.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */

public class WXEntryActivity extends WechatHandlerActivity {
	
	/**
	 * 处理微信向第三方应用发起的消息
	 * <p>
	 * 此处直接启动本应用
	 * 
	 * @param msg 微信请求数据对象
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		
	        //从微信客户端启动应用
	        String packageName = getPackageName();
	        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
	        startActivity(intent);
	}

	/**
	 * 处理微信发出的向第三方应用请求app message
	 * <p>
	 * 以Toast显示消息携带的扩展信息
	 * 
	 * @param msg 微信请求数据对象
	 */
	@Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
