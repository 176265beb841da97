/*
 * Grid adapter for the business-circle buttons of S_DingWeiActivity1, created by
 * ShangquanHttpCallback. Each bind highlights the button at position activity.status and records
 * that item as selectedShangquan. It also shortens long names and attaches a new
 * ShangquanItemClickListener.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Context;

import com.talretix.R;
import com.talretix.bean.BeanShangquan;

import java.util.List;

final class ShangquanAdapter extends CommonAdapter {

    final ShangquanHttpCallback owner;

    ShangquanAdapter( ShangquanHttpCallback shangquanhttpcallback, Context context, List list )
    {
        super(context, list, R.layout.shang_quan_item);
        owner = shangquanhttpcallback;
    }

	public void convert(com.d.a.a holder, Object arg1,
			int position) {
		    
			BeanShangquan beanshangquan = (BeanShangquan) arg1;
			if (position == owner.activity.status) {
				holder.a(R.id.button1_shangqua_item).setBackgroundDrawable(
						owner.activity.getResources().getDrawable(
								R.drawable.an1));
				owner.activity.selectedShangquan = beanshangquan;
			} else {
				// Every other row gets the plain background, so after a rebind only the status
				// position stays highlighted.
				holder.a(R.id.button1_shangqua_item).setBackgroundDrawable(
						owner.activity.getResources().getDrawable(
								R.drawable.an));
			}
			String s = beanshangquan.circleName;
			String s1;
			// circleName must be non-null. Names over four characters keep their first four
			// characters plus "..", so a six-character name shows as four characters and two dots.
			if (beanshangquan.circleName.length() > 4)
				s1 = (new StringBuilder(String.valueOf(s.substring(0, 4))))
						.append("..").toString();
			else
				s1 = s;

			holder.a(R.id.button1_shangqua_item, s1);
			holder.a(R.id.button1_shangqua_item).setOnClickListener(
					new ShangquanItemClickListener(this, position, holder,
							beanshangquan));
		}

}
