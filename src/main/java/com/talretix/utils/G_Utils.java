/*
 * Static helpers that round a numeric string to two decimals, check mobile numbers against a fixed
 * prefix pattern, build image-loader display options with a placeholder drawable, and map order
 * status codes 0 to 14 to Chinese display text. The methods share no state and can be called in
 * any order.
 */
package com.talretix.utils;

import android.graphics.Bitmap;

import com.talretix.R;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class G_Utils {
	public static String getBigDecimal(String value){
		// The text is parsed as a float, so the rounding below works on the float's binary value
		// and not on the decimal text; a value that should sit exactly on a half step may land
		// just under it and round down. Non-numeric text throws NumberFormatException and null
		// throws NullPointerException.
		float aa  = Float.parseFloat(value);  
	    BigDecimal bb = new BigDecimal(aa);  
	    String cc = bb.setScale(2, BigDecimal.ROUND_HALF_UP).toString();  
	    return cc;
	}
	
	public static boolean isMobileNO(String mobiles) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		try {
			// Accepts exactly 11 digits that start with 13, 14, 15, 17 or 18: "13812345678"
			// matches, while "16812345678" and "1381234567" do not. A null argument throws inside
			// the try and ends as false.
			p = Pattern.compile("^(13|14|15|17|18)\\d{9}$"); // 验证手机号
			m = p.matcher(mobiles);
			b = m.matches();
		} catch (Exception e){
			
		}
		return b;
	}

	public static DisplayImageOptions getOptions(int type){
		// Any type other than 1 or 2 leaves res at 0, which the image loader reads as no
		// placeholder, so nothing shows while loading or on failure.
		int res = 0;
		if(type == 1){
			res = R.drawable.shop_logo_defalut;
		}
		else if (type == 2) {
			res = R.drawable.goods_logo_defalut;
		}
		
		 // RGB_565 drops the alpha channel to halve bitmap memory, and EXACTLY_STRETCHED scales
		 // the decoded image to the target view size.
		 DisplayImageOptions options = new DisplayImageOptions.Builder()
         // 设置图片下载期间显示的图片
         .showImageOnLoading(res)
         // 设置图片Uri为空或是错误的时候显示的图片
         .showImageForEmptyUri(res)
         // 设置图片加载或解码过程中发生错误显示的图片
         .showImageOnFail(res)
         // 设置下载的图片是否缓存在内存中
         .cacheInMemory(true)
         // 设置下载的图片是否缓存在SD卡中
         .cacheOnDisk(true)
         .considerExifParams(true)
         // 设置图片以如何的编码方式显示
         .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
         // 设置图片的解码类型
         .bitmapConfig(Bitmap.Config.RGB_565)
         .resetViewBeforeLoading(true)
         .displayer(new SimpleBitmapDisplayer())
           
         .build();
		
		return options;
	}

	public static String translateOrderStatus(String status) {
		String text = null;
		// Non-numeric status throws NumberFormatException; any number outside 0 to 14 falls to the
		// default branch and returns null, which callers must handle.
		int orderStatus = Integer.parseInt(status);
		switch (orderStatus) {
		case 0:
			text = "未付款";
			break;
		case 1:
			text = "已付款";
			break;
		case 2:
			text = "已确认";
			break;
		case 3:
			text = "取消申请中";
			break;
		case 4:
			text = "已取消";
			break;
		case 5:
			text = "已发货";
			break;
		case 6:
			text = "已签收";
			break;
		case 7:
			text = "退货申请中";
			break;
		case 8:
			text = "退货申请已确认";
			break;
		case 9:
			text = "换货申请中";
			break;
		case 10:
			text = "换货申请已确认";
			break;
		case 11:
			text = "已处理";
			break;
		case 12:
			text = "已完成";
			break;
		case 13:
			text = "支付处理中";
			break;
		case 14:
			text = "支付失败";
			break;

		default:
			text = null;
			break;
		}
		return text;

	}
	
	
}
