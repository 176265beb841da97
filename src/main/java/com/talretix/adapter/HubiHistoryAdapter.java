/*
 * Fills each list row with one HubiHistory record. getView inflates the row layout only when no
 * recycled view is passed in, caches its five TextViews in a HubiHistoryViewHolder set as the
 * view's tag, and on later calls reads them back from that tag. The adapter reads straight from
 * the list it was given, so count, items and rows reflect whatever that list holds when the list
 * view asks. Each displayed value is picked by a chain of null checks on the record's fields.
 */
package com.talretix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.HubiHistory;

import java.util.List;

/**
 * <p>Title: HubiHistoryAdapter</p>
 * <p>Description: 呼币记录适配器</p>
 */
public final class HubiHistoryAdapter extends BaseAdapter {
	/**
	 * Used only to obtain a LayoutInflater when a row must be inflated.
	 */
	private Context context;
	private List<HubiHistory> histories;
	
	public HubiHistoryAdapter(Context context, List<HubiHistory> histories) {
		this.context = context;
		this.histories = histories;
	}
	
	@Override
	public final int getCount() {
		return histories.size();
	}

	@Override
	public final Object getItem(int position) {
		return histories.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list contents change.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HubiHistoryViewHolder viewHolder;
		
		// A null convertView means there is no recycled row to reuse, so inflation and the five
		// findViewById lookups happen once per row view rather than on every bind.
		if (convertView == null) {
			viewHolder = new HubiHistoryViewHolder();
			
			// With a null root, the layout parameters declared on the layout's root element are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.wdqb_hubi_history_list_item, null);
			viewHolder.nameView     = (TextView) convertView.findViewById(R.id.tv_wdqb_hubi_history_list_item_name);
			viewHolder.moneyView    = (TextView) convertView.findViewById(R.id.tv_wdqb_hubi_history_list_item_money);
			viewHolder.timeView     = (TextView) convertView.findViewById(R.id.tv_wdqb_hubi_history_list_item_time);
			viewHolder.orderNumView = (TextView) convertView.findViewById(R.id.tv_wdqb_hubi_history_list_item_order_num);
			viewHolder.hubiNumView  = (TextView) convertView.findViewById(R.id.tv_wdqb_hubi_history_list_hubi_num);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HubiHistoryViewHolder) convertView.getTag();
		}
		
		//金额
		if (histories.get(position).shoppMoney != null) {
			// shoppMoney takes priority. Otherwise hubiNum is shown as the money amount, but only
			// when householdName is also set: hubiNum "20" with a householdName shows ￥20.
			viewHolder.moneyView.setText("￥" + histories.get(position).shoppMoney);
		} else if (histories.get(position).hubiNum != null &&  histories.get(position).householdName != null) {
			viewHolder.moneyView.setText("￥" + histories.get(position).hubiNum);
		} else {
			// Every branch sets the text, so a recycled row never keeps the amount of the record
			// it showed before.
			viewHolder.moneyView.setText("");
		}
		
		//订单号
		if (histories.get(position).orderNum != null) {
			viewHolder.orderNumView.setText("订单号：" + histories.get(position).orderNum);
		} else {
			viewHolder.orderNumView.setText("");
		}
		
		//时间
		if (histories.get(position).createDate != null) {
			viewHolder.timeView.setText(histories.get(position).createDate);
		} else {
			viewHolder.timeView.setText("");
		}
		
		//名称
		if (histories.get(position).shopping != null) {
			// Name priority is shopping, then householdName, then descrip, falling back to empty
			// text.
			viewHolder.nameView.setText(histories.get(position).shopping);
		} else if (histories.get(position).householdName != null) {
			viewHolder.nameView.setText(histories.get(position).householdName);
		} else if (histories.get(position).descrip != null) {
			viewHolder.nameView.setText(histories.get(position).descrip);
		} else {
			viewHolder.nameView.setText("");
		}
		
		//呼币数
		if (histories.get(position).hubiNum != null && !histories.get(position).hubiNum.equals("0")) {
			// A null hubiNum or the string "0" skips this block. Otherwise operateType picks the
			// sign: hubiNum "5" with operateType "1" shows a minus sign before 5, followed by the
			// unit text.
			if (histories.get(position).operateType.equals("0")) {
				viewHolder.hubiNumView.setText("+" + histories.get(position).hubiNum + " 呼币");
			} else if (histories.get(position).operateType.equals("1")) {
				viewHolder.hubiNumView.setText("-" + histories.get(position).hubiNum + " 呼币");
			}
		} else {
			// A null text displays as empty.
			viewHolder.hubiNumView.setText(null);
		}
		
		return convertView;
	}

}
