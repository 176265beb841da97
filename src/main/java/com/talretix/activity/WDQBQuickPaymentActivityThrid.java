/*
 * Collects the registered mobile number, and for credit cards also the three-digit card suffix and
 * the expiry, then posts everything to the quick-payment endpoint to bind the card. onCreate reads
 * the card and holder details that WDQBQuickPaymentActivitySecound put into the Intent, lays out
 * the views, and shows or hides the credit-only fields by bankType. onClick either opens the user
 * agreement or runs the confirm checks. The POST goes out only after every check passes and a
 * network connection is present, with PostCallback receiving the reply.
 */
package com.talretix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.MobileUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ScreenManager;
import com.talretix.utils.TextFormater;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

/**
 * 我的钱包-快捷支付-第3页： 请输入登记手机号
 */
public class WDQBQuickPaymentActivityThrid extends BaseActivity{
	private CustomTitleTwo titleBar ;
	
	private LinearLayout agreementLayout , bankCardNumLayout;
	private CheckBox agreeCheckBox;
	Button nextButton;
	private TextView bankCardNumText, phoneText, cardLastNumText, validTimeText, agreementText;

	private EditText phoneInput, cardLastNumInput;
	TextView validTimeInput;
	private String bankName, bankType;
	String memberName, idNo ;
	private String cardLastNum, validTime;
	int pageType;
	String bankCardNo;
	
	private String mobileNo;

	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.wdqb_quick_payment_thrid_activity);
	  // All extras are read together; bankType must be present, since both onCreate and onClick
	  // call equals on it.
	  if(getIntent()!=null){
		  pageType = getIntent().getIntExtra("TYPE", -1);
		  bankName = getIntent().getStringExtra("bankName");
		  bankType = getIntent().getStringExtra("bankType");
		  memberName = getIntent().getStringExtra("memberName");
		  idNo = getIntent().getStringExtra("idNo");
		  bankCardNo = getIntent().getStringExtra("bankCardNo");
	  }
	  ScreenManager.getScreenManager().pushActivity(this);	// 把当前Activity推入Activity堆栈。在该堆栈中的Activity都可以finish掉。
	  //获取各个组件
	  titleBar = (CustomTitleTwo)findViewById(R.id.customTitle_wdqb_quick_payment_thrid);
	  nextButton = (Button)findViewById(R.id.button_wdqb_quick_payment_thrid_donfirm);
	  
	  bankCardNumText = (TextView)findViewById(R.id.tv_wdqb_quick_payment_thrid_bank_card_num);
	  phoneText = (TextView)findViewById(R.id.tv_wdqb_quick_payment_thrid_phone);
	  cardLastNumText = (TextView)findViewById(R.id.tv_wdqb_quick_payment_thrid_card_last_num);
	  validTimeText = (TextView)findViewById(R.id.tv_wdqb_quick_payment_thrid_card_valid_time);
	  agreementText = (TextView)findViewById(R.id.tv_wdqb_quick_payment_thrid_agreement);

	  validTimeInput = (TextView)findViewById(R.id.et_wdqb_quick_payment_thrid_card_valid_time);
		validTimeInput.addTextChangedListener(new ValidTimeWatcher(this));

	  agreementLayout = (LinearLayout)findViewById(R.id.linearLayout_wdqb_quick_payment_thrid_agreement);
	  bankCardNumLayout = (LinearLayout)findViewById(R.id.linearLayout_wdqb_quick_payment_thrid_bank_card_num);
	  
	  agreeCheckBox = (CheckBox)findViewById(R.id.checkBox_wdqb_quick_payment_thrid);
	  
	  phoneInput = (EditText)findViewById(R.id.et_wdqb_quick_payment_thrid_phone);
	  cardLastNumInput = (EditText)findViewById(R.id.et_wdqb_quick_payment_thrid_card_last_num);
	  
	  // 获取屏幕宽度，动态设置layout 的margin，使四周均空出一个与宽度成一定比例的空隙。
	  DisplayMetrics dm = new DisplayMetrics();
	  this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	  // This uses the same width / 20 side margin as the previous page, but here the inputs share
	  // the WRAP_CONTENT params instead of a fixed height.
	  int width = dm.widthPixels,
	    margin = (width / 20);          // 一个子layout的左右各有空隙 = 屏幕 width / 20
	  
	  // 预设layout的widthd动态参数。linearlayout全部采用两个layout
	  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
	    LinearLayout.LayoutParams.MATCH_PARENT,
	    LinearLayout.LayoutParams.WRAP_CONTENT);
	  layoutParams.leftMargin = margin;
	  layoutParams.rightMargin = margin;
	  
	  // 设置各个子layout的layoutParams
	  bankCardNumText.setLayoutParams(layoutParams);
	  phoneText.setLayoutParams(layoutParams);
	  cardLastNumText.setLayoutParams(layoutParams);
	  validTimeText.setLayoutParams(layoutParams);
	  validTimeInput.setLayoutParams(layoutParams);
	  agreementLayout.setLayoutParams(layoutParams);
	  bankCardNumLayout.setLayoutParams(layoutParams);
	  phoneInput.setLayoutParams(layoutParams);
	  cardLastNumInput.setLayoutParams(layoutParams);
	  
	  // For a debit card ("1") the suffix and expiry rows are made INVISIBLE, which keeps their
	  // space in the layout, and onClick does not ask for them; for a credit card ("2") both are
	  // required.
	  if(bankType.equals("1")){
		  bankCardNumText.setText("储蓄卡");
		  cardLastNumText.setVisibility(View.INVISIBLE);
		  validTimeText.setVisibility(View.INVISIBLE);
		  cardLastNumInput.setVisibility(View.INVISIBLE);
		  validTimeInput.setVisibility(View.INVISIBLE);}
	  else if(bankType.equals("2")){
		  bankCardNumText.setText("信用卡");
	  }
	  if(App.currentUser.getIsHavaPayPasswd().equals("1")){
		  nextButton.setText("下一步");
	  }
	  validTimeInput.setOnClickListener(this);
	  nextButton.setOnClickListener(this);
	  agreementText.setOnClickListener(this);
	  
	  /* 监听checkbox的选择状态 */
	  agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
	  
	  titleBar.setTitleTxt("快捷支付");
	  titleBar.setIsLeftVisible(true);
	  titleBar.setIsRightVisible(false);
	  titleBar.onclick(new TitleBackListener(this));
	  
	 }

	 @Override
	 protected void onDestroy() {
	  ScreenManager.getScreenManager().popActivity(this);	//  把当前activity从Activity堆栈中移出。该堆栈用于存放app运行过程中的activity，在需要finishAll时finish所有。
	  super.onDestroy();
	 }

	

	@Override
	public void onClick(View v) {
		boolean nextEnable = false;
		switch (v.getId()) {
		case R.id.tv_wdqb_quick_payment_thrid_agreement:
			Intent userAgreementIntent = new Intent(this,
					WDQBUserAgreementActivity.class);
			userAgreementIntent.putExtra("type", "2");
			startActivityWithAnim(userAgreementIntent);
			break;
		case R.id.button_wdqb_quick_payment_thrid_donfirm:
			// The checks run in a fixed order, and each failure either returns or leaves
			// nextEnable false, so one tap shows at most one toast.
			if (phoneInput.getText().toString() == null
					| phoneInput.getText().toString().trim().isEmpty()) {
				ToastUtil.toast(this, "手机号码不能为空");
				return;
			} else {
				mobileNo = phoneInput.getText().toString().trim();
				if (!MobileUtils.isMobileNO(mobileNo)) {
					ToastUtil.toast(this, "手机号码格式不正确");
				} else {
					// Only credit cards reach these extra checks; cardLastNum and validTime are
					// assigned nowhere else, so for a debit card they stay null and are sent that
					// way.
					if (bankType.equals("2")) {
						if (cardLastNumInput.getText().toString() == null
								| cardLastNumInput.getText().toString().trim()
										.isEmpty()) {
							ToastUtil.toast(this, "请填写信用卡后三位");
							return;
						} else if (TextFormater.replaceBlank(
								cardLastNumInput.getText().toString()).length() != 3) {
							// Length is counted after TextFormater.replaceBlank, so spaces typed
							// between the digits do not count toward the three.
							ToastUtil.toast(this, "请完整填写信用卡后三位");
							return;
						} else {
							cardLastNum = cardLastNumInput.getText().toString()
									.trim();
						}

						if (validTimeInput.getText().toString() == null
								| validTimeInput.getText().toString().trim()
										.isEmpty()) {
							ToastUtil.toast(this, "请填写有效期");
							return;
						} else if (TextFormater.replaceBlank(
								validTimeInput.getText().toString()).length() != 5) {
							// The expiry must be five characters without blanks, as in 04/16, so
							// that the two substrings below pick the month and year on either side
							// of the separator.
							ToastUtil.toast(this, "请完整填写有效期");
							return;
						}
						else {
							validTime = validTimeInput.getText().toString();
							/*
							 * 去除无效字符，转换成网络报文所需格式（04/16转换为 0416 ）
							 */
							validTime = validTime.substring(0, 2)
									+ validTime.substring(3, 5);
							nextEnable = true;
						}
					} else {
						nextEnable = true;
					}
				}
			}
			if (nextEnable ) {
				// The connection check runs before the loading dialog, so no dialog is shown when
				// nothing is sent.
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
					break;
				}
				showLoadingDialog();
				// The arguments must stay in this order for getParamsBoundBankCard: user id,
				// holder name, card number, card type code, bank name, the fixed "1", ID number,
				// mobile, suffix and expiry.
				httpEngine.requestPostHttps(this,
						"https://www.quickpay.example/app/account/appQuickPayment",
						ReqRequest.getParamsBoundBankCard(
								App.currentUser.getId(), memberName,
								bankCardNo, bankType, bankName,"1",
								idNo, mobileNo, cardLastNum, validTime),
						new PostCallback(this));
			}
		}
	}
}
