/*
 * Lists the current user's delivery addresses and keeps that list in step with the add/edit
 * screen. onCreate sets up the title bar and a delete-confirmation dialog. Then, if the network is
 * up, it posts a request for the user's addresses with an AddressListRequest callback, and
 * requestDeleteAddress posts a deletion the same way. onActivityResult merges an added or edited
 * address into the in-memory list so that a default address lands at index 0. onPause relies on
 * that order to copy the first entry into the user's default address.
 */
package com.talretix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.G_Address;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.EmbellishDialog;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

public class G_AddressActivity extends BaseActivity {
	/**
	 * Last address returned by the add/edit screen under the "altered" extra.
	 */
	private G_Address alteredAddress;
	List<G_Address> addresses;
	EmbellishDialog deleteDialog;
	ListView addressList;
	AddressListAdapter2 adapter;
	/**
	 * Position of the address being edited; when resultCode is 1, onActivityResult replaces the
	 * entry at this index, so it must still point at that entry when the result arrives.
	 */
	int selectedIndex;
	Activity activity=this;
	private CustomTitleTwo titleBar;

	// 请求服务器删除指定地址
	static void requestDeleteAddress(G_AddressActivity activity, String addressId) {
		activity.showLoadingDialog();
		// Sends the current user's id with the address id; AddressDeleteRequest receives the
		// activity to handle the reply.
		AjaxParams map = ReqRequest.getParamsDeleteAddress(App.currentUser.getId(), addressId);
		LogUtils.i("G_AlterAddressActivity", map.toString());
		httpEngine.requestPost("http://www.shop.example/app/business/goodsRevAddr/appDeleteGoodsRevAddr", map,
				new AddressDeleteRequest(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_address);
		screenManager.pushActivity(this);
		titleBar=(CustomTitleTwo) findViewById(R.id.title_alterAddress);
		titleBar.setRightTxt("新增");
		titleBar.setTitleTxt("收货地址");
		titleBar.onclick(new AddressTitleCallback(this));

		deleteDialog=new EmbellishDialog(activity, 3, new AddressCancelListener(this)
		,new AddressDeleteConfirmListener(this));//两个确定取消按钮的监听实例
		deleteDialog.setCanceledOnTouchOutside(false);
		deleteDialog.setTitle("删除确定");
		deleteDialog.setContent("确定要删除选中的地址？");

		addressList=(ListView) findViewById(R.id.listView_alterAddress);
	
		// Without a network the list request is skipped, so addresses and adapter stay null until
		// an address is added.
		if (!NetworkUtil.isNetWorking(this)) {
			ToastUtil.toast(this, "网络连接失败");
		}
		else {
			showLoadingDialog();
			AjaxParams map = ReqRequest.getParamsAddressList(App.currentUser.getId());
			LogUtils.i("G_AlterAddressActivity", map.toString());
			httpEngine.requestPost("http://www.shop.example/app/business/goodsRevAddr/appFindGoodsRevAddrByUid", map, new AddressListRequest(this));
		}

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// resultCode 0 means a new address and 1 an edited one; a null Intent leaves the list
		// untouched.
		if (data!=null) {
			alteredAddress=(G_Address)data.getSerializableExtra("altered");
			String isDefault=alteredAddress.getIsDefault();
			if (resultCode==0) {//新增地址
				// When no list exists yet, the first added address creates both the list and the
				// adapter, because notifyDataSetChanged below needs an adapter.
				if (addresses==null) {
					addresses=new ArrayList<G_Address>();
					addresses.add(alteredAddress);
					adapter=new AddressListAdapter2(this, addresses);//加装Adapter
					addressList.setAdapter(adapter);
				} else {// 根据isDefault添加到列表的第一或最后
					if ("1".equals(isDefault)) {
						addresses.add(0, alteredAddress);
					}else {
						addresses.add(alteredAddress);
					}
				}
				
			}else if (resultCode==1) {//修改地址
				// Example: with [A, B, C] and B edited at index 1, a default result gives [B', A,
				// C], otherwise [A, B', C].
				addresses.remove(selectedIndex);
				if ("1".equals(isDefault)) {//如果默认地址被修改了，需要列表的第一个
					addresses.add(0, alteredAddress);
				}else {
					addresses.add(selectedIndex, alteredAddress);
				}
			}
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}
	@Override
	protected void onPause() {//以列表第一个地址作为默认地址
		if (addresses!=null) {
			// The first entry is taken as the default, matching how onActivityResult inserts
			// default addresses at index 0.
			App.currentUser.setDefaultAddr(addresses.get(0).getGoodsReceiveAddress());
		}
		LogUtils.i("G_AlterAddressActivity", "DefalutAddr"+App.currentUser.getDefaultAddr());
		super.onPause();
	}
}
