/*
 * Screen for choosing a bank card for quick payment, or for starting quick-payment setup when the
 * user has none. onResume loads the card list over HTTPS when online; offline, it forces mode 0
 * and builds the views at once. The static mode field drives both the layout in initViews and the
 * next button's target in onClick. In mode 1 the card list is shown, and the order, type and
 * chosen card go on to ZF_QuickPaymentActivity. In mode 0 a setup prompt is shown, and next goes
 * to a pay-password screen.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.BankCardsAdapter;
import com.talretix.bean.BankCards;
import com.talretix.bean.G_Order;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.NoScrollListview;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.ToastUtil;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZF_QuickPaymentSelectCardActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	//标题栏
	private CustomTitleTwo titleBar;
	private Button nextButton;
	//是否设置过快捷支付（0：没有，1：有）
	public static int mode;
	//快捷支付银行卡列表显示
	private LinearLayout emptyLayout;
	private TextView infoText;
	private TextView noticeText;
	/**
	 * The card list; its selector and item-click listener are attached in initViews.
	 */
	NoScrollListview bankCardList;
	/**
	 * Read from the intent, defaulting to 2, and forwarded unchanged to ZF_QuickPaymentActivity in
	 * mode 1.
	 */
	private int type;
	BankCardsAdapter cardAdapter;
	/**
	 * Replaced with a new empty list on each online onResume; initDatas binds the adapter to
	 * whatever list is here when it runs.
	 */
	List<BankCards> cards;
	/**
	 * Static; set from the adapter's selected position just before the mode 1 next screen starts.
	 */
	public static BankCards selectedCard;
	/**
	 * Serializable order taken from the "order" extra and passed through to the payment screen.
	 */
	private G_Order order;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf_quick_payment_select_card_activity);

		type = getIntent().getIntExtra("type", 2);

        
		// Pushed onto ScreenManager here and popped in onDestroy; the two calls must stay paired.
		ScreenManager.getScreenManager().pushActivity(this);
		order = (G_Order) getIntent().getSerializableExtra("order");

	}

	@Override
	protected void onDestroy() {

		ScreenManager.getScreenManager().popActivity(this);
		super.onDestroy();
	}

	/**
	 * 绑定银行卡列表适配器
	 */
	static void initDatas(ZF_QuickPaymentSelectCardActivity activity) {
		activity.cardAdapter = new BankCardsAdapter(activity, activity.cards, 2);
		activity.bankCardList.setAdapter(activity.cardAdapter);
	}
	
	/**
	 * 初始化控件
	 */
	 final void initViews() {
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_quick_payment);

		bankCardList = (NoScrollListview) findViewById(R.id.noScrollListview_wdqb_quick_payment_bank_cards);
		infoText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_info);
		noticeText = (TextView) findViewById(R.id.tv_wdqb_quick_payment_bank_shuoming);
		bankCardList.setOnItemClickListener(this);
		bankCardList.setSelector(R.drawable.wdqb_grid_item_bg);
		
		nextButton = (Button) findViewById(R.id.button_wdqb_quick_payment_next);
		nextButton.setOnClickListener(this);
		emptyLayout = (LinearLayout) findViewById(R.id.linearLayout_wdqb_quick_payment_null);

		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int sWidth = dm.widthPixels;
		int sHeight = dm.heightPixels;
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Side margins are one twentieth of the screen width; for example, 1080 px gives 54 px on
		// each side.
		int x = sWidth / 20;
		lp.leftMargin = x;
		lp.rightMargin = x;
		// The empty-state layout gets a fixed height of 280 dp, converted to pixels, with the same
		// side margins.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitConversionUtils.dipTopx(this,280));
		lp1.leftMargin = x;
		lp1.rightMargin = x;
		emptyLayout.setLayoutParams(lp1);
		infoText.setLayoutParams(lp);
		
		titleBar.setTitleTxt("快捷支付");
		
		if (mode==1) {
			emptyLayout.setVisibility(View.GONE);
			bankCardList.setVisibility(View.VISIBLE);
			infoText.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setText("下一步");
		}else if (mode==0) {
			//第一次进来没有设置过快捷支付
			emptyLayout.setVisibility(View.VISIBLE);
			bankCardList.setVisibility(View.GONE);
			infoText.setVisibility(View.VISIBLE);
			infoText.setText("请先设置快捷支付");
			
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setText("设置快捷支付");
		}
		
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);

		titleBar.onclick(new QuickPaymentSelectCardTitleCallback(this));
	}
	 
	 @Override
		public void onClick(View v) {
		 	Intent mIntent;
			switch (v.getId()) {
				case R.id.button_wdqb_quick_payment_next: //下一步
					// mode is read at click time, not when the views were built.
					if (mode == 1) {
						mIntent = new Intent(this,ZF_QuickPaymentActivity.class);
						mIntent.putExtra("order", order);
						mIntent.putExtra("type", type);
						// The card comes from the adapter's selected position and is stored in the
						// static field for use after this screen.
						selectedCard = cards.get(cardAdapter.getSelectedPosition());
					}else{//如果是mode为0，即第一次进来，那就应该是设置快捷支付的页面
				        // Pay-password flag "1" goes to WDQBForgetCardPasswordActivity with TYPE
				        // 4; any other value goes to WDQBSetNewPayPasswordActivity with TYPE 6 and
				        // MODE 2.
				        if (App.currentUser.getIsHavaPayPasswd().equals("1")) {//说明有支付密码
							mIntent = new  Intent(this,WDQBForgetCardPasswordActivity.class);
							mIntent.putExtra("TYPE", 4);
						}else{
							//没有支付密码就应该先设置支付密码
							mIntent = new Intent(this, WDQBSetNewPayPasswordActivity.class);	//设置新的支付密码
							mIntent.putExtra("TYPE", 6);
							mIntent.putExtra("MODE", 2);
						}
					}
					// Each branch above assigns mIntent, so it is always set here.
					startActivityWithAnim(mIntent);
					break;

				default:
					break;
			}
		}

	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.noScrollListview_wdqb_quick_payment_bank_cards:
			// The selection is held by the adapter; notifyDataSetChanged redraws the rows so the
			// highlight moves to the tapped card.
			cardAdapter.setSelectedPosition(position);
			cardAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// With no network, mode is forced to 0 and the views are built right away, so the setup
		// prompt shows with no card list.
		if (!NetworkUtil.isNetWorking(this)) {
			ToastUtil.toast(this, "网络连接失败");
			mode = 0;
            initViews();
		}else {
			// The loading dialog stays open until QuickPaymentCardsRequest handles the reply, and
			// cards starts empty on every online resume.
			showLoadingDialog();
			cards = new ArrayList<BankCards>();
			String url= "https://www.shopapp.example/app/account/appBankCardList";
			// The request parameters are built from "0" and the current user's id.
			Map<String,String> paramsMap =  ReqRequest.getParamsGetBankCard("0",App.currentUser.getId());
			httpEngine.requestPostHttps(this, url, paramsMap,new QuickPaymentCardsRequest(this));
		}
		super.onResume();
	}

}
