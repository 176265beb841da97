// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone (a sharing service that no registry serves): the
// platform's name, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
