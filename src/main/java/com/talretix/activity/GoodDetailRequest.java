/*
 * Loads one product's detail page for Go_GoodDetailActivity. onSuccess first sets the collect icon
 * from the reply's isCollect value. Then, only for result code 1000, it builds a Go_GoodsBean with
 * parseGoodsDetail, stores it in activity.goodsBean and passes it to showGoodsInfo, showComments
 * and setupImageBanner. parseGoodsDetail reads three parts of the reply: criticData for comments,
 * datas for product fields and scrollImage for banner image pairs. Any other code reveals
 * noCommentText and shows a toast. A connection failure shows a toast and closes the loading
 * dialog.
 */
package com.talretix.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talretix.R;
import com.talretix.bean.BeanBinnal;
import com.talretix.bean.Go_Comment;
import com.talretix.bean.Go_GoodsBean;
import com.talretix.webservice.IHttpRequest;

import java.util.ArrayList;
import java.util.List;

final class GoodDetailRequest implements IHttpRequest{
	final Go_GoodDetailActivity activity;

	GoodDetailRequest(Go_GoodDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int strMsg, String detailMsg) {
		activity.showToast("服务器连接失败");
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JSONObject jsonobj, String strMsg) {
		Log.i("devtag", "code："+strMsg);
		Log.i("devtag", "http://shop.example/app/business/storageGoods/appGetGoodsDetailInter?id="+activity.goodsId);
		Log.i("devtag", "商品详情数据"+jsonobj);
		// The icon is set before the result code is checked, so it updates even when the detail
		// itself is not shown.
		activity.collectFlag = jsonobj.getString("isCollect");
		// "0" picks the collect2x icon. Any other value picks collects2x, including a missing
		// isCollect that leaves collectFlag null. CollectRequest and CancelCollectRequest later
		// switch this flag between "1" and "0".
		if("0".equals(activity.collectFlag)) { 
			Drawable drawable = activity.getResources().getDrawable(R.drawable.collect2x);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.collectText.setCompoundDrawables(drawable, null, null, null);
		} else {
			Drawable drawable = activity.getResources().getDrawable(R.drawable.collects2x);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.collectText.setCompoundDrawables(drawable, null, null, null);
		}
		if("1000".equals(strMsg)) {
            activity.goodsBean = parseGoodsDetail(jsonobj);
            activity.showGoodsInfo(activity.goodsBean);
            // showComments and setupImageBanner are skipped when the bean holds no comment list or
            // no image list.
            if(activity.goodsBean.getComments() != null) {
                activity.showComments(activity.goodsBean);
            }
            if(activity.goodsBean.getImg_url() != null) {
                setupImageBanner(activity.goodsBean);
            }
        } else {
        	activity.noCommentText.setVisibility(View.VISIBLE);
        	activity.showToast("暂无商品详情");
        }
    }

	private static Go_GoodsBean parseGoodsDetail(JSONObject jsonObj) {
    	Go_GoodsBean goodsDetail = new Go_GoodsBean();
		// A missing criticData array is logged and leaves an empty comment list rather than null.
		JSONArray json_arr_comments = jsonObj.getJSONArray("criticData");
		List<Go_Comment> list_comments = new ArrayList<Go_Comment>();
		if(json_arr_comments == null) {
			Log.i("Go_GoodDetailActivity", "商品详情评价数据为空===================null");
		} else {
			for(int i=0; i<json_arr_comments.size(); i++) {
	    		JSONObject json_obj_comment = (JSONObject) json_arr_comments.get(i);
	    		Go_Comment comment = new Go_Comment();
	    		comment.setComment_user(json_obj_comment.getString("criticNickname"));
	    		comment.setComment_time(json_obj_comment.getString("criticTime"));
	    		comment.setComment_content(json_obj_comment.getString("criticContent"));
				// starNums arrives as a string: Integer.parseInt turns "4" into 4, and a missing
				// or non-numeric value throws NumberFormatException, which ends the whole parse.
				comment.setStar_num(Integer.parseInt(json_obj_comment.getString("starNums")));	//将服务器返回的字符串转正成数字
	    		list_comments.add(comment);
	    	}
		}
		Log.i("Go_GoodDetailActivity", "评价的列表数据长度"+list_comments.size());
    	goodsDetail.setComments(list_comments);
    	
    	JSONObject jsonObj_goods = jsonObj.getJSONObject("datas");
		Log.i("Go_GoodDetailActivity", "jsonObj>>>>>>>"+jsonObj_goods);
    	// Without a datas object the product fields stay unset, while comments and images are
    	// still filled in.
    	if(jsonObj_goods != null) {
	    	// Appending "" turns a missing field into the text "null", so an absent priceRmb
	    	// becomes "null"; logo is read without it and stays null.
	    	goodsDetail.setGoods_price_rmb(jsonObj_goods.getString("priceRmb")+"");
	    	goodsDetail.setGoods_price_hubi(jsonObj_goods.getString("priceMoney")+"");
	    	goodsDetail.setGoods_classfy(jsonObj_goods.getString("classifyName")+"");
	    	goodsDetail.setGoods_desc(jsonObj_goods.getString("goodsDesc")+"");	//商品描述
	    	goodsDetail.setGoods_name(jsonObj_goods.getString("goodsName")+"");	//商品名称
	    	goodsDetail.setGoods_star_num(jsonObj_goods.getString("avgStars")+"");	//商品平均星级
	    	goodsDetail.goods_logo = jsonObj_goods.getString("logo");			//logo图片路径
    	}

    	//获取图片路径,轮播
    	JSONArray json_arr_urls = jsonObj.getJSONArray("scrollImage");
    	ArrayList<BeanBinnal> list_path = new ArrayList<BeanBinnal>();
    	// A missing scrollImage array leaves an empty, non-null image list.
    	if(json_arr_urls == null) {
    		Log.i("Go_GoodDetailActivity", "json_arr_urls===================null");
    	} else {
    		Log.i("Go_GoodDetailActivity", "json_arr_urls===================de长度"+json_arr_urls.size());
    		for(int i=0; i<json_arr_urls.size(); i++) {
    			JSONObject json_obj_url = (JSONObject) json_arr_urls.get(i);
    			BeanBinnal url = new BeanBinnal();
    			// imgUrl holds the small image and bigimgUrl the large one for the same banner
    			// slot.
    			url.adImg = json_obj_url.getString("imgUrl");		//返回的字段中小图的对应字段是imgUrl
    			url.bigImgUrl = json_obj_url.getString("bigimgUrl");
    			Log.i("Go_GoodDetailActivity", "小图地址>>>"+url.adImg);
    			Log.i("Go_GoodDetailActivity", "大图地址>>>"+url.bigImgUrl);
    			list_path.add(url);
    		}
    	}
    	goodsDetail.setImg_url(list_path);
    	return goodsDetail;
	}

    private void setupImageBanner(Go_GoodsBean data) {
  	    ArrayList<BeanBinnal> newsPicBeansProductCases = data.getImg_url();
  	    for(int i=0;i<newsPicBeansProductCases.size();i++){
  			Log.i("Go_GoodDetailActivity", ">>"+newsPicBeansProductCases.get(i).toString());
  		}
        // The height keeps a 640:480 width-to-height ratio against the screen width: a 1080-pixel
        // screen gives 480 × 1080 / 640 = 810 pixels, and the int cast truncates any fraction.
        int height =(int) (480F*WelcomeActivity.screenWidth /640F);
        // The width fills the parent, so only the computed height varies between devices.
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
        activity.adViews.setLayoutParams(linearParams);
        activity.adViews.initUIData(activity.context, newsPicBeansProductCases,5);
        
  	}

}
