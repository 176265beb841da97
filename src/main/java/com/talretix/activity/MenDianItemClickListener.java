/*
 * Click handler for one store row. After a network check, it opens S_MenDianDetailsActivity with
 * the store id and a distance label, formatted the same way as in the list row.
 */
package com.talretix.activity;

import android.view.View;

import com.talretix.bean.S_BeanMenDian;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;

final class MenDianItemClickListener implements View.OnClickListener {
	final MenDianListAdapter adapter;
    private final S_BeanMenDian dian;

    MenDianItemClickListener( MenDianListAdapter adapter, S_BeanMenDian s_beanmendian )
    {
        this.adapter = adapter;
        dian = s_beanmendian;
    }

	public final void onClick(View view)
	{
	     // When offline, only a toast is shown and no screen opens.
	     if (!NetworkUtil.isNetWorking(adapter.activity))
	     {
	         ToastUtil.toast(adapter.activity, "网络连接失败");
	         return;
	     }
	     // Without a range the details show no distance; otherwise it must be numeric, or this throws.
	     if (dian.range == null)
	     {
	         S_MenDianDetailsActivity.openDetails(adapter.activity, dian.id, "");
	         return;
	     }
	     double d = Double.parseDouble(dian.range);
	     // Ranges above 1000 become kilometres: "2500" gives 2.5, shown as "2.5km". A range of
	     // "1000" or below keeps its raw string with "m" added.
	     if (d > 1000D)
	     {
	         S_MenDianDetailsActivity.openDetails(adapter.activity,dian.id, new StringBuilder(String.valueOf((float)(d / 1000D))).append("km").toString());
	     } else
	     {
	    	 S_MenDianDetailsActivity.openDetails(adapter.activity,dian.id, new StringBuilder(String.valueOf(dian.range)).append("m").toString());
	     }
	}
	
}
