/*
 * Binds the activity's comments list to recycled rows of the shop comment layout. The row count
 * comes from that list, so it must be non-null, and it must be replaced or grown before
 * notifyDataSetChanged is called. getView fills each row's holder with a masked nickname, the
 * average score as stars, a formatted time, the three sub-scores and the comment text.
 */
package com.talretix.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.S_BeanShangHuDetailsCritic;
import com.talretix.utils.LogUtils;
import com.talretix.utils.TimeUtils;

final class PingJiaListAdapter extends BaseAdapter {
	final S_SHPingJiaListActivity pingJiaListActivity;

	PingJiaListAdapter(S_SHPingJiaListActivity pingJiaListActivity) {
		this.pingJiaListActivity = pingJiaListActivity;
	}

	@Override
	public final int getCount() {
		return pingJiaListActivity.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position rather than the comment, so callers read the comment from the
		// activity's comments list.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PingJiaItemViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(
					pingJiaListActivity.getApplicationContext()).inflate(
					R.layout.s_item_shanghu_3_notitle, null);

			holder = new PingJiaItemViewHolder(pingJiaListActivity);
			holder.nameView = (TextView) convertView.findViewById(R.id.p_name);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.p_ratingBar_p_x);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.p_textView_p_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.p_txt);

			holder.environmentView = (TextView) convertView
					.findViewById(R.id.p_b1);
			holder.serviceView = (TextView) convertView.findViewById(R.id.p_b2);
			holder.qualityView = (TextView) convertView.findViewById(R.id.p_b3);

			convertView.setTag(holder);
		} else {
			holder = (PingJiaItemViewHolder) convertView.getTag();
		}

		if (pingJiaListActivity.comments.size() > 0) {
			S_BeanShangHuDetailsCritic c = pingJiaListActivity.comments
					.get(position);
			String nickName = c.criticsNickname;
			if (nickName != null && nickName.length() > 0) {
				// 处理用户昵称
				String newNickName = nickName.substring(1);
				String firstName = nickName.substring(0, 1);
				Log.d("iewna", firstName);
				Log.d("iewna", newNickName);
				newNickName = newNickName.replace(newNickName, "**").toString();
				Log.d("iewna", newNickName);
				holder.nameView.setText(firstName + newNickName);
			}
			// The score is parsed as a float, so "4.5" gives four and a half stars; a null score
			// leaves the bar as the recycled row had it.
			if (c.avgScore != null) {
				float f = Float.parseFloat(c.avgScore);
				holder.ratingBar.setRating(f);
			}

			String time = TimeUtils.time2SimpleStr(c.criticsTime);
			LogUtils.i("S_SHPingJiaListActivity", "time:" + c.criticsTime);
			LogUtils.i("S_SHPingJiaListActivity", "time:" + time);
			holder.timeView.setText(time);
			holder.environmentView.setText("环境 " + c.environmentScores);
			holder.serviceView.setText("服务 " + c.servicesScore);
			holder.qualityView.setText("质量 " + c.qualityScore);

			holder.contentView.setText(c.criticsContent);
		}

		return convertView;
	}
}
