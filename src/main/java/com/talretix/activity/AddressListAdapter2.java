/*
 * Feeds G_AddressActivity's address list to a ListView, inflating one row per address and wiring
 * its alter and delete buttons to listeners that write the row position back into the activity.
 * The list object is shared with the activity, so when AddressDeleteRequest removes an entry and
 * calls notifyDataSetChanged, the rows are redrawn from that same list. Row 0 is shown as the
 * default address, with a title and no delete button.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_Address;

import java.util.List;

final class AddressListAdapter2 extends BaseAdapter {
final G_AddressActivity activity;
private List<G_Address> addresses;

public AddressListAdapter2(G_AddressActivity g_addressactivity, List list) {
	super();
	activity = g_addressactivity;
	addresses = list;
	}

@Override
public final int getCount() {
	return addresses.size();
	}

@Override
public final Object getItem(int p1) {
	return addresses.get(p1);
	}

@Override
public final long getItemId(int p1) {
	// The position doubles as the id, so ids shift down by one for every row after an address that
	// is removed.
	return p1;
	}

@Override
public final View getView(int i, View view, ViewGroup viewgroup) {
	final G_Address address;
	final TextView title;
	TextView recipients;
	TextView addressee;
	TextView phone;
	final Button alter;
	Button delete;
	address = addresses.get(i);
	// A fresh view is inflated on every call and the recycled view is ignored, so hidden buttons
	// and titles set for one position cannot carry over to another.
	view = LayoutInflater.from(activity.activity).inflate(R.layout.g_item_address_list, null);
	title = (TextView) view.findViewById(R.id.textView_alterAddress_item_title);
	recipients = (TextView) view.findViewById(R.id.textView_alterAddress_item_recipients);
	addressee = (TextView) view.findViewById(R.id.textView_alterAddress_item_addressee);
	phone = (TextView) view.findViewById(R.id.textView_alterAddress_item_phone);
	alter = (Button) view.findViewById(R.id.button_alterAddress_item_alter);
	delete = (Button) view.findViewById(R.id.button_alterAddress_item_delete);
	recipients.setText(address.getGoodsReceiveName());
	addressee.setText(address.getGoodsReceiveAddress());
	phone.setText(address.getLinkTel());
	alter.setOnClickListener(new AlterAddressClickListener(this, i, address));
	delete.setOnClickListener(new DeleteAddressClickListener(this, i));
	// The first entry is the default address and cannot be deleted
	if (i == 0) {
		delete.setVisibility(View.GONE);
		title.setVisibility(View.VISIBLE);
		} else if (i == 1) {
		title.setVisibility(View.VISIBLE);
		title.setText("其他地址");
		}
	return view;
	}
}
