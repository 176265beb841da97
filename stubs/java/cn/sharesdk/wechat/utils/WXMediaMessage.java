// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (a WeChat message that no
// registry serves).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public Object mediaObject;
}
