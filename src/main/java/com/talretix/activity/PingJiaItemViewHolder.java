/*
 * Holds the views of one comment row. PingJiaListAdapter looks them up once when it inflates the
 * row and keeps the holder as the row's tag, so recycled rows skip findViewById.
 */
package com.talretix.activity;

import android.widget.RatingBar;
import android.widget.TextView;

final class PingJiaItemViewHolder {
	final S_SHPingJiaListActivity pingJiaListActivity;
	TextView nameView;
	RatingBar ratingBar;
	TextView timeView;

	TextView contentView;
	TextView environmentView;
	TextView serviceView;
	TextView qualityView;

	PingJiaItemViewHolder(S_SHPingJiaListActivity pingJiaListActivity) {
		this.pingJiaListActivity = pingJiaListActivity;
	}
}
