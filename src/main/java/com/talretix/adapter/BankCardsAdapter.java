/*
 * Feeds a list of bank cards into list rows, showing the bank name, the card kind and the last
 * four digits, and marking one row as selected. getView reuses rows through a BankCardViewHolder
 * kept as the view's tag, so each field it shows must be set again on every call. The selected
 * index lives in this adapter; callers change it with setSelectedPosition and must refresh the
 * list for the mark to move. The mark shows only when mode is 2 or 3.
 */
package com.talretix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.BankCards;

import java.util.List;

public final class BankCardsAdapter extends BaseAdapter {
	private Context context;
	private List<BankCards> cards;
	private int selectedPosition=0;//默认为第一个银行卡
	public final int getSelectedPosition() {
		return selectedPosition;
	}
	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	private int mode;

	/**
	 * @param context
	 * @param cards 银行卡列表
	 * @param mode 模式 为2或3时显示选中标记
	 */
	public BankCardsAdapter(Context context, List<BankCards> cards, int mode) {
		this.context = context;
		this.cards = cards;
		this.mode = mode;
	}

	@Override
	public final int getCount() {
		return this.cards.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cards.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		 BankCardViewHolder holder;
		if(convertView == null){
			holder = new BankCardViewHolder();
			// The holder is built once per inflated row and stored in the tag, so later calls for
			// a reused row skip the four findViewById lookups.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.wdqb_bank_cards_list_item, null);
			holder.bankName = (TextView) convertView.findViewById(R.id.tv_wdqb_quick_payment_binded_card_bank);
			holder.cardType = (TextView) convertView.findViewById(R.id.tv_wdqb_quick_payment_binded_card_type);
			holder.cardNumber = (TextView) convertView.findViewById(R.id.tv_wdqb_quick_payment_binded_card_last_num);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_wdqb_quick_payment_binded_card_selected);
			convertView.setTag(holder);
		}else{
			holder = (BankCardViewHolder) convertView.getTag();
		}
		//银行名称
		String bankOpenName = this.cards.get(position).bankOpenName;
		// Keeps the name up to and including 银行: for 某某银行某支行 indexOf gives 2, so substring(0, 4)
		// yields 某某银行.
		holder.bankName.setText(bankOpenName.substring(0,bankOpenName.indexOf("银行")+2));
		//银行卡类型:储蓄卡,信用卡
		if(this.cards.get(position).genre != null){
			// genre 1 maps to debit and 2 to credit; null or any other value leaves the label text
			// unchanged.
			if (this.cards.get(position).genre.equals("1")) {
			    holder.cardType.setText("储蓄卡");
			}else if(this.cards.get(position).genre.equals("2")){
				holder.cardType.setText("信用卡");
			}
		}
		//银行卡卡号
		String bankNo = this.cards.get(position).bankNo;
		// bankNo must hold at least four characters; for 6222001234 this shows 1234.
		holder.cardNumber.setText(bankNo.substring(bankNo.length() - 4));
		// Hidden first because a reused row may still show the mark from its earlier position.
		holder.selectedIcon.setVisibility(View.INVISIBLE);
		if(position == this.selectedPosition && (mode == 2 | mode == 3)){
		    holder.selectedIcon.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
