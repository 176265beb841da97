/*
 * Builds a wallet-style screen inside the inherited content layout. It shows the user's nickname
 * and member number, a balance and an "hb" amount, and a twelve-cell grid of shortcuts that open
 * other activities. Each constructor calls init, which stores the MainUi in a static field and
 * then calls createAdapter; that inflates the layout, binds the widgets to static fields, wires
 * the click listeners and finally calls initData. initData loads the two amounts by POST request
 * or, when offline, from the "WDQB" cache entry, which a "1000" answer overwrites. The static
 * methods work only after an instance has bound the widgets, and they update the most recently
 * bound ones.
 */
package com.talretix.ui;

import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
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
import com.talretix.activity.Go_CarActivity;
import com.talretix.activity.MainUi;
import com.talretix.activity.WDQBHubiHistoryActivity;
import com.talretix.activity.WDQBHubiRankingActivity;
import com.talretix.activity.WDQBMyCardActivity;
import com.talretix.activity.WDQBPaymentHistoryActivity;
import com.talretix.activity.WDQBQuickPaymentActivity;
import com.talretix.mView.NoScrollGridView;
import com.talretix.utils.LogUtils;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.webservice.IHttpRequest;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Is its own grid item-click listener, so onItemClick receives the position of the tapped cell.
 */
public class WDQBView extends BaseUi2 implements AdapterView.OnItemClickListener {

	private static final String TAG = "WDQBActivity";
	public ScrollView scrollView_wdqb;//可以滑动屏幕的
	/**
	 * Set by initData from the live answer, or offline from its cache.
	 */
	public static String balance = "0";//帐户余额
	public static String balance2 = "0";//帐户呼币
	/**
	 * These static widgets are shared by every instance and are reassigned each time createAdapter
	 * runs.
	 */
	static TextView mText_money;//帐户余额
	static TextView mText_hb;//帐户呼币
	/**
	 * Keeps the intent built by the last accepted grid click; onItemClick overwrites it and never
	 * resets it.
	 */
	Intent intent = null;
	private static LinearLayout layout_money;//帐户余额
	private static LinearLayout layout_hb;//帐户呼币
	/**
	 * Parallel to mPicList: index i of both lists is grid cell i and case i in onItemClick.
	 */
	List<String> mList;//文字名字
	List<Integer> mPicList;//图片
	static TextView name_tv;//用户名
	static TextView VIP_tv;//会员编号
	private static ImageView xiaoxi_iv;//消息
	private static ImageView imageview1;//账户管理
	private static TextView im_1;
	private static TextView tv_1;
	public static final String noNetwork = "网络连接失败";
	/**
	 * Set by init before createAdapter runs, because the static initData and the click listeners
	 * all use it.
	 */
	static MainUi mContext;

	public WDQBView(MainUi mContext, AttributeSet attrs) {
		super(mContext, attrs);
		init(mContext);
	}

	public WDQBView(MainUi mContext) {
		super(mContext);
		init(mContext);
	}

	/**
	 * Fills the header and the two amounts. The path depends on login state, then network state,
	 * then the server's code.
	 */
	public static void initData() {
		initHeadView();
		d_cancel();
		// Every branch below dismisses this dialog: logged out, offline, request success and
		// request failure.
		mContext.showLoadingDialog();
		LogUtils.i(TAG, "钱包余额发出请求");
		if (App.currentUser != null) {
			name_tv.setText(App.currentUser.getMemberNickname());
			VIP_tv.setText(App.currentUser.getMemberNo());

		}
		if (App.currentUser == null) {
			LogUtils.i(TAG, "未登陆");
			d_cancel();
			mContext.dismissLoadingDialog();
		} else if (!NetworkUtil.isNetWorking(mContext)) {
			d_cancel();
			mContext.dismissLoadingDialog();
			String cacheString = App.cacheManager.loadCache("WDQB");
			if (cacheString != null) {
				LogUtils.i(TAG, cacheString);
				// Expects the cached text to have the shape of a full "1000" response, with
				// "money" and "hb" inside "datas".
				JSONObject objects = JSON.parseObject(cacheString);
				JSONObject datas = objects.getJSONObject("datas");
				String money = datas.getString("money");
				String hb = datas.getString("hb");
				balance = money;
				balance2 = hb;
				mText_money.setText(balance + "元");
				mText_hb.setText(balance2);
			}
		} else {
			String url = "https://www.shop.example/app/account/appGetMyMoneyAndHb";
			// The parameters are built from the current user's id; the answer arrives in the
			// callback below.
			http.requestPostHttps(mContext, url,
					ReqRequest.getParamsByToken(App.currentUser.getId()),
					new IHttpRequest() {

						@Override
						public void onSuccess(JSONObject response, String inputStr) {
							d_cancel();
							mContext.dismissLoadingDialog();
							LogUtils.i("iewna", "钱包余额 请求成功!" + url);
							LogUtils.i(TAG, "" + response);
							// Only "1003" and "1000" change anything; any other code just closes
							// the dialog and leaves the labels as they were.
							String code = response.getString("code");
							LogUtils.i(TAG, "code" + code);
							if (code.equals("1003")) {
								Log.d(TAG, "1003进来");
								// On "1003" the cached amounts are shown, but the static balance
								// and balance2 are not updated, unlike the offline branch.
								String cacheString = App.cacheManager
										.loadCache("WDQB");
								if (cacheString != null) {
									JSONObject objects = JSON.parseObject(cacheString);
									JSONObject datas2 = objects.getJSONObject("datas");
									String money2 = datas2.getString("money");
									String hb2 = datas2.getString("hb");
									mText_money.setText(money2 + "元");
									mText_hb.setText(hb2);
									name_tv.setText(App.currentUser
											.getMemberNickname());
									VIP_tv.setText(App.currentUser
											.getMemberNo());
								}

							} else if (code.equals("1000")) {
								Log.d(TAG, "1000进来");
								// Saves the whole response under "WDQB", which later feeds the
								// offline and "1003" paths.
								App.cacheManager.saveCache("WDQB",
										response.toString());
								JSONObject datas = response.getJSONObject("datas");
								balance = datas.getString("money");
								balance2 = datas.getString("hb");
								mText_money.setText(balance + "元");
								mText_hb.setText(balance2);

							}

						}

						@Override
						public void onFailure(Throwable error, int errorNo,
								String strMsg) {
							// On failure the labels keep whatever text they had before the
							// request.
							d_cancel();
							mContext.dismissLoadingDialog();

						}
					});

		}

	}

	/**
	 * When logged out, hides the header icons, amounts, name and number and shows tv_1 and im_1;
	 * when logged in, it does the reverse.
	 */
	public static void initHeadView() {
		if (App.currentUser == null) {
			xiaoxi_iv.setVisibility(View.GONE);
			imageview1.setVisibility(View.GONE);
			layout_money.setVisibility(View.GONE);
			layout_hb.setVisibility(View.GONE);
			name_tv.setVisibility(View.GONE);
			VIP_tv.setVisibility(View.GONE);
			tv_1.setVisibility(View.VISIBLE);
			im_1.setVisibility(View.VISIBLE);
		} else {
			xiaoxi_iv.setVisibility(View.VISIBLE);
			imageview1.setVisibility(View.VISIBLE);
			layout_money.setVisibility(View.VISIBLE);
			layout_hb.setVisibility(View.VISIBLE);
			name_tv.setVisibility(View.VISIBLE);
			VIP_tv.setVisibility(View.VISIBLE);
			tv_1.setVisibility(View.GONE);
			im_1.setVisibility(View.GONE);

		}
	}

	/**
	 * Sets the same visibility as initHeadView, but when logged in it also calls initData, which
	 * itself calls initHeadView first.
	 */
	public static void initHeadViewUi() {
		if (App.currentUser == null) {
			xiaoxi_iv.setVisibility(View.GONE);
			imageview1.setVisibility(View.GONE);
			layout_money.setVisibility(View.GONE);
			layout_hb.setVisibility(View.GONE);
			name_tv.setVisibility(View.GONE);
			VIP_tv.setVisibility(View.GONE);
			tv_1.setVisibility(View.VISIBLE);
			im_1.setVisibility(View.VISIBLE);
		} else {
			initData();
			xiaoxi_iv.setVisibility(View.VISIBLE);
			imageview1.setVisibility(View.VISIBLE);
			layout_money.setVisibility(View.VISIBLE);
			layout_hb.setVisibility(View.VISIBLE);
			name_tv.setVisibility(View.VISIBLE);
			VIP_tv.setVisibility(View.VISIBLE);
			tv_1.setVisibility(View.GONE);
			im_1.setVisibility(View.GONE);

		}
	}

	// 用gridview显示，所以要用adapter
	public void createAdapter() {
		// The labels and drawables are added in matching order. For example, index 6 "快捷支付" pairs
		// with kjgo2x and opens WDQBQuickPaymentActivity with TYPE 1.
		mList = new ArrayList<String>();
		mList.add("我的订单");
		mList.add("购物车");
		mList.add("收藏");
		mList.add("评价");
		mList.add("我的呼啦卡");
		mList.add("我的呼币");
		mList.add("快捷支付");
		mList.add("充值");
		mList.add("提现");
		mList.add("支付记录");
		mList.add("邀请好友");
		mList.add("账户管理");
		mPicList = new ArrayList<Integer>();
		mPicList.add(R.drawable.dingdanbag2x);
		mPicList.add(R.drawable.gocar2x);
		mPicList.add(R.drawable.shoucbag2x);
		mPicList.add(R.drawable.pingjiabag2x);
		mPicList.add(R.drawable.hula2x);
		mPicList.add(R.drawable.coins2x);
		mPicList.add(R.drawable.kjgo2x);
		mPicList.add(R.drawable.moneybag2x);
		mPicList.add(R.drawable.moneystack2x);
		mPicList.add(R.drawable.jilu2x);
		mPicList.add(R.drawable.yaoqhybag2x);
		mPicList.add(R.drawable.mimabag2x);
		// Inflated with no parent; it is attached to content_layout only near the end of this
		// method.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.activity_wdqb, null);
		name_tv = (TextView) view.findViewById(R.id.name_tv);
		VIP_tv = (TextView) view.findViewById(R.id.VIP_tv);
		layout_money = (LinearLayout) view.findViewById(R.id.layout_money);
		layout_hb = (LinearLayout) view.findViewById(R.id.layout_hb);
		xiaoxi_iv = (ImageView) view.findViewById(R.id.xiaoxi_iv);
		imageview1 = (ImageView) view.findViewById(R.id.imageview1);
		mText_money = (TextView) view.findViewById(R.id.money);
		mText_hb = (TextView) view.findViewById(R.id.hb);
		// These placeholders show until initData replaces them.
		mText_money.setText("0.00");
		mText_hb.setText("0.00");
		tv_1 = (TextView) view.findViewById(R.id.tv_1);
		im_1 = (TextView) view.findViewById(R.id.im_1);
		// Sets the same logged-in or logged-out visibility as initHeadView, before any listener or
		// data load.
		if (App.currentUser == null) {
			xiaoxi_iv.setVisibility(View.GONE);
			imageview1.setVisibility(View.GONE);
			layout_money.setVisibility(View.GONE);
			layout_hb.setVisibility(View.GONE);
			name_tv.setVisibility(View.GONE);
			VIP_tv.setVisibility(View.GONE);
			tv_1.setVisibility(View.VISIBLE);
			im_1.setVisibility(View.VISIBLE);
		} else {
			xiaoxi_iv.setVisibility(View.VISIBLE);
			imageview1.setVisibility(View.VISIBLE);
			layout_money.setVisibility(View.VISIBLE);
			layout_hb.setVisibility(View.VISIBLE);
			name_tv.setVisibility(View.VISIBLE);
			VIP_tv.setVisibility(View.VISIBLE);
			tv_1.setVisibility(View.GONE);
			im_1.setVisibility(View.GONE);

		}
		// Each header listener first checks the network and shows a toast when offline. Logged-out
		// users get a login tip naming the target class; logged-in users go straight to that
		// activity.
		imageview1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!NetworkUtil.isNetWorking(mContext)) {
					toast("网络连接失败");
				} else {
					if (App.currentUser == null) {
						LoginTipUtils.loginTip(mContext, G_OtherActivity.class);
					} else {
						mContext.startActivityByClass(G_OtherActivity.class);
					}

				}
			}
		});
		// The only listener with no network check: it always shows the login tip, with this view's
		// class as the target.
		im_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginTipUtils.loginTip(mContext, WDQBView.class);
			}
		});
		xiaoxi_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!NetworkUtil.isNetWorking(mContext)) {
					toast("网络连接失败");
				} else {
					if (App.currentUser == null) {
						LoginTipUtils.loginTip(mContext, G_MessageActivity.class);
					} else {
						mContext.startActivityByClass(G_MessageActivity.class);
					}

				}

			}
		});
		// The balance block opens the payment history, and the hb block below opens the hb
		// history, both through the animated start.
		layout_money.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!NetworkUtil.isNetWorking(mContext)) {
					toast("网络连接失败");
				} else {
					if (App.currentUser == null) {
						LoginTipUtils.loginTip(mContext, WDQBPaymentHistoryActivity.class);
					} else {
						startActivityByAniamtion(new Intent(mContext,
								WDQBPaymentHistoryActivity.class));
					}

				}

			}
		});
		layout_hb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!NetworkUtil.isNetWorking(mContext)) {
					toast("网络连接失败");
				} else {
					if (App.currentUser == null) {
						LoginTipUtils.loginTip(mContext, WDQBHubiHistoryActivity.class);
					} else {
						startActivityByAniamtion(new Intent(mContext,
								WDQBHubiHistoryActivity.class));
					}

				}

			}
		});
		scrollView_wdqb = (ScrollView) view.findViewById(R.id.scrollView_wdqb);
		// Turns off the fading edges on both axes of the scroll view.
		scrollView_wdqb.setHorizontalFadingEdgeEnabled(false);
		scrollView_wdqb.setVerticalFadingEdgeEnabled(false);
		NoScrollGridView gridview = (NoScrollGridView) view
				.findViewById(R.id.gridView_wdqb);
		gridview.setOnItemClickListener(this);
		// The adapter draws its cells from mPicList and mList, which are filled above.
		gridview.setAdapter(new WGridViewAdapter());
		content_layout.addView(view);
		// Must run last: initData writes to the static widgets, which are null until the
		// findViewById calls above have run on the first instance.
		initData();
	}

	public void init(MainUi mContext) {
		// Must come before createAdapter, because the listeners and initData read this static
		// context.
		WDQBView.mContext = mContext;
		d_cancel();
		createAdapter();
	}

	/**
	 * All twelve cases pass the same gate: offline shows a toast and returns, and logged out shows
	 * a login tip targeting WDQBView and returns. Otherwise the case builds an intent for its
	 * activity.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtils.i(TAG, "parent--->" + parent.getClass() + "");
		LogUtils.i(TAG, "position--->" + position + "");
		switch (position) {
		case 0:
			// 我的订单
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, G_OrderActivity.class);
				}

			}
			break;
		case 1:
			// 购物车
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, Go_CarActivity.class);
				}
			}
			break;
		case 2:
			// 收藏
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, G_FavoritesActivity.class);
				}

			}

			break;
		case 3:
			// 评价
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, G_CommentActivity.class);
				}
			}
			break;
		case 4:
			// 我的呼啦卡
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, WDQBMyCardActivity.class);
				}

			}
			break;
		case 5:
			// 我的呼币
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, WDQBHubiRankingActivity.class);
				}

			}
			break;
		case 6:

			// 快捷支付
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, WDQBQuickPaymentActivity.class);
					// Cases 6, 7 and 8 open the same activity and differ only by this extra: 1 for
					// cell 6, 3 for cell 7 and 2 for cell 8.
					intent.putExtra("TYPE", 1);
				}
			}
			break;
		case 7:

			// 充值
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, WDQBQuickPaymentActivity.class);
					intent.putExtra("TYPE", 3);
				}

			}
			break;
		case 8:
			// 提现
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, WDQBQuickPaymentActivity.class);
					intent.putExtra("TYPE", 2);
				}

			}
			break;
		case 9:
			// 支付记录
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, WDQBPaymentHistoryActivity.class);
				}

			}
			break;
		case 10:
			// 邀请好友
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);

					return;
				} else {
					intent = new Intent(mContext, G_InviteFriendActivity.class);
				}

			}
			break;
		case 11:
			// 账户管理
			if (!NetworkUtil.isNetWorking(mContext)) {
				toast("网络连接失败");
				return;
			} else {
				if (App.currentUser == null) {
					LoginTipUtils.loginTip(mContext, WDQBView.class);
					return;
				} else {
					intent = new Intent(mContext, G_OtherActivity.class);
				}

			}
			break;

		default:
			break;
		}
		// intent is null only until some case has built one; after that the field keeps its last
		// value.
		if (intent != null) {
			// The new-task flag is added to every launched intent before the animated start.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivityByAniamtion(intent);
		}

	}

	/**
	 * Serves mPicList's size as the cell count, a drawable id as each item and the position as
	 * each id.
	 */
	class WGridViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mPicList.size();
		}

		@Override
		public Object getItem(int position) {
			return mPicList.get(position);
		}

		@Override
		public long getItemId(int positon) {
			return positon;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled cell and its tagged holder when one is given, so the findViewById
			// lookups run only for newly inflated cells.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(
						WDQBView.this.getContext()).inflate(
						R.layout.wdqb_grid_item, null);
				holder.iv_wdqb_grid_item_pic = (ImageView) convertView
						.findViewById(R.id.iv_wdqb_grid_item_pic);
				holder.tv_wdqb_grid_item_name = (TextView) convertView
						.findViewById(R.id.tv_wdqb_grid_item_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Binds both parallel lists at the same position, so mList must be at least as long as
			// mPicList.
			holder.iv_wdqb_grid_item_pic.setImageResource(mPicList
					.get(position));
			holder.tv_wdqb_grid_item_name.setText(mList.get(position));

			return convertView;
		}

		/**
		 * Caches a cell's icon and label views; it is stored as the cell's tag.
		 */
		class ViewHolder {
			ImageView iv_wdqb_grid_item_pic;
			TextView tv_wdqb_grid_item_name;
		}

	}
}
