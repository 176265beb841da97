/*
 * Builds the personal-center screen inside BaseUi2's content_layout. Its header switches on
 * App.currentUser between a block showing nickname and member number and a block with login and
 * register links. onClick drops fast repeat taps. It opens most pages only when a user is held and
 * otherwise hands the target class to LoginTipUtils. Logging out takes two steps: the logout link
 * opens a confirm dialog, and its confirm button calls logout(). On success, logout() clears both
 * the in-memory user and the stored login flag.
 */
package com.talretix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talretix.App;
import com.talretix.BaseUi2;
import com.talretix.R;
import com.talretix.activity.G_CommentActivity;
import com.talretix.activity.G_FavoritesActivity;
import com.talretix.activity.G_InviteFriendActivity;
import com.talretix.activity.G_MessageActivity;
import com.talretix.activity.G_OrderActivity;
import com.talretix.activity.G_OtherActivity;
import com.talretix.activity.G_PersonalInfoActivity;
import com.talretix.activity.LoginActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.RegistrationActivity;
import com.talretix.mView.EmbellishDialog;
import com.talretix.utils.DoubleOnclick;
import com.talretix.utils.LogUtils;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.UserInfo;
import com.talretix.webservice.IHttpRequest;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

/**
 * 个人中心
 */
public class GRZXView extends BaseUi2 implements View.OnClickListener {
	private TextView tv_nickname, tv_memberNum;
	TextView tv_logout;
	private static final String TAG = "GRZXView";
	private View headView;
	EmbellishDialog dialog;
	LinearLayout layout_unLogin, layout_login;
	/**
	 * Host activity. Both constructors set it before initUI, which inflates the layout, measures
	 * the screen and builds the dialog through it.
	 */
	private MainUi activity;;

	/**
	 * @param context
	 *            视图控件上下文
	 */
	public GRZXView(MainUi context) {
		super(context);
		activity = context;
		initUI(context);
	}

	/**
	 * @param context
	 *            视图控件上下文
	 * @param attrs
	 *            视图属性信息
	 */
	public GRZXView(MainUi context, AttributeSet attrs) {
		super(context, attrs);
		activity = context;
		initUI(context);
	}

	private void initDialog() {
		// Cancel only dismisses. Confirm starts logout() without dismissing here. Touches outside
		// are ignored, so one of the two buttons must be pressed.
		dialog = new EmbellishDialog(activity, 3,
				new EmbellishDialog.CancelButtonOnClickListener() {

					@Override
					public void cancelButtonOnClick() {
						dialog.dismiss();
					}
				}, new EmbellishDialog.ConfirmButtonOnClickListener() {

					@Override
					public void confirmButtonOnClick() {
						logout();
					}
				});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle("确定要退出登录？");
	}

	private void initUI(Context context) {
		d_cancel();
		View view = LayoutInflater.from(activity).inflate(
				R.layout.g_view_personal, null);
		layout_login = (LinearLayout) view
				.findViewById(R.id.layout_grzx_login);
		layout_login.setOnClickListener(this);
		layout_unLogin = (LinearLayout) view
				.findViewById(R.id.layout_grzx_unLogin);
		View v = view.findViewById(R.id.imageView_grzx_message);
		v.setOnClickListener(this);
		view.findViewById(R.id.textView_grzx_login).setOnClickListener(this);
		view.findViewById(R.id.textView_grzx_regist).setOnClickListener(this);

		view.findViewById(R.id.textView_grzx_favorite).setOnClickListener(this);
		view.findViewById(R.id.textView_grzx_comment).setOnClickListener(this);
		view.findViewById(R.id.textView_grzx_other).setOnClickListener(this);
		view.findViewById(R.id.textView_grzx_order).setOnClickListener(this);
		view.findViewById(R.id.textView_grzx_friend).setOnClickListener(this);
		tv_logout = (TextView) view.findViewById(R.id.textView_grzx_logout);
		tv_logout.setOnClickListener(this);
		tv_nickname = (TextView) view.findViewById(R.id.textView_grzx_nickname);
		tv_memberNum = (TextView) view
				.findViewById(R.id.textView_grzx_memberNum);
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Header height is 7/16 of the screen width with integer division, e.g. 1080 px wide gives
		// 7560 / 16 = 472 px. Both header blocks share these params, so swapping them keeps the
		// height.
		int w = dm.widthPixels * 7 / 16;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, w);
		layout_login.setLayoutParams(params);
		layout_unLogin.setLayoutParams(params);
		view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		// initHeadView needs every header field found above, and the dialog must exist before the
		// logout link can be clicked.
		initHeadView();
		initDialog();
		content_layout.addView(view);

	}

	/**
	 * 初始化view 每次登陆后都需要进行一次初始化
	 */
	public void initHeadView() {
		if (App.currentUser == null) {
			layout_login.setVisibility(View.GONE);
			layout_unLogin.setVisibility(View.VISIBLE);
			tv_logout.setVisibility(View.INVISIBLE);
		} else {
			layout_login.setVisibility(View.VISIBLE);
			layout_unLogin.setVisibility(View.GONE);
			tv_logout.setVisibility(View.VISIBLE);
			tv_nickname.setText(App.currentUser.getMemberNickname());
			tv_memberNum.setText(App.currentUser.getMemberNo());
		}
	}

	/**
	 * 注销
	 * 
	 */
	public void logout() {
		// Reads App.currentUser.getId() right away, so a user must be held. The link that leads
		// here is visible only when one is. Without a network it toasts and ends the progress
		// state at once.
		d_show();
		AjaxParams params = ReqRequest.getParamsLogout(App.currentUser.getId());
		if (!NetworkUtil.isNetWorking(activity)) {
			toast("网络连接失败");
			d_cancel();
		} else {
			http.requestPost("https://www.app.example/app/business/member/logout", params, new IHttpRequest() {
				@Override
				public void onSuccess(JSONObject object, String strMsg) {
					LogUtils.i(TAG, object.toString());
					// Any success callback counts as logged out, since the response body is only
					// logged and never checked. The logout link becomes GONE here, unlike
					// INVISIBLE in initHeadView.
					App.currentUser = null;
					UserInfo.setIsLogin(getContext(), false);
					layout_login.setVisibility(View.GONE);
					layout_unLogin.setVisibility(View.VISIBLE);
					tv_logout.setVisibility(View.GONE);
					d_cancel();
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					LogUtils.e(TAG, "Throwable" + t.toString() + "errorCode"
							+ errorNo + "Msg" + strMsg);
					// On failure the user stays in memory and the stored login flag is unchanged.
					toast("服务器连接失败");
					d_cancel();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		
		// Taps too close to the previous one are dropped before any id is checked.
		if (DoubleOnclick.isFastDoubleClick()) {
            return;
        }
        else {
            int id = v.getId();
            switch (id) {
            // 消息
            case R.id.imageView_grzx_message:
                // Messages, favorites, comments, orders and friend invites all need a held user.
                // Without one, the target class goes to LoginTipUtils.loginTip instead of being
                // opened.
                if (App.currentUser == null) {
                    LoginTipUtils.loginTip(activity, G_MessageActivity.class);
                } else {
                    activity.startActivityByClass(G_MessageActivity.class);
                }
                break;
            case R.id.textView_grzx_login:
                activity.startActivityByClass(LoginActivity.class);
                break;
            case R.id.textView_grzx_regist:
                activity.startActivityByClass(RegistrationActivity.class);
                break;
            // This block is visible only when a user is held, so it needs no check of its own.
            case R.id.layout_grzx_login:
                activity.startActivityByClass(G_PersonalInfoActivity.class);
                break;
            case R.id.textView_grzx_favorite:
                if (App.currentUser == null) {
                    LoginTipUtils.loginTip(activity, G_FavoritesActivity.class);
                } else {
                    activity.startActivityByClass(G_FavoritesActivity.class);
                }
                break;
            case R.id.textView_grzx_comment:
                if (App.currentUser == null) {
                    LoginTipUtils.loginTip(activity, G_CommentActivity.class);
                } else {
                    activity.startActivityByClass(G_CommentActivity.class);
                }
                break;
            case R.id.textView_grzx_other:
                activity.startActivityByClass(G_OtherActivity.class);
                break;
            case R.id.textView_grzx_order:
                if (App.currentUser == null) {
                    LoginTipUtils.loginTip(activity, G_OrderActivity.class);
                } else {
                    activity.startActivityByClass(G_OrderActivity.class);
                }
                break;
            case R.id.textView_grzx_friend:
                if (App.currentUser == null) {
                    LoginTipUtils.loginTip(activity,
                            G_InviteFriendActivity.class);
                } else {
                    activity.startActivityByClass(G_InviteFriendActivity.class);
                }
                break;
            case R.id.textView_grzx_logout:
                // Only asks for confirmation. logout() runs from the dialog's confirm button.
                dialog.showDialog();
                break;

            default:
                break;
            }
        }
		
		
	}

}
