/*
 * ListView that fills itself with bank names: setCityInfo picks a request by mode and posts it
 * through BaseActivity.httpEngine, and showBanks replaces both the list and its adapter with the
 * result. A tap passes the name at that position to OnSelectedListener.
 */
package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.BaseActivity;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.Config1;
import com.talretix.webservice.IHttpRequest;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * 银行选择列表：setCityInfo 从服务器取银行名称，点选一项后交给 OnSelectedListener
 */
public class BankPicker extends ListView {

	public interface OnSelectedListener {
		void selected(String bank);
	}

	private OnSelectedListener onSelectedListener;
	/**
	 * The same list the adapter shows, so a tapped position indexes the matching name.
	 */
	private List<String> banks = new ArrayList<String>();

	public BankPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onSelectedListener != null) {
					onSelectedListener.selected(banks.get(position));
				}
			}
		});
	}

	public void setOnSelectedListener(OnSelectedListener listener) {
		onSelectedListener = listener;
	}

	/**
	 * mode 1: 开户省市 province、city 里 bankName 银行的网点；mode 2: 可绑定 cardType 卡
	 * (1 信用卡, 2 储蓄卡) 的银行
	 */
	public void setCityInfo(String province, String city, String bankName, int mode, int cardType) {
		String url;
		AjaxParams params;
		// Any mode other than 1 takes the card-type request.
		if (mode == 1) {
			url = Config1.W_BANK_NAME;
			params = ReqRequest.getParamsBanksName(province, city, bankName);
		} else {
			url = Config1.W_BANK_CARD_NAME;
			params = new AjaxParams();
			params.put("type", String.valueOf(cardType));
		}
		BaseActivity.httpEngine.requestPost(url, params, new IHttpRequest() {
			@Override
			public void onSuccess(JSONObject data, String code) {
				LogUtils.i("BankPicker", data.toString());
				String datas = data.getString("datas");
				// Only code "1000" with a non-null datas is parsed as a string array; any other
				// reply shows an empty list.
				showBanks("1000".equals(code) && datas != null ? JSON.parseArray(datas, String.class) : new ArrayList<String>());
			}

			@Override
			public void onFailure(Throwable throwable, int errorCode, String errorString) {
				// A failed request also empties the list, clearing the names from an earlier
				// query.
				showBanks(new ArrayList<String>());
			}
		});
	}

	private void showBanks(List<String> list) {
		banks = list;
		// A new adapter each time, built on the same list that the click handler reads.
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, banks));
	}
}
