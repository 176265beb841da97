/*
 * Describes one goods item for listing and selection: public fields plus accessors over the same
 * values, a selection flag, an image list and a list of Go_Comment reviews. Both lists are stored
 * and returned by reference, so a change made through a getter or a field reaches every holder. It
 * is Serializable without an explicit serialVersionUID. The stream id is therefore computed from
 * the class shape and changes whenever its fields or signatures change.
 */
package com.talretix.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Go_GoodsBean implements Serializable {
	/**
	 * The accessors are isChecked and setChecked, so JavaBeans introspection exposes this as a
	 * property named checked, not isChecked.
	 */
	public boolean isChecked;// 是否选中
	/**
	 * Serializing the bean serializes this list, so its element type must be serializable.
	 */
	public ArrayList<BeanBinnal> img_url;// 商品图片url
	public String goods_id;// 热卖商品id
	public String goods_single_url;// 热门商品单图地址
	public String goods_name;// 热卖商品标题
	public String goods_desc;// 热卖商品名描述
	public String goods_attr;// 热卖商品特性
	public String goods_price_rmb;// 热卖商品定价rmb
	public String goods_price_hubi;// 热卖商品定价虎币数
	public String goods_num;// 商品数量
	public String goods_classfy;// 商品分类
	public String goods_no;
	public String goods_logo;
	public String goods_star_num;// 星级

	public List<Go_Comment> comments;// 评论

	public String getGoods_classfy() {
		return goods_classfy;
	}

	public List<Go_Comment> getComments() {
		return comments;
	}

	public String getGoods_attr() {
		return goods_attr;
	}

	public String getGoods_desc() {
		return goods_desc;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_no() {
		return goods_no;
	}

	public String getGoods_num() {
		return goods_num;
	}

	public String getGoods_price_hubi() {
		return goods_price_hubi;
	}

	public String getGoods_price_rmb() {
		return goods_price_rmb;
	}

	public String getGoods_single_url() {
		return goods_single_url;
	}

	public String getGoods_star_num() {
		return goods_star_num;
	}

	public ArrayList<BeanBinnal> getImg_url() {
		return img_url;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setComments(List<Go_Comment> comments) {
		this.comments = comments;
	}

	public void setGoods_attr(String goods_attr) {
		this.goods_attr = goods_attr;
	}

	public void setGoods_classfy(String goods_classfy) {
		this.goods_classfy = goods_classfy;
	}

	public void setGoods_desc(String goods_desc) {
		this.goods_desc = goods_desc;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_no(String goods_no) {
		this.goods_no = goods_no;
	}

	public void setGoods_num(String goods_num) {
		this.goods_num = goods_num;
	}

	public void setGoods_price_hubi(String goods_price_hubi) {
		this.goods_price_hubi = goods_price_hubi;
	}

	public void setGoods_price_rmb(String goods_price_rmb) {
		this.goods_price_rmb = goods_price_rmb;
	}

	public void setGoods_single_url(String goods_single_url) {
		this.goods_single_url = goods_single_url;
	}

	public void setGoods_star_num(String goods_star_num) {
		this.goods_star_num = goods_star_num;
	}

	public void setImg_url(ArrayList<BeanBinnal> img_url) {
		this.img_url = img_url;
	}

	/**
	 * Covers only some fields: isChecked, img_url, goods_id, goods_name, goods_attr, both prices,
	 * and goods_num, which is printed under the label goods_goods_num. The comments list and the
	 * remaining fields are left out. img_url prints through ArrayList's toString, which calls each
	 * element's own toString.
	 */
	@Override
	public String toString() {
		return "Go_GoodsBean [isChecked=" + isChecked + ", img_url=" + img_url
				+ ", goods_id=" + goods_id + ", goods_name=" + goods_name
				+ ", goods_attr=" + goods_attr + ", goods_price_rmb="
				+ goods_price_rmb + ", goods_price_hubi=" + goods_price_hubi
				+ ", goods_goods_num=" + goods_num + "]";
	}

}
