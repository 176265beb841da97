/*
 * Binds the comment activity's list of comments to rows showing a masked commenter name, a star
 * rating, the comment text and a formatted time.
 */
package com.talretix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talretix.R;
import com.talretix.bean.Go_Comment;
import com.talretix.utils.TimeUtils;

import java.util.List;

final class CommentListAdapter extends BaseAdapter
{
  final Go_CommentActivity activity;
  private List<Go_Comment> comments;

  public CommentListAdapter(Go_CommentActivity activity, List<Go_Comment> comments)
  {
    this.activity = activity;
    this.comments = comments;
  }

  @Override
  public final int getCount()
  {
    return this.comments.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row view is inflated only when no recycled view is passed in.
    if (convertView == null)
      convertView = View.inflate(Go_CommentActivity.getActivityContext(this.activity), R.layout.go_item_comment_list, null);
    // Only the first character of the user name is shown, the rest is masked
    String user = this.comments.get(position).getComment_user();
    // An empty or missing name shows as "**".
    if (user == null) user = "";
    // For "Bob", str1 is "ob" and str2 is "B". Replacing str1 within itself with "**" gives "**",
    // so the row shows "B**".
    String str1 = user.isEmpty() ? "" : user.substring(1);
    String str2 = user.isEmpty() ? "" : user.substring(0, 1);
    // For a one-letter name like "A", str1 is empty and replacing the empty string yields "**", so
    // the row shows "A**".
    String str3 = str1.replace(str1, String.valueOf("**"));
    ((TextView)convertView.findViewById(R.id.tv_custom_name)).setText(new StringBuilder(String.valueOf(str2)).append(str3).toString());
    ((RatingBar)convertView.findViewById(R.id.rb_comment_star_num)).setRating(this.comments.get(position).getStar_num());
    ((TextView)convertView.findViewById(R.id.tv_comment_content)).setText(this.comments.get(position).getComment_content());
    ((TextView)convertView.findViewById(R.id.tv_comment_time)).setText(TimeUtils.time2SimpleStr(this.comments.get(position).getComment_time()));
    return convertView;
  }
}
