/*
 * Builds the request parameter sets for the app's web service calls, with one static factory
 * method per endpoint. Each method creates a new container, stores its arguments under the
 * server's field names and returns it, keeping no shared state, so the builders can be called in
 * any order. Two container types are returned: a plain HashMap<String,String> and afinal's
 * AjaxParams, and the caller must pass the one its HTTP call expects. Several builders replace pay
 * passwords with an MD5Util digest, and the RSA payment variant also passes some values through
 * RSAUtils.
 */
package com.talretix.webservice;

import android.content.Context;

import com.talretix.utils.MD5Util;
import com.talretix.utils.RSAUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.http.AjaxParams;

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

		// The card number is stored under the key "prepaidCardNo", not "cardNo", and all three
		// values are stored as given, with no hashing or trimming.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("prepaidCardNo", cardNo);
		params.put("verifyCode", verifyCode);
		return params;
	}

	public static AjaxParams getParamsAddressList(String token) {

		// This builder returns AjaxParams rather than a HashMap, so it pairs with the client calls
		// that take afinal parameters. The token is its only field.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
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
	public static AjaxParams getParamsAlterAddress(String token, String id,
			String linkName, String linkTel, String address, String isDefault) {

		// All six values are stored as given, under keys that match the parameter names. Because
		// isDefault is a String, the caller chooses its textual form.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("id", id);
		params.put("linkName", linkName);
		params.put("linkTel", linkTel);
		params.put("address", address);
		params.put("isDefault", isDefault);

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

		// Both the old and the new login password are stored as given, without MD5Util. The
		// pay-password builders further down hash theirs instead.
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

		// The new number goes under "telNumber", and the login password and code go beside it
		// unchanged.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("telNumber", telNumber);
		params.put("loginPasswd", loginPasswd);
		params.put("mvcode", mvcode);
		return params;
	}

	public static AjaxParams getParamsAlterStoreComment(String id, String shopId, String token,
			String quality, String service,String environment, String content,
			String consumptionPerson, String time, String householdId) {

		// The ten fields use the same names as the parameters. The quality, service and
		// environment ratings arrive as strings, so the caller decides their numeric format.
		AjaxParams params=new AjaxParams();
		params.put("id", id);
		params.put("shopId", shopId);
		params.put("token", token);
		params.put("quality", quality);
		params.put("service", service);
		params.put("environment", environment);
		params.put("content", content);
		params.put("consumptionPerson", consumptionPerson);
		params.put("time", time);
		params.put("householdId", householdId);
		return params;
	}

	public static AjaxParams getParamsApply(Context context, String applicantName, String address) {

		// Only two fields are sent, and applicantName is stored under the plain key "name".
		AjaxParams params=new AjaxParams();
		params.put("name", applicantName);
		params.put("address", address);
		return params;
	}

	public static AjaxParams getParamsApplyCard(Context context, String token, String name,
			String address, String applyWithRegister) {

		AjaxParams params=new AjaxParams();
		params.put("token", token);
		// applySource is fixed to "0" on every call, so no caller can choose it. The address goes
		// under the shorter key "addr".
		params.put("applySource", "0");
		params.put("addr", address);
		params.put("name", name);
		params.put("applyWithRegister", applyWithRegister);
		return params;
	}

	public static AjaxParams getParamsBanksName(String province, String city, String bankName) {

		AjaxParams params=new AjaxParams();
		params.put("province", province);
		params.put("city", city);
		// The bank name is sent under the key "bankOpenName".
		params.put("bankOpenName", bankName);
		return params;
	}

	public static Map<String, String> getParamsBoundBankCard(String token,
			String memberName, String bankCardNo, String bankCardType,
			String bankName, String idType, String idNo, String mobile,
			String cvv2, String validDate) {

		// A HashMap accepts null values, so any of the first eight arguments that is null stays in
		// the map as a null entry.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("memberName", memberName);
		params.put("bankCardNo", bankCardNo);
		params.put("bankCardType", bankCardType);
		params.put("bankName", bankName);
		params.put("idType", idType);
		params.put("idNo", idNo);
		params.put("mobile", mobile);
		// A null cvv2 or validDate is replaced by "", so both keys are always present. For
		// example, a null cvv2 yields the entry "cvv2" mapped to "".
		params.put("cvv2", cvv2 == null ? "" : cvv2);
		params.put("validDate", validDate == null ? "" : validDate);
		return params;
	}

	public static Map<String, String> getParamsBoundBankCardAuthentication(
			String token, String bankCardId, String validCode) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		// The argument bankCardId is stored under the key "bankCardNo".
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
	public static AjaxParams getParamsByCardPassword(String token,
			String cardPwd) {

		// The card password goes under "payPasswd" as given. Unlike getParamsByPayPassword, this
		// builder does not hash it.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("payPasswd", cardPwd);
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

		// Only the MD5Util digest of the pay password is stored. getParamsSetPayPassword builds an
		// identical map.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("payPasswd", MD5Util.getMD5String(payPassword));
		return params;
	}

	public static Map<String, String> getParamsByToken(String token) {

		// This map holds only the token. getParamsByToken1 builds the same field as AjaxParams.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		return params;
	}

	public static AjaxParams getParamsByToken1(String token) {

		AjaxParams params=new AjaxParams();
		params.put("token", token);
		return params;
	}

	/**
	 * This builder takes the page size and page number as ints and converts them to strings.
	 */
	public static Map<String, String> getParamsByTokenWithPage(String token,
			int page, int rows) {

		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		// page and rows are turned into decimal strings, so page 2 with rows 10 becomes "2" and
		// "10". There is no range check, so 0 or negative values pass through.
		params.put("page", String.valueOf(page));
		params.put("rows", String.valueOf(rows));
		return params;
	}

	public static AjaxParams getParamsCancelGoods(String token, String id, String goodsId,
			String cause1, String cause2, String status, String returnNum) {

		// The order id is stored under "orderId" here, while getParamsCancelOrder uses "id". The
		// two causes map to "orderCause" and "orderCause1".
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("orderId", id);
		params.put("goodsId", goodsId);
		params.put("orderCause", cause1);
		params.put("orderCause1", cause2);
		params.put("status", status);
		params.put("returnNum", returnNum);
		return params;
	}

	public static AjaxParams getParamsCancelOrder(String token, String id, String cause1,
			String cause2) {

		// The order id is sent as "id", and cause1 and cause2 become "orderCause" and
		// "orderCause1".
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("id", id);
		params.put("orderCause", cause1);
		params.put("orderCause1", cause2);
		return params;
	}

	public static Map<String, String> getParamsCaptcha(String token, String actionType,
			String tel) {

		// All three values are stored under their own names. actionType is a string chosen by the
		// caller and is passed through unchecked.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("actionType", actionType);
		params.put("tel", tel);
		return params;
	}

	public static Map<String, String> getParamsChangeCardPassword(String token,
			String cardId, String oldCardPwd, String newCardPwd) {

		// cardId is stored as "cardNo" and the new password as "cardPwd". Both card passwords go
		// as given, with no hashing.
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
		// Both the old and the new pay password are replaced by their MD5Util digests before they
		// are stored.
		params.put("oldPayPasswd", MD5Util.getMD5String(oldPayPassword));
		params.put("payPasswd", MD5Util.getMD5String(payPassword));
		return params;
	}

	public static AjaxParams getParamsCity(Context context, String provinceCode) {

		AjaxParams params=new AjaxParams();
		// The province code is sent under the key "name".
		params.put("name", provinceCode);
		return params;
	}

	public static AjaxParams getParamsCommentList(String token, String rows, String page) {

		// rows and page are already strings, so the caller formats them. getParamsByTokenWithPage
		// takes ints instead.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("rows", rows);
		params.put("page", page);
		return params;
	}

	public static AjaxParams getParamsComplaint(String token, String content, String phone,
			String email, String targetId, String targetType) {

		// The six fields are stored under the parameter names. None of them is checked or given a
		// default, so an empty phone or email is sent as it is.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("content", content);
		params.put("phone", phone);
		params.put("email", email);
		params.put("targetId", targetId);
		params.put("targetType", targetType);
		return params;
	}

	public static AjaxParams getParamsCoupon(String token) {

		AjaxParams params=new AjaxParams();
		// This builds the same single token field as getParamsByToken1.
		params.put("token", token);
		return params;
	}


	/**
	 * 优惠券列表
	 * @param token
	 * @param rows
	 * @param page
	 * @return
	 */
	public static AjaxParams getParamsCouponList(String token, String rows, String page) {

		// This has the same shape as getParamsCommentList: a token plus rows and page as strings.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("rows", rows);
		params.put("page", page);
		return params;
	}

	public static AjaxParams getParamsDeleteAddress(String token, String id) {

		// The only fields are the token and the id of the address to remove.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("id", id);
		return params;
	}

	public static AjaxParams getParamsFavoriteCancel(String token, String type, String id) {

		// The arguments arrive as type and then id, but each is stored under its own key, so the
		// order of the puts does not matter.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("id", id);
		params.put("type", type);
		return params;
	}

	public static AjaxParams getParamsFavoriteList(String token, String type,
			String rows, String page) {

		// This builds a paged list filtered by type. rows and page are strings formed by the
		// caller.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("rows", rows);
		params.put("page", page);
		params.put("type", type);
		return params;
	}

	public static AjaxParams getParamsFeedback(String token, String content, String linkTel, String nickname) {

		// The content, contact number and nickname are stored as given, alongside the token.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("content", content);
		params.put("linkTel", linkTel);
		params.put("nickname", nickname);
		return params;
	}

	public static Map<String, String> getParamsGetBankCard(String type, String token) {

		Map<String,String> params=new HashMap<String,String>();
		// type and token are stored unchanged. The result is a HashMap, not AjaxParams.
		params.put("type", type);
		params.put("token", token);
		return params;
	}

	public static AjaxParams getParamsGetCoupon(String token, String couponId, String shopId) {

		AjaxParams params=new AjaxParams();
		// This builds the same three keys as getParamsMendianlingqu_youhj, in a different
		// insertion order.
		params.put("shopId", shopId);
		params.put("token", token);
		params.put("couponId", couponId);
		return params;
	}

	public static Map<String, String> getParamsGetPayment(String type, String token,
			int page, int rows) {

		Map<String,String> params=new HashMap<String,String>();
		// Like getParamsByTokenWithPage plus a type field, the int page and rows are converted
		// with String.valueOf.
		params.put("type", type);
		params.put("page", String.valueOf(page));
		params.put("rows", String.valueOf(rows));
		params.put("token", token);
		return params;
	}

	public static AjaxParams getParamsGetShared(String token, String shareType) {

		AjaxParams params=new AjaxParams();
		// shareType is forwarded as the caller's string.
		params.put("token", token);
		params.put("shareType", shareType);
		return params;
	}
	
	/**
	 * GO 加入购物车
	 * @param token
	 * @param goodsId
	 * @return
	 */
	public static AjaxParams getParamsGo_Add2Car(String token, String goodsId) {

		// Only the token and a single goodsId are sent.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("goodsId", goodsId);
		return params;
	}
	
	/**GO
	 * 删除购物车商品
	 */
	public static Map<String, String> getParamsGo_CarGoods_Delete(String token, String goodsIds) {

		// goodsIds is one string, so several ids must already be joined by the caller in the form
		// the server reads.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("goodsIds", goodsIds);
		return params;
	}
	
	/**
	 * 购物车列表
	 * @param token
	 * @return
	 */
	public static Map<String, String> getParamsGo_CarList(String token) {

		// This cart request is a HashMap holding only the token.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		return params;
	}
	
	/**
	 * 商品详情
	 * @param id
	 * @return
	 */
	public static AjaxParams getParamsGo_GoodsDetail(String id) {

		// The only field is the item id. getParamsGo_GoodsDetail_New adds the token.
		AjaxParams params=new AjaxParams();
		params.put("id", id);
		return params;
	}

	/**
	 * 商品详情
	 * @param id
	 * @param token
	 * @return
	 */
	public static AjaxParams getParamsGo_GoodsDetail_New(String id,String token) {

		// This is the same as getParamsGo_GoodsDetail with the token added.
		AjaxParams params=new AjaxParams();
		params.put("id", id);
		params.put("token",token);
		return params;
	}
	/**
	 * 商品列表
	 * @param page
	 * @param rows
	 * @return
	 */
	public static AjaxParams getParamsGo_GoodsListNoClassfyId(String page, String rows) {

		// It sends the paging fields only, with no classifyId, so the list is not narrowed by
		// category.
		AjaxParams params=new AjaxParams();
		params.put("page", page);
		params.put("rows", rows);
		return params;
	}
	
	/**
	 * 模糊查询商品
	 * @param goodsName
	 * @param page
	 * @param rows
	 * @return
	 */
	public static AjaxParams getParamsGo_GoodsListSearch(String goodsName,String page,String rows) {

		// The search text goes under "goodsName", next to the paging fields.
		AjaxParams params=new AjaxParams();
		params.put("goodsName", goodsName);
		params.put("page", page);
		params.put("rows", rows);
		return params;
	}
	/**
	 * 商品-分类
	 * @param page
	 * @param rows
	 * @param classifyId
	 * @return
	 */
	public static AjaxParams getParamsGo_GoodsListWithClassfyId(String page, String rows,
			String classifyId) {
		
		// This adds classifyId to the paging fields of getParamsGo_GoodsListNoClassfyId.
		AjaxParams params=new AjaxParams();
		params.put("page", page);
		params.put("rows", rows);
		params.put("classifyId", classifyId);
		return params;
	}
	
	/**
	 * 去收货地址
	 * @param token
	 * @param goodsRevAddrId
	 * @return
	 */
	public static AjaxParams getParamsGo_getReceiveAddress(String token, String goodsRevAddrId) {

		// The selected address id is sent as "goodsRevAddrId".
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("goodsRevAddrId", goodsRevAddrId);
		return params;
	}
	
	/**GO
	 * 商品收藏 取消收藏
	 * @param type
	 * @param id
	 * @param token
	 * @return
	 */
	public static AjaxParams getParamsGo_GoodsSave(String type,String id,String token) {
		
		// type, id and token are stored under their own names. getParamsGo_GoodsSave_New adds a
		// flag field.
		AjaxParams params=new AjaxParams();
		params.put("type", type);
		params.put("id", id);
		params.put("token", token);
		return params;
	}
	/**GO
	 * 商品收藏 取消收藏
	 */
	public static AjaxParams getParamsGo_GoodsSave_New(String type,String id,
			String token,String flag) {
		
		// This builds the same keys as getParamsShangQuanMenDianShouChangQuXiao: type, id, token
		// and flag.
		AjaxParams params=new AjaxParams();
		params.put("type", type);
		params.put("id", id);
		params.put("token", token);
		params.put("flag", flag);
		return params;
	}
	/**GO
	 * 商品评论列表
	 */
	public static AjaxParams getParamsGo_Goods_Comments(String token,String criticGoodsId,
			String page,String rows) {
		
		// The item whose comments are listed is sent as "criticGoodsId", with string paging.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("criticGoodsId", criticGoodsId);
		params.put("page", page);
		params.put("rows", rows);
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
	public static AjaxParams getParamsGo_SeletedByClassfyAndOrder(String page, String rows,
			String goodsName,String classifyId,String sort,String order) {
		
		// sort and order pass through as given strings, next to the name filter, the category and
		// the paging fields.
		AjaxParams params=new AjaxParams();
		params.put("page", page);
		params.put("rows", rows);
		params.put("goodsName", goodsName);
		params.put("classifyId", classifyId);
		params.put("sort", sort);
		params.put("order", order);
		return params;
	}
	
	/**
	 * 更新购物车商品数量
	 * @param token
	 * @param goodsInfo
	 * @return
	 */
	public static Map<String, String> getParamsGo_UpdateGoodsNum(String token, String goodsInfo) {
		
		// goodsInfo is a single string, so the caller must encode every item and its quantity into
		// it.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("goodsInfo", goodsInfo);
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
	public static AjaxParams getParamsGo_WriteComment(String id, String starNums, 
			String criticContent,String token, String criticGoodsId, String criticTime,
			String criticNickname) {
		
		// Seven fields are stored under the parameter names. The star count and the time are
		// strings formatted by the caller.
		AjaxParams params=new AjaxParams();
		params.put("id", id);
		params.put("starNums", starNums);
		params.put("criticContent", criticContent);
		params.put("token", token);
		params.put("criticGoodsId", criticGoodsId);
		params.put("criticTime", criticTime);
		params.put("criticNickname", criticNickname);
		return params;
	}

	public static AjaxParams getParamsHomeData(String lng, String lat, String provinceCode, String distance) {

		// provinceCode is stored under "city" and distance under "range".
		AjaxParams params=new AjaxParams();
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("city", provinceCode);
		params.put("range", distance);
		return params;
	}

	public static AjaxParams getParamsHomeList_search(String searchStr, String lng, String lat,
			String page,String rows,String sort,String order) {

		// The search text is stored under "searchString". The coordinates, paging and sort fields
		// keep their names.
		AjaxParams params=new AjaxParams();
		params.put("searchString", searchStr);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("page", page);
		params.put("rows", rows);
		params.put("sort", sort);
		params.put("order", order);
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
		
		// The login password is stored as given, without MD5Util.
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
	public static AjaxParams getParamsLogout(String token) {
		
		// The token is the only field.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		return params;
	}

	/**
	 * 商品店铺评价
	 * @param shopId
	 * @param page
	 * @param rows
	 * @return
	 */
	public static AjaxParams getParamsMenDianPingJiaList(String shopId, String page,
			String rows) {
		
		// The store id, page and rows are stored as given strings.
		AjaxParams params=new AjaxParams();
		params.put("shopId", shopId);
		params.put("page", page);
		params.put("rows", rows);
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
	public static AjaxParams getParamsMendianTypeList(String householdId,
			String lng, String lat, String page,String rows, String sort, String order) {
		
		AjaxParams params=new AjaxParams();
		// householdId is stored under the key "househouldClassifyId". The same key appears in the
		// other store-list builders below.
		params.put("househouldClassifyId", householdId);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("page", page);
		params.put("rows", rows);
		params.put("sort", sort);
		params.put("order", order);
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
	public static AjaxParams getParamsMendianTypeList1(String circleId,
			String houseHoldClassifyId, String lng, String lat, String page,String rows, String sort, String order) {
		
		// This builds the same eight keys as getParamsShangMenDianList1.
		AjaxParams params=new AjaxParams();
		params.put("circleId", circleId);
		params.put("househouldClassifyId", houseHoldClassifyId);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("page", page);
		params.put("rows", rows);
		params.put("sort", sort);
		params.put("order", order);
		return params;
	}
	
	public static AjaxParams getParamsMendianlingqu_youhj(String token, String couponId,
			String shopId) {
		
		// This builds the same three keys as getParamsGetCoupon.
		AjaxParams params=new AjaxParams();
		params.put("shopId", shopId);
		params.put("token", token);
		params.put("couponId", couponId);
		return params;
	}

	public static AjaxParams getParamsMessage(String token, String rows, String page) {

		// These are paged message-list fields, with rows and page as strings.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("rows", rows);
		params.put("page", page);
		return params;
	}

	public static Map<String, String> getParamsNickname(String token,
			String nickname) {
		
		// The nickname goes under the key "memberNickname".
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
	public static AjaxParams getParamsOrderList(String token, String rows,
			String page) {
		
		// rows is the page size and page is the page number, both formatted by the caller.
		AjaxParams params=new AjaxParams();
		params.put("token", token);
		params.put("rows", rows);
		params.put("page", page);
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
		
		// smscode is stored as "shortmsgcode" and phoneNumber as "telNumber". The new password is
		// stored as given.
		Map<String,String> params=new HashMap<String,String>();
		params.put("shortmsgcode", smscode);
		params.put("telNumber",phoneNumber);
		params.put("loginPasswd", password);
		return params;
	}

	public static Map<String, String> getParamsRecharge(String token, String cardNo,
			String cardId, String amount, String passwod) {
		
		// This returns a HashMap. The amount is stored as the caller's string.
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("bankCardId", cardNo);
		params.put("bankCardNo", cardId);
		params.put("amount", amount);
		// The pay password is stored only as its MD5Util digest.
		params.put("payPasswd", MD5Util.getMD5String(passwod));
		return params;
	}

	public static Map<String, String> getParamsRegist(String phoneNumber,
			String password, String inviteCode, String smsCode) {
		
		// inviteCode is stored as "recommendNo" and smsCode as "mvcode". The password is not
		// hashed.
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
	public static AjaxParams getParamsRegist(Context context, String username,
			String password, String phone, String promoter) {
		
		// This overload takes five arguments and returns AjaxParams with different keys, so Java
		// picks it over the four-argument HashMap version by its argument count.
		AjaxParams params=new AjaxParams();
		params.put("username", username);
		params.put("password", password);
		params.put("phone", phone);
		params.put("promoter", promoter);
		
		return params;
	}

	public static AjaxParams getParamsSendData(String memberId, String circleId) {

		// Only memberId and circleId are sent; there is no token.
		AjaxParams params=new AjaxParams();
		params.put("memberId", memberId);
		params.put("circleId", circleId);
		return params;
	}

	public static Map<String, String> getParamsSetCardPassword(String token,
			String cardNo, String payPasswd, String cardPwd) {
		
		// payPasswd and cardPwd both go as given. getParamsSetPayPassword hashes its pay password
		// instead.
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
		
		// This builds the same map as getParamsByPayPassword, with the password replaced by its
		// MD5 digest.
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
	public static AjaxParams getParamsShangHomeList1(String lng, String lat,
			String classifyId,String range,String rows, String page) {
		
		// classifyId and range narrow the list, and rows and page page through it.
		AjaxParams params=new AjaxParams();
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("classifyId", classifyId);
		params.put("range", range);
		params.put("rows", rows);
		params.put("page", page);
		return params;
	}

	/**
	 * 商户详情
	 * @param shopId 商户id
	 * @param lng
	 * @param lat
	 */
	public static AjaxParams getParamsShangHuDetails(Context context, String shopId,
			String lng, String lat) {
		
		// The shop id is stored under the key "id".
		AjaxParams params=new AjaxParams();
		params.put("id", shopId);
		params.put("lng", lng);
		params.put("lat", lat);
		
		return params;
	}

	/**
	 * 商品店铺详情
	 * @param id 店铺Id
	 * @return
	 */
	public static AjaxParams getParamsShangMenDianDetitls(String id) {
		
		// The store id is the only field. getParamsShangMenDianDetitlsNew adds the token.
		AjaxParams params=new AjaxParams();
		params.put("id", id);
		return params;
	}
	
	/**
	 * 商品店铺详情
	 * @param id 店铺Id
	 * @param token
	 * @return
	 */
	public static AjaxParams getParamsShangMenDianDetitlsNew(String id,String token) {
		
		// This is the same as getParamsShangMenDianDetitls with the token added.
		AjaxParams params=new AjaxParams();
		params.put("id", id);
		params.put("token", token);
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
	public static AjaxParams getParamsShangMenDianList(String circleId, String lng,
			String lat, String page, String rows) {
		
		// The circle id, coordinates and paging fields are stored under matching keys.
		AjaxParams params=new AjaxParams();
		params.put("circleId", circleId);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("page", page);
		params.put("rows", rows);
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
	public static AjaxParams getParamsShangMenDianList1(String circleId, String houseHoldClassifyId,
			String lng, String lat, String page,String rows, String sort, String order) {
		
		// This builds the same keys as getParamsMendianTypeList1, including
		// "househouldClassifyId".
		AjaxParams params=new AjaxParams();
		params.put("circleId", circleId);
		params.put("househouldClassifyId", houseHoldClassifyId);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("page", page);
		params.put("rows", rows);
		params.put("sort", sort);
		params.put("order", order);
		return params;
	}
	
	public static AjaxParams getParamsShangMenDianList_search(String searchString,
			String lng, String lat, String circleId, String page,String rows,
			String sort, String order) {

		// The search text goes under "searchString", together with the circle id, coordinates,
		// paging and sort fields.
		AjaxParams params=new AjaxParams();
		params.put("searchString", searchString);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("circleId", circleId);
		params.put("page", page);
		params.put("rows", rows);
		params.put("sort", sort);
		params.put("order", order);
		return params;
	}

	/**
	 * 商圈列表
	 * @param provinceName
	 * @return
	 */
	public static AjaxParams getParamsShangQuan(Context context, String provinceName) {
		
		// The provinceName argument is stored under the key "city".
		AjaxParams params=new AjaxParams();
		params.put("city", provinceName);
		return params;
	}

	/**
	 * 筛选门店
	 * @param city 城市
	 * @param lng 经度
	 * @param lat 纬度
	 * @return
	 */
	public static AjaxParams getParamsShangQuanMenDianList(String city, String lng,
			String lat) {
		
		// This three-argument overload sends the city and coordinates only. The six-argument
		// overload below is selected by its argument count.
		AjaxParams params=new AjaxParams();
		params.put("city", city);
		params.put("lng", lng);
		params.put("lat", lat);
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
	public static AjaxParams getParamsShangQuanMenDianList(String circleId, String sort,
			String lng, String lat, String page, String rows) {
		
		AjaxParams params=new AjaxParams();
		// circleId is stored under "condition" and sort under "type".
		params.put("condition", circleId);
		params.put("type", sort);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("page", page);
		params.put("rows", rows);
		return params;
	}
	
	
	public static AjaxParams getParamsShangQuanMenDianList_new(String sort,
			String order,String rows,String houseHoldClassifyId,String lng,
			String lat,String circleId,String page) {
		
		// The arguments come in a different order from the other store-list builders, but each is
		// stored under its own key.
		AjaxParams params=new AjaxParams();
		params.put("sort",sort);
		params.put("order", order);
		params.put("rows", rows);
		params.put("househouldClassifyId",houseHoldClassifyId);
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("circleId", circleId);
		params.put("page", page);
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
	public static AjaxParams getParamsShangQuanMenDianList_update(String city, String shangQuanName,
			String lng, String lat) {
		
		// The circle name is stored as "circleName", with the city and coordinates.
		AjaxParams params=new AjaxParams();
		params.put("city", city);
		params.put("circleName", shangQuanName);
		params.put("lng", lng);
		params.put("lat", lat);
		return params;
	}
	
	/**
	 * 门店收藏。
	 * @param type 门店/商品（stores/goods）
	 * @param id 门店/商品id
	 * @param token
	 * @return
	 */
	public static AjaxParams getParamsShangQuanMenDianShouChang(String type, String id,
			String token) {
	
		// type selects a store or an item, and id names it.
		AjaxParams params=new AjaxParams();
		params.put("type",type);
		params.put("id", id);
		params.put("token", token);
		return params;
	}
	
	public static AjaxParams getParamsShangQuanMenDianShouChangQuXiao(String type,
			String id,String token,String flag) {
	
		// This builds the same keys as getParamsGo_GoodsSave_New.
		AjaxParams params=new AjaxParams();
		params.put("type",type);
		params.put("id", id);
		params.put("token", token);
		params.put("flag", flag);
		return params;
	}
	
	

	/**
	 * 取消收藏
	 * @param type
	 * @param id
	 * @param token
	 * @return
	 */
	public static AjaxParams getParamsShangQuanMenDianShouChang_un(String type, String id, String token) {
		
		// This builds the same three keys as getParamsShangQuanMenDianShouChang, so whatever tells
		// a cancel from a save lies outside these parameters.
		AjaxParams params=new AjaxParams();
		params.put("type", type);
		params.put("id", id);
		params.put("token", token);
		return params;
	}

	/**
	 * 商圈门店评价
	 * @param id Id
	 * @return
	 */
	public static AjaxParams getParamsShangQuanPingJiaList(String id, String page,
			String rows) {
		
		// The id is stored under the key "houseHoldId".
		AjaxParams params=new AjaxParams();
		params.put("houseHoldId", id);
		params.put("page", page);
		params.put("rows", rows);
		return params;
	}

	/**
	 * 支付类型？？？
	 * @param tel
	 * @param orderCode
	 * @return
	 */
	public static AjaxParams getParamsSubOrderList(Context context, String tel,
			String orderCode) {
		
		AjaxParams params=new AjaxParams();
		// tel is stored as "username" and orderCode as "ordId".
		params.put("username", tel);
		params.put("ordId", orderCode);
		return params;
	}

	public static AjaxParams getParamsVerUpdate(String versionID) {
		
		AjaxParams params=new AjaxParams();
		// versionID is stored under the key "platForm".
		params.put("platForm", versionID);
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

		// cardId is stored as "bankAccountNo", name as "accountName", bankId as "bankName" and
		// provinceCode as "areaCode".
		Map<String,String> params=new HashMap<String,String>();
		params.put("token", token);
		params.put("bankAccountNo", cardId);
		params.put("accountName", name);
		params.put("bankName", bankId);
		params.put("areaCode", provinceCode);
		params.put("cityCode", cityCode);
		params.put("withdrawAmount", amount);
		// Only the MD5Util digest of the password is stored, under "payKey".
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
		
		// The argument names differ from the keys: cardPay becomes "curType", cardTotal
		// "orderAmount", orderSum "orderNum" and orderNum "pointNum".
		Map<String,String> params=new HashMap<String,String>();
		params.put("payType", payType);
		params.put("token", token);
		params.put("curType", cardPay);
		params.put("orderAmount", cardTotal);
		// The card password is stored only as its MD5Util digest, under "payKey".
		params.put("payKey", MD5Util.getMD5String(cardPwd));
		params.put("orderNum", orderSum);
		params.put("pointNum", orderNum);
		params.put("bankCardNo", cardNo);
		params.put("cvv2", cardCode);
		params.put("validDate", validDate);
		params.put("validCode", validCode);
		return params;
	}

	public static AjaxParams getParamsZhiFuRSA(String payType, String token,
			String cardPay, String cardTotal, String cardPwd, String orderSum,
			String orderNum, String cardNo, String cardCode, String validDate,
			String validCode) {
		
		// This uses the same keys as getParamsZhiFu but returns AjaxParams.
		AjaxParams params=new AjaxParams();
		params.put("payType", payType);
		params.put("token", token);
		params.put("curType", cardPay);
		// orderAmount, the payKey digest and orderNum are passed through RSAUtils.decryptRsa. The
		// other fields are stored as in getParamsZhiFu.
		params.put("orderAmount", RSAUtils.decryptRsa(cardTotal));
		params.put("payKey", RSAUtils.decryptRsa(MD5Util.getMD5String(cardPwd)));
		params.put("orderNum", RSAUtils.decryptRsa(orderSum));
		params.put("pointNum", orderNum);
		params.put("bankCardNo", cardNo);
		params.put("cvv2", cardCode);
		params.put("validDate", validDate);
		params.put("validCode", validCode);
		
		return params;
	}
}
