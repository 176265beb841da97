/*
 * Builds the row adapter for a list of stores. main_listview_data wraps the given list in a
 * CommonAdapter on layout s_item_shanghu_4_item, and convert fills each row from one
 * S_BeanMenDian. A row shows logo, name, distance, address and per-person price, and the star
 * value is passed on as an int. A row click checks the network, then opens
 * S_MenDianDetailsActivity with the store id and the same distance text.
 */
package com.talretix.ui;

import com.common.adapter.CommonAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.d.a.a;
import com.talretix.R;
import com.talretix.activity.S_MenDianDetailsActivity;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 商家
 * 
 */


public class MendianListView  {
	/**
	 * 主列表数据
	 * 
	 * @param context
	 *            --设备上下文
	 * @param datas
	 *            --数据源
	 */
	public static CommonAdapter<S_BeanMenDian> main_listview_data(final Context context,
														List<S_BeanMenDian> datas, int k) {
		CommonAdapter<S_BeanMenDian> adapter = null;
		adapter = new CommonAdapter<S_BeanMenDian>(context, datas,
				R.layout.s_item_shanghu_4_item) {
			@Override
			public void convert(a helper,
								final S_BeanMenDian item, int position) {
				// With a null or empty logo, the row's image view is cleared.
				if(item.logo!=null&&!item.logo.equals("")){
					ImageView imageView_logo = (ImageView) helper.a().findViewById(R.id.imageView_m_item_logo);
					// A new load starts when the image view is empty or last loaded another logo.
					if(imageView_logo.getDrawable()==null || !item.logo.equals(imageView_logo.getTag())){
						// The tag records which logo URL the view last requested, so a row already
						// showing this logo skips a new load.
						imageView_logo.setTag(item.logo);
						// The same placeholder covers loading, an empty URI and failure.
						// resetViewBeforeLoading clears the old image first.
						ImageLoader.getInstance().displayImage(item.logo,
								(ImageView) helper.a().findViewById(R.id.imageView_m_item_logo),

								new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.placeholder_a)
								.showImageForEmptyUri(
										R.drawable.placeholder_a)
										.showImageOnFail(R.drawable.placeholder_a).cacheInMemory(true).cacheOnDisk(true)
										.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
										.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
										.displayer(new SimpleBitmapDisplayer()).build());
					}
				}else{
					((ImageView) helper.a().findViewById(R.id.imageView_m_item_logo)).setImageDrawable(null);
				}
				// A null name, address or price skips the update for that text view.
				if(item.shopname!=null)
					helper.a(R.id.textView_m_item_name, item.shopname);
				if(item.range!=null){
					// range is a metre string that must parse as a number. Above 1000 it is shown
					// in km as a float: "2500" gives "2.5km". At 1000 or below the original string
					// is kept: "800" gives "800m".
					double range = Double.parseDouble(item.range);
					if(range>1000){
						 String r = String.valueOf((float) (range/1000));
						 helper.a(R.id.textView_m_jl, r+"km");
					}else{
						 String r = String.valueOf(item.range);
						 helper.a(R.id.textView_m_jl, r+"m");
					}
				}
				if(item.shopaddr!=null)
					helper.a(R.id.textView_m_address, item.shopaddr);
				if(item.perperson!=null)
					helper.a(R.id.textView_money, "¥"+item.perperson+"/人");
				if(item.star!=null){
					// The star string is truncated to an int, e.g. "4.5" gives 4. A null star
					// passes 0.
					helper.b((int)Float.parseFloat(item.star));
				}else{
					helper.b(0);
				}
				// A new listener is set on each bind, replacing the one from the row's previous
				// item.
				helper.a().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

                        if (!NetworkUtil.isNetWorking(mContext)) {
                            ToastUtil.toast(context, "网络连接失败");
                        } else {
                        	// Rebuilds the row's distance text for the details screen. A null
                        	// range becomes 0, takes the metres branch and sends an empty string.
                        	double range = item.range==null ? 0 : Double.parseDouble(item.range);
                        	if(range>1000){
                        		 S_MenDianDetailsActivity.openDetails(mContext,
                         				item.id, String.valueOf((float) (range/1000))+"km");
                        	}else{
                        		 S_MenDianDetailsActivity.openDetails(mContext,
                        				item.id, item.range==null ? "" : String.valueOf(item.range)+"m");
                        	}
                        }
					}
				});
			}
		};
		return adapter;

	}
}
