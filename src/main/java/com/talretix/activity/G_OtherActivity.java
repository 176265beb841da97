/*
 * Account-management screen: it shows the member number, nickname and app version, and sends taps
 * on its rows to other screens, a version check, cache clearing or logout. Cache work runs off the
 * main thread through CacheInfoProvider, and results come back as messages to handler2, which
 * VersionsUpdate also reports to. Clearing has two stages: queryCacheFile posts to a main-looper
 * handler, which deletes the cache directory and forwards that message's data to handler2 as what
 * 3. Logout and nickname saving check connectivity first, then send a POST whose response goes to
 * a separate callback object.
 */
package com.talretix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.CacheInfo;
import com.talretix.custom.CustomTitleSix;
import com.talretix.mView.EmbellishDialog;
import com.talretix.utils.CacheInfoProvider;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.VersionsUpdate;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Vector;

/**
 * 
 * @Title 其他界面
 */
public class G_OtherActivity extends BaseActivity {

	private TextView vipNumberText;
	EditText nicknameEdit;
	TextView cacheSizeText;
	private TextView versionText;
	private TextView modifyPhoneText;
	private CustomTitleSix titleBar;
	private ScrollView scrollView;
	private VersionsUpdate versionsUpdate;
	Context activityContext;
	/** 使用回调机制调用自动更新 */
	@SuppressLint("HandlerLeak")
	Handler handler2 = new CacheInfoHandler(this);
	/**
	 * Built in onCreate with handler2; the cache-clear worker thread and its main-looper handler
	 * both call into it, so it must be set before the clear row can be tapped.
	 */
	CacheInfoProvider cacheInfoProvider;
	public static boolean isDialogShowing = false;
	/**
	 * Reassigned by both the cache-clear and logout rows, so it holds whichever confirmation was
	 * opened last.
	 */
	EmbellishDialog dialog;
	Vector<CacheInfo> cacheInfos;

	/**
	 * 通过反射调用系统接口释放存储空间，结果回调到指定Handler
	 */
	static void freeStorage(Handler handler, Context context) {
		// freeStorageAndNotify is looked up by reflection; if lookup or invocation throws, the
		// exception is only printed and nothing is rethrown to the caller.
		try {
			PackageManager packageManager = context.getPackageManager();
			Method method = packageManager.getClass()
					.getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
			String path = Environment.getDataDirectory().getPath();
			StatFs fs = new StatFs(path);
			long blockSize = fs.getBlockSize();
			// Requests the whole data partition size minus one byte, e.g. 1,000,000 blocks of 4096
			// bytes gives 4,096,000,000 - 1 = 4,095,999,999; the int block count is promoted to
			// long by the long blockSize, so the product does not overflow.
			Long freeSize = fs.getBlockCount() * blockSize - 1L;
			(new Object[2])[0] = freeSize;
			method.invoke(packageManager, freeSize, new ClearCacheObserver(handler));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改昵称
	 */
	static void saveNickname(G_OtherActivity activity) {
		// Offline, only a toast is shown and no loading dialog is opened.
		if (!NetworkUtil.isNetWorking(activity)) {
			ToastUtil.toast(activity, "网络连接失败");
		} else {
			// The loading dialog opens before the request is queued; OtherActivityRequestCallback
			// receives the response with this activity.
			activity.showLoadingDialog();
			// Sends the nickname as typed, untrimmed, with the current user's id; App.currentUser
			// is dereferenced without a check, so a logged-in user is a precondition.
			Map<String, String> paramsNickname = ReqRequest.getParamsNickname(App.currentUser.getId(),
					activity.nicknameEdit.getText().toString());
			LogUtils.i("G_OtherActivity", paramsNickname.toString());
			httpEngine.requestPostHttps(activity, "https://www.shop-api.example/app/business/member/modifyinfo",
					paramsNickname, new OtherActivityRequestCallback(activity));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_other);
		ScreenManager.getScreenManager().pushActivity(this);
		activityContext=this;
		scrollView = (ScrollView) this.findViewById(R.id.scrollview_1);
		// On any finger-down in the scroll view the soft keyboard is hidden; returning false
		// leaves the event unconsumed, so the view still scrolls.
		scrollView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (getCurrentFocus() != null
							&& getCurrentFocus().getWindowToken() != null) {
						App.inputMethodManager
								.hideSoftInputFromWindow(getCurrentFocus()
										.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
					}

				}
				return false;
			}

		});

		// VersionsUpdate and CacheInfoProvider are both given handler2, so their results arrive on
		// the same handler.
		versionsUpdate = new VersionsUpdate(this, false, handler2);
		cacheInfoProvider = new CacheInfoProvider(handler2, this);
		titleBar = (CustomTitleSix) findViewById(R.id.title_login);
		titleBar.setTitleTxt("账户管理");
		titleBar.setLeftBack(R.drawable.backblack2x);
		titleBar.setIsRightVisible2(false);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new TitleCallbackWithCancel(this));
		cacheSizeText = (TextView) findViewById(R.id.TextView_other_cacheSize);
		versionText = (TextView) findViewById(R.id.TextView_other_version);
		vipNumberText = (TextView) findViewById(R.id.TextView_other_VIP_number);
		nicknameEdit = (EditText) findViewById(R.id.TextView_other_VIP_name);
		modifyPhoneText = (TextView) findViewById(R.id.TextView_other_Modify_phone);
		versionText.setText("V"+versionsUpdate.getVersionName());
		// With no logged-in user, the member number and nickname keep their layout text.
		if (App.currentUser != null) {
			vipNumberText.setText(App.currentUser.getMemberNo());

			nicknameEdit.setText(App.currentUser.getMemberNickname());
		}
		findViewAndBindClick(R.id.layout_other_cacheClear);
		findViewAndBindClick(R.id.layout_other_feedback);
		findViewAndBindClick(R.id.layout_other_update);
		findViewAndBindClick(R.id.layout_other_aboutUs);
		findViewAndBindClick(R.id.name_up).setOnTouchListener(new NicknameTouchListener(this));
		findViewAndBindClick(R.id.layout_other_Modify);
		findViewAndBindClick(R.id.layout_other_Modify_loginpwd);
		findViewAndBindClick(R.id.layout_other_Paypwd);
 		findViewAndBindClick(R.id.layout_other_take);
		findViewAndBindClick(R.id.exitlogin);

		// The background cache work starts last, after every field above has been assigned.
		new Thread(new CacheInitRunnable(this)).start();
	}

	/**
	 * 注销
	 */
	public final void logout() {
		// Without a logged-in user there is no session to end, so nothing is sent.
		if (App.currentUser == null) {
			return;
		}
		AjaxParams params = ReqRequest.getParamsLogout(App.currentUser.getId());
		// Offline, only a toast appears and no logout request is sent.
		if (NetworkUtil.isNetWorking(activityContext)) {
			httpEngine.requestPost("https://www.shop-api.example/app/business/member/logout", params,
					new LogoutRequestCallback(this));
		} else {
			ToastUtil.toast(this, "网络连接失败");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	
		case R.id.layout_other_Modify:
			startActivityByClass(G_AlterPhoneActivity.class);
			break;
			case R.id.layout_other_Modify_loginpwd:
			startActivityByClass(G_AlterPasswordActivity.class);
			break;
		case R.id.layout_other_Paypwd:
			// Without a user the tap is ignored.
			if (App.currentUser == null) {
				break;
			}
			// A pay-password flag of "0" opens a non-cancelable prompt whose confirm button leads
			// to the quick-payment screen, while the other button's listener does nothing; any
			// other value, null included, goes to password management.
			if("0".equals(App.currentUser.getIsHavaPayPasswd())){
				  EmbellishDialog dialog = new EmbellishDialog(activityContext, 1,
				    	new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						},
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							startActivityByClass(WDQBQuickPaymentActivitySecound.class);
							}
						});
				dialog.setCancelable(false);
				dialog.setTitle("提示");
				dialog.setContent("您没有设置支付密码，请到《快捷支付》，绑定银行卡设置支付密码！");
				dialog.show();	
			}else{
			startActivityByClass(WDQBPasswordManagementActivity.class);
			}
			break;
				
		case R.id.layout_other_take:
			startActivityByClass(G_AddressActivity.class);
			break;
		case R.id.layout_other_cacheClear:
			   dialog = new EmbellishDialog(this, 3,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					},
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 进行缓存清理
							new Thread(new Runnable() {

								@Override
								public void run() {
									Handler temp = new Handler(Looper.getMainLooper(),
											new Handler.Callback() {

												@Override
												public boolean handleMessage(
														Message msg) {
													// Only what 1 triggers deletion; the new message
													// reuses the queried data bundle under what 3 so
													// handler2 receives the same data.
													if (msg.what == 1) {
														cacheInfoProvider
																.deleteCacheDir();
														Message msg2 = new Message();
														msg2.what = 3;
														msg2.setData(msg
																.getData());
														handler2
																.sendMessage(msg2);
													}
													return false;
												}

											});
									cacheInfoProvider.queryCacheFile(temp);

								}
							}).start();

						}
					});
			// Tapping outside does not close the confirmation.
			dialog.setCanceledOnTouchOutside(false);

			dialog.setTitle("提醒");
			dialog.setContent("是否确定清理缓存？");
			dialog.showDialog();

			break;
		case R.id.layout_other_feedback:
			startActivityByClass(G_FeedbackActivity.class);
			break;
		case R.id.layout_other_update:
			versionsUpdate.getVersion();
			break;
		case R.id.layout_other_aboutUs:
			startActivityByClass(G_AboutUsActivity.class);
			break;
		case R.id.exitlogin:
			 // The confirm button calls logout, which itself returns early when no user is logged
			 // in.
			 dialog = new EmbellishDialog(activityContext,
					3, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					},  new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							logout();
						}
					}
			);
		      dialog.setCanceledOnTouchOutside(false);
			  dialog.setTitle("确定要退出登录？");
			  dialog.show();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Removes the entry pushed in onCreate before the superclass tears the activity down.
		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

	
	/**
	 * Touches the views leave unconsumed land here; on a finger-down with a focused window the
	 * result of hiding the keyboard is returned instead of the superclass handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtils.i("G_OtherActivity", "sdsa");
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			LogUtils.i("G_OtherActivity", "sdsa2");
		    // 隐藏软键盘
		    if (((Activity) activityContext).getCurrentFocus() != null
		      && ((Activity) activityContext).getCurrentFocus()
		        .getWindowToken() != null) {
		    	LogUtils.i("G_OtherActivity", "sdsa3");
		    	return App.inputMethodManager.hideSoftInputFromWindow(((Activity) activityContext).getCurrentFocus()
		      .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		    }

		  }
		return super.onTouchEvent(event);
	}

	
}
