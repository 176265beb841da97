/*
 * Binds each PaymentHistoryOffLine record to a row showing its amount, time and storeMemberNo.
 * getView inflates the offline row layout only when no recycled view arrives, keeps the three
 * TextViews in an OfflinePaymentViewHolder stored as the view's tag, and reuses them on later
 * binds. Count and rows always read from the list passed to the constructor.
 */
package com.talretix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.PaymentHistoryOffLine;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>Title: OfflinePaymentHistoryAdapter</p>
 * <p>Description: 缴费记录（线下）</p>
 */
public final class OfflinePaymentHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<PaymentHistoryOffLine> records;
	
	public OfflinePaymentHistoryAdapter(Context context, List<PaymentHistoryOffLine> records) {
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
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OfflinePaymentViewHolder viewHolder;
		
		// Inflation and view lookups run only for a fresh row; recycled rows get their holder back
		// through getTag.
		if (convertView == null) {
			viewHolder = new OfflinePaymentViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.wdqb_pagment_history_list_item_offline, null);
			viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_wdqb_pament_history_list_item_money);
			viewHolder.timeView  = (TextView) convertView.findViewById(R.id.tv_wdqb_pament_history_list_item_time);
			viewHolder.nameView  = (TextView) convertView.findViewById(R.id.tv_wdqb_pament_history_list_item_name);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OfflinePaymentViewHolder) convertView.getTag();
		}
		
		if (records.get(position).orderAmountStr != null) {
			// The amount string is parsed as a decimal and rounded half-up to two places, so "8.5"
			// shows ￥8.50. A null amount clears the text. A non-numeric string throws
			// NumberFormatException.
			BigDecimal digital = new BigDecimal(records.get(position).orderAmountStr.trim());
			digital = digital.setScale(2, BigDecimal.ROUND_HALF_UP);
			viewHolder.moneyView.setText("￥" + digital);
		} else {
			viewHolder.moneyView.setText("");
		}
		
		// Time and name are set with no null check; a null value displays as empty text.
		viewHolder.timeView.setText(records.get(position).timeDate);
		viewHolder.nameView.setText(records.get(position).storeMemberNo);
		
		return convertView;
	}
	
}
