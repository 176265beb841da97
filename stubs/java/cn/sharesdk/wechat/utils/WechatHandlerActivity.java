// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (a WeChat callback
// that no registry serves): the activity WeChat starts with its messages; none come here.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
