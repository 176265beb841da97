/*
 * One goods review whose public fields also have matching accessors, so it can be read either way.
 * It is Serializable so it can travel inside Go_GoodsBean's comment list.
 */
package com.talretix.bean;

import java.io.Serializable;

//商品评论
public class Go_Comment implements Serializable {
	public String comment_user;// 评论用户
	public String comment_time;// 评论时间
	public String comment_content;// 评论内容
	/**
	 * An unset star_num reads as 0, and no range is enforced.
	 */
	public int star_num;// 星级

	public String getComment_content() {
		return comment_content;
	}

	public String getComment_time() {
		return comment_time;
	}

	public String getComment_user() {
		return comment_user;
	}

	public int getStar_num() {
		return star_num;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public void setComment_user(String comment_user) {
		this.comment_user = comment_user;
	}

	public void setStar_num(int star_num) {
		this.star_num = star_num;
	}
}
