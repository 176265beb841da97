/*
 * Offers three ways to invite a friend with the user's invite code: a WeChat share through
 * CustomShare, an SMS draft, or the QR code screen. The invite code itself is also shown on the
 * page.
 */
package com.talretix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleSix;
import com.talretix.wxapi.CustomShare;

/**
 * 邀请好友
 */
public class G_InviteFriendActivity extends BaseActivity {
	
	private CustomTitleSix titleBar; 
	private TextView inviteCodeView;
	/**
	 * Built at construction from App.currentUser, so the user must be set before this activity is
	 * created; it is used only as the SMS body.
	 */
	private String inviteText = "乐享网APP强势来袭，注册送豪礼，一起做土豪吧。" + 
				" " + "邀请码【" + App.currentUser.getInviteCode() + "】" +
				"http://www.app-server.example/app/share?code=" + App.currentUser.getInviteCode(); 
	
	/**
	 * Passed to CustomShare to receive the results of the WeChat share.
	 */
	private Handler shareHandler = new ShareResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_invite_friend);
		screenManager.pushActivity(this);
		// layout
		titleBar = (CustomTitleSix) findViewById(R.id.title_inviteFriend);
		titleBar.setLeftBack(R.drawable.backblack2x);
		titleBar.setTitleTxt("邀请好友");
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new InviteFriendTitleCallback(this));
		// 设置邀请码
		inviteCodeView = (TextView) findViewById(R.id.textView_inviteFriend_inviteCode);
		inviteCodeView.setText(App.currentUser.getInviteCode());
		
		findViewAndBindClick(R.id.textView_inviteFriend_sms);
		findViewAndBindClick(R.id.textView_inviteFriend_wechat);
		findViewAndBindClick(R.id.textView_inviteFriend_QRcode);
	}
	
	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
			case R.id.textView_inviteFriend_wechat:
				CustomShare.share(this, shareHandler, 1, "我在使用乐享网手机客户端，随时随地线下享优惠送乐币，线上乐币当钱花，消费也能赚钱，快来加入乐享圈吧!", App.currentUser.getInviteCode());
				break;
			case R.id.textView_inviteFriend_sms:
				// The smsto: URI carries no number, so the messaging app opens with the body
				// filled in and the user picks the recipient.
				Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));   
				smsIntent.putExtra("sms_body", inviteText);
				startActivity(smsIntent);
				break;
			case R.id.textView_inviteFriend_QRcode:
				// Opens the screen that draws the same invite link as a QR code.
				startActivityByClass(G_InviteByQRCodeActivity.class);		
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
