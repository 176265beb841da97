// Stand-in for ShareSDK's cn.sharesdk.system.text.ShortMessage (a sharing service that no registry serves): the
// platform's name, for ShareSDK.getPlatform.
package cn.sharesdk.system.text;

public class ShortMessage {
	public static final String NAME = "ShortMessage";
}
