/*
 * Binds each PaymentHistoryOnLine record to a row with amount, pay time, order number and an
 * optional description. getView inflates the online row layout once per row view, keeps its four
 * TextViews in an OnlinePaymentViewHolder set as the tag, and reuses them for recycled rows. The
 * money text depends on orderType, and the description row is shown or hidden per record.
 */
package com.talretix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.PaymentHistoryOnLine;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>Title: OnlinePaymentHistoryAdapter</p>
 * <p>Description: 缴费记录（线上）</p>
 */
public final class OnlinePaymentHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<PaymentHistoryOnLine> records;
	
	public OnlinePaymentHistoryAdapter(Context context, List<PaymentHistoryOnLine> records) {
		this.context = context;
		this.records = records;
	}
	
	@Override
	public final int getCount() {
		return records.size();
	}

	@Override
	public final Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position, not a field of the record.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OnlinePaymentViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new OnlinePaymentViewHolder();
			
			// The layout is inflated only when no recycled view is passed, so the findViewById
			// calls below run once per row view.
			convertView = LayoutInflater.from(context).inflate(R.layout.wdqb_pagment_history_list_item_online, null);
			viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_wdqb_pament_history_list_item_money);
			viewHolder.timeView  = (TextView) convertView.findViewById(R.id.tv_wdqb_pament_history_list_item_time);
			viewHolder.numView   = (TextView) convertView.findViewById(R.id.tv_wdqb_pament_history_list_item_num);
			viewHolder.descView  = (TextView) convertView.findViewById(R.id.tv_wdqb_pament_history_list_item_desc);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OnlinePaymentViewHolder) convertView.getTag();
		}
		
		//设置支付金额和呼币
		if (records.get(position).orderRmb != null) {
			// orderRmb is rounded half-up to two places, so "3" becomes 3.00. A null orderRmb
			// clears the money text.
			BigDecimal digital = new BigDecimal(records.get(position).orderRmb.trim());
			digital = digital.setScale(2, BigDecimal.ROUND_HALF_UP);
			// orderType "0" appends orderScale and the unit text after the rounded amount:
			// orderRmb "3" with orderScale "10" shows ￥3.00+10 and the unit. Any other orderType
			// shows only ￥3.00.
			if (records.get(position).orderType.equals("0")) {
				viewHolder.moneyView.setText("￥" + digital + "+" + records.get(position).orderScale + "呼币");
			} else {
				viewHolder.moneyView.setText("￥" + digital);
			}
		} else {
			viewHolder.moneyView.setText("");
		}
		
		//订单支付时间
		viewHolder.timeView.setText(records.get(position).orderTime);
		
		//设置订单号
		viewHolder.numView.setText("订单号：" + records.get(position).orderNo);
		
		//消费描述
		if (!TextUtils.isEmpty(records.get(position).orderDesc)) {
			// Both branches set visibility, so a recycled row that hid its description shows it
			// again when the next record has one. Null or empty orderDesc collapses the view with
			// GONE, removing its space.
			viewHolder.descView.setVisibility(View.VISIBLE);
			viewHolder.descView.setText(records.get(position).orderDesc);
		} else {
			viewHolder.descView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
}
