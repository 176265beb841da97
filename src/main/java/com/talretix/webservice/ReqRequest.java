package com.talretix.webservice;

import android.content.Context;

import com.talretix.utils.MD5Util;
import com.talretix.utils.RSAUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.http.b;

/**
 * 网络请求参数
 */
public class ReqRequest {
	private static final String TAG = "HttpRequest";

	/**
	 * 绑定卡，验证接口
	 * @param token
	 * @param cardNo
	 * @param verifyCode
	 * @return
	 */
	public static Map<String, String> getParamsActivate(Context context, String token,
			String cardNo, String verifyCode) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("prepaidCardNo", cardNo);
		params.put("verifyCode", verifyCode);
		return params;
	}

	public static b getParamsAddressList(String token) {

		b params=new b();
		params.a("token", token);
		return params;
	}

	/**
	 *修改地址？
	 * @param token
	 * @param id
	 * @param linkName
	 * @param linkTel
	 * @param address
	 * @param isDefault
	 * @return
	 */
	public static b getParamsAlterAddress(String token, String id,
			String linkName, String linkTel, String address, String isDefault) {

		b params=new b();
		params.a("token", token);
		params.a("id", id);
		params.a("linkName", linkName);
		params.a("linkTel", linkTel);
		params.a("address", address);
		params.a("isDefault", isDefault);

		return params;
	}

	/**
	 * 修改登录密码
	 * @param token
	 * @param oldLoginPasswd
	 * @param loginPasswd
	 * @return
	 */
	public static Map<String, String> getParamsAlterPassword(String token,
			String oldLoginPasswd, String loginPasswd) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("oldLoginPasswd", oldLoginPasswd);
		params.put("loginPasswd", loginPasswd);
		return params;
	}

	/**
	 * 修改手机号码
	 * @param token
	 * @param telNumber
	 * @param loginPasswd
	 * @param mvcode
	 * @return
	 */
	public static Map<String, String> getParamsAlterPhone(String token,
			String telNumber, String loginPasswd, String mvcode) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("telNumber", telNumber);
		params.put("loginPasswd", loginPasswd);
		params.put("mvcode", mvcode);
		return params;
	}

	public static b getParamsAlterStoreComment(String id, String shopId, String token,
			String quality, String service,String environment, String content,
			String consumptionPerson, String time, String householdId) {

		b params=new b();
		params.a("id", id);
		params.a("shopId", shopId);
		params.a("token", token);
		params.a("quality", quality);
		params.a("service", service);
		params.a("environment", environment);
		params.a("content", content);
		params.a("consumptionPerson", consumptionPerson);
		params.a("time", time);
		params.a("householdId", householdId);
		return params;
	}

	public static b getParamsApply(Context context, String applicantName, String address) {

		b params=new b();
		params.a("name", applicantName);
		params.a("address", address);
		return params;
	}

	public static b getParamsApplyCard(Context context, String token, String name,
			String address, String applyWithRegister) {

		b params=new b();
		params.a("token", token);
		params.a("applySource", "0");
		params.a("addr", address);
		params.a("name", name);
		params.a("applyWithRegister", applyWithRegister);
		return params;
	}

	public static b getParamsBanksName(String province, String city, String bankName) {

		b params=new b();
		params.a("province", province);
		params.a("city", city);
		params.a("bankOpenName", bankName);
		return params;
	}

	public static Map<String, String> getParamsBoundBankCard(String token,
			String memberName, String bankCardNo, String bankCardType,
			String bankName, String idType, String idNo, String mobile,
			String cvv2, String validDate) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("memberName", memberName);
		params.put("bankCardNo", bankCardNo);
		params.put("bankCardType", bankCardType);
		params.put("bankName", bankName);
		params.put("idType", idType);
		params.put("idNo", idNo);
		params.put("mobile", mobile);
		params.put("cvv2", cvv2 == null ? "" : cvv2);
		params.put("validDate", validDate == null ? "" : validDate);
		return params;
	}

	public static Map<String, String> getParamsBoundBankCardAuthentication(
			String token, String bankCardId, String validCode) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("bankCardNo", bankCardId);
		params.put("validCode", validCode);
		return params;
	}

	/**
	 * 设置卡密码
	 * @param token
	 * @param cardPwd
	 * @return
	 */
	public static b getParamsByCardPassword(String token,
			String cardPwd) {

		b params=new b();
		params.a("token", token);
		params.a("payPasswd", cardPwd);
		return params;
	}

	/**
	 * 设置支付密码
	 * @param token
	 * @param payPassword
	 * @return
	 */
	public static Map<String, String> getParamsByPayPassword(String token,
			String payPassword) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("payPasswd", MD5Util.getMD5String(payPassword));
		return params;
	}

	public static Map<String, String> getParamsByToken(String token) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		return params;
	}

	public static b getParamsByToken1(String token) {

		b params=new b();
		params.a("token", token);
		return params;
	}

	public static Map<String, String> getParamsByTokenWithPage(String token,
			int page, int rows) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("page", String.valueOf(page));
		params.put("rows", String.valueOf(rows));
		return params;
	}

	public static b getParamsCancelGoods(String token, String id, String goodsId,
			String cause1, String cause2, String status, String returnNum) {

		b params=new b();
		params.a("token", token);
		params.a("orderId", id);
		params.a("goodsId", goodsId);
		params.a("orderCause", cause1);
		params.a("orderCause1", cause2);
		params.a("status", status);
		params.a("returnNum", returnNum);
		return params;
	}

	public static b getParamsCancelOrder(String token, String id, String cause1,
			String cause2) {

		b params=new b();
		params.a("token", token);
		params.a("id", id);
		params.a("orderCause", cause1);
		params.a("orderCause1", cause2);
		return params;
	}

	public static Map<String, String> getParamsCaptcha(String token, String actionType,
			String tel) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("actionType", actionType);
		params.put("tel", tel);
		return params;
	}

	public static Map<String, String> getParamsChangeCardPassword(String token,
			String cardId, String oldCardPwd, String newCardPwd) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("cardNo", cardId);
		params.put("oldCardPwd", oldCardPwd);
		params.put("cardPwd", newCardPwd);
		return params;
	}

	public static Map<String, String> getParamsChangePayPassword(String token,
			String oldPayPassword, String payPassword) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("oldPayPasswd", MD5Util.getMD5String(oldPayPassword));
		params.put("payPasswd", MD5Util.getMD5String(payPassword));
		return params;
	}

	public static b getParamsCity(Context context, String provinceCode) {

		b params=new b();
		params.a("name", provinceCode);
		return params;
	}

	public static b getParamsCommentList(String token, String rows, String page) {

		b params=new b();
		params.a("token", token);
		params.a("rows", rows);
		params.a("page", page);
		return params;
	}

	public static b getParamsComplaint(String token, String content, String phone,
			String email, String targetId, String targetType) {

		b params=new b();
		params.a("token", token);
		params.a("content", content);
		params.a("phone", phone);
		params.a("email", email);
		params.a("targetId", targetId);
		params.a("targetType", targetType);
		return params;
	}

	public static b getParamsCoupon(String token) {

		b params=new b();
		params.a("token", token);
		return params;
	}


	/**
	 * 优惠券列表
	 * @param token
	 * @param rows
	 * @param page
	 * @return
	 */
	public static b getParamsCouponList(String token, String rows, String page) {

		b params=new b();
		params.a("token", token);
		params.a("rows", rows);
		params.a("page", page);
		return params;
	}

	public static b getParamsDeleteAddress(String token, String id) {

		b params=new b();
		params.a("token", token);
		params.a("id", id);
		return params;
	}

	public static b getParamsFavoriteCancel(String token, String type, String id) {

		b params=new b();
		params.a("token", token);
		params.a("id", id);
		params.a("type", type);
		return params;
	}

	public static b getParamsFavoriteList(String token, String type,
			String rows, String page) {

		b params=new b();
		params.a("token", token);
		params.a("rows", rows);
		params.a("page", page);
		params.a("type", type);
		return params;
	}

	public static b getParamsFeedback(String token, String content, String linkTel, String nickname) {

		b params=new b();
		params.a("token", token);
		params.a("content", content);
		params.a("linkTel", linkTel);
		params.a("nickname", nickname);
		return params;
	}

	public static Map<String, String> getParamsGetBankCard(String type, String token) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("type", type);
		params.put("token", token);
		return params;
	}

	public static b getParamsGetCoupon(String token, String couponId, String shopId) {

		b params=new b();
		params.a("shopId", shopId);
		params.a("token", token);
		params.a("couponId", couponId);
		return params;
	}

	public static Map<String, String> getParamsGetPayment(String type, String token,
			int page, int rows) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("type", type);
		params.put("page", String.valueOf(page));
		params.put("rows", String.valueOf(rows));
		params.put("token", token);
		return params;
	}

	public static b getParamsGetShared(String token, String shareType) {

		b params=new b();
		params.a("token", token);
		params.a("shareType", shareType);
		return params;
	}
	
	/**
	 * GO 加入购物车
	 * @param token
	 * @param goodsId
	 * @return
	 */
	public static b getParamsGo_Add2Car(String token, String goodsId) {

		b params=new b();
		params.a("token", token);
		params.a("goodsId", goodsId);
		return params;
	}
	
	/**GO
	 * 删除购物车商品
	 */
	public static b getParamsGo_CarGoods_Delete(String token, String goodsIds) {

		b params=new b();
		params.a("token", token);
		params.a("goodsIds", goodsIds);
		return params;
	}
	
	/**
	 * 购物车列表
	 * @param token
	 * @return
	 */
	public static b getParamsGo_CarList(String token) {

		b params=new b();
		params.a("token", token);
		return params;
	}
	
	/**
	 * 商品详情
	 * @param id
	 * @return
	 */
	public static b getParamsGo_GoodsDetail(String id) {

		b params=new b();
		params.a("id", id);
		return params;
	}

	/**
	 * 商品详情
	 * @param id
	 * @param token
	 * @return
	 */
	public static b getParamsGo_GoodsDetail_New(String id,String token) {

		b params=new b();
		params.a("id", id);
		params.a("token",token);
		return params;
	}
	/**
	 * 商品列表
	 * @param page
	 * @param rows
	 * @return
	 */
	public static b getParamsGo_GoodsListNoClassfyId(String page, String rows) {

		b params=new b();
		params.a("page", page);
		params.a("rows", rows);
		return params;
	}
	
	/**
	 * 模糊查询商品
	 * @param goodsName
	 * @param page
	 * @param rows
	 * @return
	 */
	public static b getParamsGo_GoodsListSearch(String goodsName,String page,String rows) {

		b params=new b();
		params.a("goodsName", goodsName);
		params.a("page", page);
		params.a("rows", rows);
		return params;
	}
	/**
	 * 商品-分类
	 * @param page
	 * @param rows
	 * @param classifyId
	 * @return
	 */
	public static b getParamsGo_GoodsListWithClassfyId(String page, String rows,
			String classifyId) {
		
		b params=new b();
		params.a("page", page);
		params.a("rows", rows);
		params.a("classifyId", classifyId);
		return params;
	}
	
	/**
	 * 去收货地址
	 * @param token
	 * @param goodsRevAddrId
	 * @return
	 */
	public static b getParamsGo_getReceiveAddress(String token, String goodsRevAddrId) {

		b params=new b();
		params.a("token", token);
		params.a("goodsRevAddrId", goodsRevAddrId);
		return params;
	}
	
	/**GO
	 * 商品收藏 取消收藏
	 * @param type
	 * @param id
	 * @param token
	 * @return
	 */
	public static b getParamsGo_GoodsSave(String type,String id,String token) {
		
		b params=new b();
		params.a("type", type);
		params.a("id", id);
		params.a("token", token);
		return params;
	}
	/**GO
	 * 商品收藏 取消收藏
	 */
	public static b getParamsGo_GoodsSave_New(String type,String id,
			String token,String flag) {
		
		b params=new b();
		params.a("type", type);
		params.a("id", id);
		params.a("token", token);
		params.a("flag", flag);
		return params;
	}
	/**GO
	 * 商品评论列表
	 */
	public static b getParamsGo_Goods_Comments(String token,String criticGoodsId,
			String page,String rows) {
		
		b params=new b();
		params.a("token", token);
		params.a("criticGoodsId", criticGoodsId);
		params.a("page", page);
		params.a("rows", rows);
		return params;
	}
	/**
	 * 按分类和排序筛选商品
	 * @param page
	 * @param rows
	 * @param goodsName
	 * @param classifyId
	 * @param sort
	 * @param order
	 * @return
	 */
	public static b getParamsGo_SeletedByClassfyAndOrder(String page, String rows,
			String goodsName,String classifyId,String sort,String order) {
		
		b params=new b();
		params.a("page", page);
		params.a("rows", rows);
		params.a("goodsName", goodsName);
		params.a("classifyId", classifyId);
		params.a("sort", sort);
		params.a("order", order);
		return params;
	}
	
	/**
	 * 更新购物车商品数量
	 * @param token
	 * @param goodsInfo
	 * @return
	 */
	public static b getParamsGo_UpdateGoodsNum(String token, String goodsInfo) {
		
		b params=new b();
		params.a("token", token);
		params.a("goodsInfo", goodsInfo);
		return params;
	}
	
	/**
	 * 添加评论
	 * @param id
	 * @param starNums
	 * @param criticContent
	 * @param token
	 * @param criticGoodsId
	 * @param criticTime
	 * @param criticNickname
	 * @return
	 */
	public static b getParamsGo_WriteComment(String id, String starNums, 
			String criticContent,String token, String criticGoodsId, String criticTime,
			String criticNickname) {
		
		b params=new b();
		params.a("id", id);
		params.a("starNums", starNums);
		params.a("criticContent", criticContent);
		params.a("token", token);
		params.a("criticGoodsId", criticGoodsId);
		params.a("criticTime", criticTime);
		params.a("criticNickname", criticNickname);
		return params;
	}

	public static b getParamsHomeData(String lng, String lat, String provinceCode, String distance) {

		b params=new b();
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("city", provinceCode);
		params.a("range", distance);
		return params;
	}

	public static b getParamsHomeList_search(String searchStr, String lng, String lat,
			String page,String rows,String sort,String order) {

		b params=new b();
		params.a("searchString", searchStr);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("page", page);
		params.a("rows", rows);
		params.a("sort", sort);
		params.a("order", order);
		return params;
	}

	/**
	 * 登陆
	 * @param memberNoOrTelNo
	 * @param passwd
	 * @return
	 */
	public static Map<String, String> getParamsLogin(String memberNoOrTelNo,
			String passwd) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("memberNoOrTelNo", memberNoOrTelNo);
		params.put("passwd", passwd);
		return params;
	}

	/**
	 * 注销
	 * @param token
	 * @return
	 */
	public static b getParamsLogout(String token) {
		
		b params=new b();
		params.a("token", token);
		return params;
	}

	/**
	 * 商品店铺评价
	 * @param shopId
	 * @param page
	 * @param rows
	 * @return
	 */
	public static b getParamsMenDianPingJiaList(String shopId, String page,
			String rows) {
		
		b params=new b();
		params.a("shopId", shopId);
		params.a("page", page);
		params.a("rows", rows);
		return params;
	}

	/**
	 * 门店列表筛选接口
	 * @param householdId 门店分类Id
	 * @param lng
	 * @param lat
	 * @param page
	 * @param rows
	 * @param sort
	 * @param order
	 * @return
	 */
	public static b getParamsMendianTypeList(String householdId,
			String lng, String lat, String page,String rows, String sort, String order) {
		
		b params=new b();
		params.a("househouldClassifyId", householdId);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("page", page);
		params.a("rows", rows);
		params.a("sort", sort);
		params.a("order", order);
		return params;
	}
	/**
	 * 商圈套下门店列表筛选接口
	 * @param circleId 商圈id
	 * @param houseHoldClassifyId 门店分类Id
	 * @param lng
	 * @param lat
	 * @param page
	 * @param rows
	 * @param sort
	 * @param order
	 * @return
	 */
	public static b getParamsMendianTypeList1(String circleId,
			String houseHoldClassifyId, String lng, String lat, String page,String rows, String sort, String order) {
		
		b params=new b();
		params.a("circleId", circleId);
		params.a("househouldClassifyId", houseHoldClassifyId);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("page", page);
		params.a("rows", rows);
		params.a("sort", sort);
		params.a("order", order);
		return params;
	}
	
	public static b getParamsMendianlingqu_youhj(String token, String couponId,
			String shopId) {
		
		b params=new b();
		params.a("shopId", shopId);
		params.a("token", token);
		params.a("couponId", couponId);
		return params;
	}

	public static b getParamsMessage(String token, String rows, String page) {

		b params=new b();
		params.a("token", token);
		params.a("rows", rows);
		params.a("page", page);
		return params;
	}

	public static Map<String, String> getParamsNickname(String token,
			String nickname) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("memberNickname", nickname);
		
		return params;
	}

	/**
	 * 订单列表
	 * @param token
	 * @param rows 每页多少个
	 * @param page 页数
	 * @return
	 */
	public static b getParamsOrderList(String token, String rows,
			String page) {
		
		b params=new b();
		params.a("token", token);
		params.a("rows", rows);
		params.a("page", page);
		return params;
	}

	/**
	 * 密码
	 * @param smscode
	 * @param phoneNumber
	 * @param password
	 * @return
	 */
	public static Map<String, String> getParamsPassword(String smscode,
			String phoneNumber, String password) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("shortmsgcode", smscode);
		params.put("telNumber",phoneNumber);
		params.put("loginPasswd", password);
		return params;
	}

	public static Map<String, String> getParamsRecharge(String token, String cardNo,
			String cardId, String amount, String passwod) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("bankCardId", cardNo);
		params.put("bankCardNo", cardId);
		params.put("amount", amount);
		params.put("payPasswd", MD5Util.getMD5String(passwod));
		return params;
	}

	public static Map<String, String> getParamsRegist(String phoneNumber,
			String password, String inviteCode, String smsCode) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("telNumber", phoneNumber);
		params.put("loginPasswd", password);
		params.put("recommendNo", inviteCode);
		params.put("mvcode", smsCode);
		return params;
	}

	/**
	 * 注册
	 * @param username
	 * @param password
	 * @param phone
	 * @param promoter
	 * @return
	 */
	public static b getParamsRegist(Context context, String username,
			String password, String phone, String promoter) {
		
		b params=new b();
		params.a("username", username);
		params.a("password", password);
		params.a("phone", phone);
		params.a("promoter", promoter);
		
		return params;
	}

	public static b getParamsSendData(String memberId, String circleId) {

		b params=new b();
		params.a("memberId", memberId);
		params.a("circleId", circleId);
		return params;
	}

	public static Map<String, String> getParamsSetCardPassword(String token,
			String cardNo, String payPasswd, String cardPwd) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("cardNo", cardNo);
		params.put("payPasswd", payPasswd);
		params.put("cardPwd", cardPwd);
		return params;
	}

	/**
	 * 设置支付密码
	 * @param token
	 * @param payPassword
	 * @return
	 */
	public static Map<String, String> getParamsSetPayPassword(String token,
			String payPassword) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("payPasswd", MD5Util.getMD5String(payPassword));
		return params;
	}

	/**
	 * 商品首页
	 * @param lng
	 * @param lat
	 * @param classifyId
	 * @param range
	 * @param rows
	 * @param page
	 * @return
	 */
	public static b getParamsShangHomeList1(String lng, String lat,
			String classifyId,String range,String rows, String page) {
		
		b params=new b();
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("classifyId", classifyId);
		params.a("range", range);
		params.a("rows", rows);
		params.a("page", page);
		return params;
	}

	/**
	 * 商户详情
	 * @param shopId 商户id
	 * @param lng
	 * @param lat
	 */
	public static b getParamsShangHuDetails(Context context, String shopId,
			String lng, String lat) {
		
		b params=new b();
		params.a("id", shopId);
		params.a("lng", lng);
		params.a("lat", lat);
		
		return params;
	}

	/**
	 * 商品店铺详情
	 * @param id 店铺Id
	 * @return
	 */
	public static b getParamsShangMenDianDetitls(String id) {
		
		b params=new b();
		params.a("id", id);
		return params;
	}
	
	/**
	 * 商品店铺详情
	 * @param id 店铺Id
	 * @param token
	 * @return
	 */
	public static b getParamsShangMenDianDetitlsNew(String id,String token) {
		
		b params=new b();
		params.a("id", id);
		params.a("token", token);
		return params;
	}
	/**
	 * 商圈门店列表
	 * @param circleId 商圈id
	 * @param lng
	 * @param lat
	 * @param page
	 * @param rows
	 * @return
	 */
	public static b getParamsShangMenDianList(String circleId, String lng,
			String lat, String page, String rows) {
		
		b params=new b();
		params.a("circleId", circleId);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("page", page);
		params.a("rows", rows);
		return params;
	}

	/**
	 * 商圈套下门店列表筛选接口
	 * @param circleId 商圈id
	 * @param houseHoldClassifyId 门店分类Id
	 * @param lng
	 * @param lat
	 * @param page
	 * @param rows
	 * @param sort
	 * @param order
	 * @return
	 */
	public static b getParamsShangMenDianList1(String circleId, String houseHoldClassifyId,
			String lng, String lat, String page,String rows, String sort, String order) {
		
		b params=new b();
		params.a("circleId", circleId);
		params.a("househouldClassifyId", houseHoldClassifyId);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("page", page);
		params.a("rows", rows);
		params.a("sort", sort);
		params.a("order", order);
		return params;
	}
	
	public static b getParamsShangMenDianList_search(String searchString,
			String lng, String lat, String circleId, String page,String rows,
			String sort, String order) {

		b params=new b();
		params.a("searchString", searchString);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("circleId", circleId);
		params.a("page", page);
		params.a("rows", rows);
		params.a("sort", sort);
		params.a("order", order);
		return params;
	}

	/**
	 * 商圈列表
	 * @param provinceName
	 * @return
	 */
	public static b getParamsShangQuan(Context context, String provinceName) {
		
		b params=new b();
		params.a("city", provinceName);
		return params;
	}

	/**
	 * 筛选门店
	 * @param city 城市
	 * @param lng 经度
	 * @param lat 纬度
	 * @return
	 */
	public static b getParamsShangQuanMenDianList(String city, String lng,
			String lat) {
		
		b params=new b();
		params.a("city", city);
		params.a("lng", lng);
		params.a("lat", lat);
		return params;
	}

	/**
	 * 按照距离/销售额/评分/新店排序。筛选门店
	 * @param circleId 商圈ID
	 * @param sort 排序方式
	 * @param lng 经度
	 * @param lat 纬度
	 * @param page
	 * @param rows
	 * @return
	 */
	public static b getParamsShangQuanMenDianList(String circleId, String sort,
			String lng, String lat, String page, String rows) {
		
		b params=new b();
		params.a("condition", circleId);
		params.a("type", sort);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("page", page);
		params.a("rows", rows);
		return params;
	}
	
	
	public static b getParamsShangQuanMenDianList_new(String sort,
			String order,String rows,String houseHoldClassifyId,String lng,
			String lat,String circleId,String page) {
		
		b params=new b();
		params.a("sort",sort);
		params.a("order", order);
		params.a("rows", rows);
		params.a("househouldClassifyId",houseHoldClassifyId);
		params.a("lng", lng);
		params.a("lat", lat);
		params.a("circleId", circleId);
		params.a("page", page);
		return params;
	}
	
	/**
	 * 商圈列表
	 * @param city 当前定位城市
	 * @param shangQuanName 商圈名称
	 * @param lng 经度
	 * @param lat 纬度
	 * @return
	 */
	public static b getParamsShangQuanMenDianList_update(String city, String shangQuanName,
			String lng, String lat) {
		
		b params=new b();
		params.a("city", city);
		params.a("circleName", shangQuanName);
		params.a("lng", lng);
		params.a("lat", lat);
		return params;
	}
	
	/**
	 * 门店收藏。
	 * @param type 门店/商品（stores/goods）
	 * @param id 门店/商品id
	 * @param token
	 * @return
	 */
	public static b getParamsShangQuanMenDianShouChang(String type, String id,
			String token) {
	
		b params=new b();
		params.a("type",type);
		params.a("id", id);
		params.a("token", token);
		return params;
	}
	
	public static b getParamsShangQuanMenDianShouChangQuXiao(String type,
			String id,String token,String flag) {
	
		b params=new b();
		params.a("type",type);
		params.a("id", id);
		params.a("token", token);
		params.a("flag", flag);
		return params;
	}
	
	

	/**
	 * 取消收藏
	 * @param type
	 * @param id
	 * @param token
	 * @return
	 */
	public static b getParamsShangQuanMenDianShouChang_un(String type, String id, String token) {
		
		b params=new b();
		params.a("type", type);
		params.a("id", id);
		params.a("token", token);
		return params;
	}

	/**
	 * 商圈门店评价
	 * @param id Id
	 * @return
	 */
	public static b getParamsShangQuanPingJiaList(String id, String page,
			String rows) {
		
		b params=new b();
		params.a("houseHoldId", id);
		params.a("page", page);
		params.a("rows", rows);
		return params;
	}

	/**
	 * 支付类型？？？
	 * @param tel
	 * @param orderCode
	 * @return
	 */
	public static b getParamsSubOrderList(Context context, String tel,
			String orderCode) {
		
		b params=new b();
		params.a("username", tel);
		params.a("ordId", orderCode);
		return params;
	}

	public static b getParamsVerUpdate(String versionID) {
		
		b params=new b();
		params.a("platForm", versionID);
		return params;
	}

	/**
	 * 钱包提现
	 * @param token
	 * @param cardId
	 * @param name
	 * @param bankId
	 * @param provinceCode 省code
	 * @param cityCode 城市code
	 * @param amount
	 * @param password
	 * @return
	 */
	public static Map<String, String> getParamsWithdrawDeposit(String token,
			String cardId, String name, String bankId, String provinceCode,
			String cityCode, String amount, String password) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("bankAccountNo", cardId);
		params.put("accountName", name);
		params.put("bankName", bankId);
		params.put("areaCode", provinceCode);
		params.put("cityCode", cityCode);
		params.put("withdrawAmount", amount);
		params.put("payKey", MD5Util.getMD5String(password));
		return params;
	}
	
	/**
	 * 支付
	 * @param payType 支付类型
	 * @param token
	 * @param cardPay
	 * @param cardTotal
	 * @param cardPwd
	 * @param orderSum
	 * @param orderNum
	 * @param cardNo 卡号
	 * @param cardCode 安全号
	 * @param validDate
	 * @param validCode
	 * @return
	 */
	public static Map<String, String> getParamsZhiFu(String payType, String token,
			String cardPay, String cardTotal, String cardPwd, String orderSum,
			String orderNum, String cardNo, String cardCode, String validDate,
			String validCode) {
		
		Map<String,String> params=new HashMap<String,String>();
		params.put("payType", payType);
		params.put("token", token);
		params.put("curType", cardPay);
		params.put("orderAmount", cardTotal);
		params.put("payKey", MD5Util.getMD5String(cardPwd));
		params.put("orderNum", orderSum);
		params.put("pointNum", orderNum);
		params.put("bankCardNo", cardNo);
		params.put("cvv2", cardCode);
		params.put("validDate", validDate);
		params.put("validCode", validCode);
		return params;
	}

	public static b getParamsZhiFuRSA(String payType, String token,
			String cardPay, String cardTotal, String cardPwd, String orderSum,
			String orderNum, String cardNo, String cardCode, String validDate,
			String validCode) {
		
		b params=new b();
		params.a("payType", payType);
		params.a("token", token);
		params.a("curType", cardPay);
		params.a("orderAmount", RSAUtils.decryptRsa(cardTotal));
		params.a("payKey", RSAUtils.decryptRsa(MD5Util.getMD5String(cardPwd)));
		params.a("orderNum", RSAUtils.decryptRsa(orderSum));
		params.a("pointNum", orderNum);
		params.a("bankCardNo", cardNo);
		params.a("cvv2", cardCode);
		params.a("validDate", validDate);
		params.a("validCode", validCode);
		
		return params;
	}
}
