/*
 * List adapter that shows the G_Message entries of the list it is given, rendering each row's
 * title, time and message text.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.G_Message;

import java.util.List;

final class MessageAdapter extends BaseAdapter {
	final G_MessageActivity activity;

	private List<G_Message> messages;

	/**
	 * The list is held by reference, so MessageRequestCallback's addAll on activity.messages shows
	 * up here once notifyDataSetChanged is called.
	 */
	public MessageAdapter(G_MessageActivity G_MessageActivity, List list) {
		activity = G_MessageActivity;
		messages = list;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are list positions, not message identifiers.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final G_Message message = messages.get(position);
		// A fresh row is inflated on every call and convertView is overwritten, so no view is
		// reused; inflating with a null parent means the layout root's layout params are not
		// applied.
		convertView = LayoutInflater.from(activity.activity).inflate(
				R.layout.g_item_message_list, null);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.textView_message_title);
		TextView dateView = (TextView) convertView
				.findViewById(R.id.textView_message_date);
		TextView contentView = (TextView) convertView
				.findViewById(R.id.textView_message_content);
		titleView.setText(message.getTitle());
		dateView.setText(message.getTime());
		contentView.setText(message.getMessageText());
		return convertView;
	}

}
