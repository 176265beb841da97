// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ (a sharing service that no registry serves): the
// platform's name, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ {
	public static final String NAME = "QQ";

	public static class ShareParams extends Platform.ShareParams {
	}
}
