/*
 * A form for creating or editing one delivery address, with both cases submitted to a single edit
 * endpoint. onCreate reads an optional "address" extra and its "index". With an address it
 * prefills the fields and keeps the address id; without one it starts blank with an empty id. The
 * complete button runs its checks in a fixed order and stops at the first failure with a toast.
 * Only when every check passes and the network is up does it post the fields plus a "1"/"0"
 * default flag, with an AlterAddressRequest callback.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.adapter.InputValidationWatcher;
import com.talretix.bean.G_Address;
import com.talretix.custom.CustomTitleSix;
import com.talretix.utils.G_Utils;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

public class G_AlterAddressActivity extends BaseActivity {
	private CheckBox defaultCheckBox;
	private EditText recipientsInput;
	private EditText phoneInput;
	private EditText addresseeInput;
	private String recipientName;
	private String phone;
	private String receiveAddress;
	private String addressId;
	String isDefault="0";
	private CustomTitleSix titleBar;
	/**
	 * Set to 1 when an address was passed in and 0 for a new one.
	 */
	int isEditMode=1;
	SharedPreferences preferences;
	G_Address originalAddress;
	private G_Address address;
	private int index;//改之前的位置信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_alter_address);
		screenManager.pushActivity(this);
		address=(G_Address) getIntent().getSerializableExtra("address");
		// Holds -1 when no index extra is sent, which never matches the default check below.
		index=getIntent().getIntExtra("index",-1);

		preferences=getSharedPreferences("config", Context.MODE_PRIVATE);


		titleBar=(CustomTitleSix) findViewById(R.id.title_address);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new AlterAddressTitleCallback(this));

		recipientsInput=(EditText) findViewById(R.id.editText_address_recipients);
		recipientsInput.addTextChangedListener(new InputValidationWatcher(this, recipientsInput, 2));
		phoneInput=(EditText) findViewById(R.id.editText_address_phone);
		addresseeInput=(EditText) findViewById(R.id.editText_address_addressee);
		defaultCheckBox=(CheckBox) findViewById(R.id.checkBox_address_default);

		if (address!=null) {//如果是修改地址
			isEditMode=1;
			addressId=address.getId();
			titleBar.setTitleTxt("修改收货地址");
			recipientsInput.setHint("请输入新的收件人");
			phoneInput.setHint("请输入新的收货人联系方式");
			recipientsInput.setText(address.getGoodsReceiveName());
			phoneInput.setText(address.getLinkTel());
			addresseeInput.setText(address.getGoodsReceiveAddress());
			// Index 0 is the default slot in the address list, so the flag is shown checked and
			// made unclickable; a default address cannot be unset from this screen.
			if (index==0) {//判断是否为默认地址
				defaultCheckBox.setChecked(true);
				defaultCheckBox.setClickable(false);
			}else {
				defaultCheckBox.setChecked(false);
			}
		}else {
			titleBar.setTitleTxt("新增收货地址");
			isEditMode=0;
			// Both modes use the same edit request; only this empty id sets a new address apart.
			addressId="";
		}
		findViewAndBindClick(R.id.button_address_complete);

	}

	@Override
	@SuppressWarnings("incomplete-switch")
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button_address_complete://完成按钮
			recipientName=recipientsInput.getText().toString().trim();
			phone=phoneInput.getText().toString().trim();
			receiveAddress=addresseeInput.getText().toString().trim();
			// Only the first failing check is reported; for example, an empty name hides a bad
			// phone number until the name is fixed.
			boolean isLegal = true;
			if (TextUtils.isEmpty(recipientName)){
				ToastUtil.toast(this, "收件人不能为空");
				isLegal=false;
			}else if(recipientName.length()<2||recipientName.length()>15){
				ToastUtil.toast(this, "收件人姓名应在2-15个字符之间");
				isLegal=false;
			}else if (TextUtils.isEmpty(phone)) {
				ToastUtil.toast(this, "手机号码不能为空");
				isLegal=false;
			}else if (!G_Utils.isMobileNO(phone)) {
				ToastUtil.toast(this, "手机号码格式不正确");
				isLegal=false;
			}else if (TextUtils.isEmpty(receiveAddress)) {
				ToastUtil.toast(this, "收件人地址不能为空");
				isLegal=false;
			}else if (receiveAddress.length()>75) {
				ToastUtil.toast(this, "收件人地址最多支持75字");
				isLegal=false;
			}

			if (isLegal) {
				if (!NetworkUtil.isNetWorking(this)) {
					ToastUtil.toast(this, "网络连接失败");
				}
				else {
					// The checkbox is read only at submit time, after validation and the network
					// check have passed.
					if (defaultCheckBox.isChecked()) {
						isDefault="1";//地址是否设为默认地址
					}else {
						isDefault="0";
					}
					showLoadingDialog();
					AjaxParams map = ReqRequest.getParamsAlterAddress(App.currentUser.getId(), 
							addressId, recipientName, phone, receiveAddress, isDefault);
					LogUtils.i("G_AlterAddressActivity", map.toString());
					httpEngine.requestPost("http://www.shop.example/app/business/goodsRevAddr/appEditGoodsRevAddr", map, new AlterAddressRequest(G_AlterAddressActivity.this));
				}
			}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

	
	
}
