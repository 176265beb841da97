// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (a WeChat message body that
// no registry serves).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	public String extInfo;
}
