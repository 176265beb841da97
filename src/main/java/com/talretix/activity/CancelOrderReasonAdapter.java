/*
 * Shows G_CancelOrderActivity's reasons as checkboxes, two per row, and keeps its selectedReasons
 * list matched to the checked boxes. It reads the activity's reasons array on every call instead
 * of keeping its own copy, so the row count follows whatever array the activity holds at that
 * moment. Each box is tagged with its array index, which is added as a string when checked and
 * removed when unchecked.
 */
package com.talretix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talretix.R;

final class CancelOrderReasonAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
final G_CancelOrderActivity activity;

CancelOrderReasonAdapter(G_CancelOrderActivity g_cancelorderactivity) {
	super();
	activity = g_cancelorderactivity;
	}

// Each row shows two reasons
@Override
public final int getCount() {
	// Rounds up for an odd count: 3 reasons give (3+1)/2 = 2 rows, the second with only a left
	// box.
	return (activity.reasons.length + 1) / 2;
	}

@Override
public final Object getItem(int p1) {
	return activity.reasons[p1];
	}

@Override
public final long getItemId(int p1) {
	return p1;
	}

@Override
public final View getView(int i, View view, ViewGroup viewgroup) {
	CheckBox checkbox;
	view = LayoutInflater.from(activity.self).inflate(R.layout.g_item_reason_list, null);
	checkbox = (CheckBox) view.findViewById(R.id.checkBox_reason_left);
	CheckBox checkbox1 = (CheckBox) view.findViewById(R.id.checkBox_reason_Right);
	checkbox.setText(activity.reasons[i * 2]);
	checkbox.setTag(Integer.valueOf(i * 2));
	// Row i holds indices 2i and 2i+1; a missing right-hand reason leaves that box invisible but
	// still taking up its space.
	if (i * 2 + 1 < activity.reasons.length) {
		checkbox1.setText(activity.reasons[i * 2 + 1]);
		checkbox1.setTag(Integer.valueOf(i * 2 + 1));
		} else {
		checkbox1.setVisibility(View.INVISIBLE);
		}
	checkbox.setOnCheckedChangeListener(this);
	checkbox1.setOnCheckedChangeListener(this);
	return view;
	}

@Override
public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
	if (arg1) {
		// The contains check keeps each index in the list only once; the string form makes remove
		// below match by value, not by position.
		if (!activity.selectedReasons.contains(arg0.getTag().toString())) {
			activity.selectedReasons.add(arg0.getTag().toString());
			}
		} else {
		activity.selectedReasons.remove(arg0.getTag().toString());
		}
	}
}
