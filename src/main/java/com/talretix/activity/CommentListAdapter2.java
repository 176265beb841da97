/*
 * Shows a short preview of a product's comments on Go_GoodDetailActivity, one row per Go_Comment
 * with a masked user name, star rating, content and formatted time.
 */
package com.talretix.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.Go_Comment;
import com.talretix.utils.TimeUtils;

import java.util.List;

final class CommentListAdapter2 extends BaseAdapter {
	final Go_GoodDetailActivity activity;
	private List<Go_Comment> comments;

	public CommentListAdapter2(Go_GoodDetailActivity activity, List<Go_Comment> comments) {
		super();
		this.activity = activity;
		this.comments = comments;
	}

	/**
	 * Caps the row count at two: 5 comments give 2 rows, 1 comment gives 1 and an empty list gives
	 * 0.
	 */
	@Override
	public int getCount() {
		if(comments.size()>=3) {
			return 2;
		} else {
			return comments.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.i("Go_GoodDetailActivity", "商品详情 getView>>>>>>>>>>>>>"+position);
		View view;
			// A fresh row is inflated on every call; convertView is not reused.
			view = View.inflate(activity.context, R.layout.go_item_comment_list, null);
		//评论名称要显示成*
			String str = comments.get(position).getComment_user();
			// A null name is treated as empty so the substring calls below cannot fail.
			if (str == null) str = "";
			// s2 keeps the first character and s1 the rest; for "Alice", s2 is "A" and s1 is
			// "lice".
			String s1 = str.isEmpty() ? "" : str.substring(1);
			String s2 = str.isEmpty() ? "" : str.substring(0, 1);
			Log.d("devtag", s2);
			Log.d("devtag", s1);
			// Replacing s1 within itself turns the whole remainder into "**", so "Alice" shows as
			// "A**". A one-character name leaves s1 empty, and replacing the empty string in an
			// empty string also gives "**", so "A" shows as "A**" and an empty name as "**".
			String yanse=s1.replace(s1, String.valueOf("**"));
			Log.d("devtag", yanse);
		((TextView)view.findViewById(R.id.tv_custom_name)).setText(s2+yanse);
		((RatingBar)view.findViewById(R.id.rb_comment_star_num)).setRating(comments.get(position).getStar_num());
		((TextView)view.findViewById(R.id.tv_comment_content)).setText(comments.get(position).getComment_content());
		//处理日期
		((TextView)view.findViewById(R.id.tv_comment_time)).setText(TimeUtils.time2SimpleStr(comments.get(position).getComment_time()));
		return view;
	}
	
}
