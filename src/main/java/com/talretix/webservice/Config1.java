/*
 * Holds the server addresses the app calls, as string constants built by joining one of two roots
 * with a route path. One root uses plain http and the other https. The second-level names IP and
 * IPS point at those roots, so a route's scheme follows from which name it starts with. Every
 * value is a compile-time constant, so a class that reads one gets the text copied in when it is
 * compiled. Callers append parameters themselves: some routes end in "?" or "?local=" ready for a
 * query string, and the rest carry none.
 */
package com.talretix.webservice;

/**
 * The class has no methods or instance fields, so all use goes through its static fields and
 * creating an instance gains nothing. Because each field is static final and set from a constant
 * expression, changing a root or path here does not reach already-compiled callers until they are
 * recompiled too.
 */
public class Config1 {

    /**
     * This is the plain http root. IP is assigned straight from it, so routes written as IP plus a
     * path and routes written as SERVICE plus a path end up on the same base. Changing this one
     * value moves both groups together.
     */
    public static final String SERVICE = "http://service.example/app";
    /**
     * This is the https root, used through IPS. The routes built on it are login, registration,
     * profile editing, password reset, SMS codes, the payment-password and card-password routes,
     * and the account and wallet routes. A change here moves only that group and leaves every
     * IP-based and SERVICE-based route where it was.
     */
    public static final String SERVICE1 = "https://service.example/app";
    // 商户地址
    public static final String IP = SERVICE;
    /**
     * Routes prefixed with IPS resolve to the https root. For example, G_LOGIN becomes that root
     * followed by "/business/member/login". Renaming a route's prefix from IPS to IP switches that
     * single call to plain http without touching any other route.
     */
    public static final String IPS = SERVICE1;
    /**
     * 分类列表地址
     */
    public static final String S_SHANGHU_LOAD = IP + "/city/pushcity";

    // 登录
    public static final String G_LOGIN = IPS + "/business/member/login";
    // 注册
    public static final String G_REGIST = IPS + "/business/member/register";
    // 注册额外积分
    public static final String G_REGIST_EXTRA_SCORE = SERVICE
            + "/business/member/coin";
    // 修改个人信息
    public static final String G_PERSONAL_INFO = IPS
            + "/business/member/modifyinfo";
    // 意见反馈
    public static final String G_FEEDBACK = SERVICE
            + "/business/feedback/save";
    // 分享规则
    public static final String G_SHARE_RULE = SERVICE
            + "/business/share/query";
    // 退出登录
    public static final String G_LOGOUT = SERVICE + "/business/member/logout";
    // 忘记密码
    public static final String G_FORGET_PASSWORD = IPS
            + "/business/member/forgotpwd";
    // 优惠券
    public static final String G_COUPON = SERVICE
            + "/couponMember/appGetCouponDetail";
    // 消息
    public static final String G_MESSAGE = SERVICE + "/business/message/appFindMyMessageList";
    // 订单列表
    public static final String G_ORDER_LIST = SERVICE + "/business/order/appFindOrderList";
    // 退货、撤单、退单
    public static final String G_CANCEL_ORDER = SERVICE + "/business/order/appCancelOrder";
    /**
     * This is the return-goods route. It sits in the same order controller as G_CANCEL_ORDER but
     * ends in a different action, so the two requests reach separate handlers. Both are built on
     * the http root and have no query marker, so any parameters must be added by the caller.
     */
    public static final String G_CANCEL_GOODS = SERVICE + "/business/order/appReturnGoods";
    // 申诉
    public static final String G_COMPLAINT = IP + "/business/complain/appAddComplain";
    // 评价商品
    public static final String G_ALTER_COMMENT_GOODS = SERVICE
            + "/business/goodsCritic/appAddGoodsCriticInter";
    // 评价店铺
    public static final String G_ALTER_COMMENT_STORE = SERVICE
            + "/business/critic/appAddShopCritic";
    // 商品评价列表
    public static final String G_COMMENT_GOODS = SERVICE
            + "/business/goodsCritic/appFindGoodsCriticPageIner";
    // 店铺评价列表
    public static final String G_COMMENT_STORE = SERVICE
            + "/business/critic/appGetShopCritic";
    // 发送短信验证码
    public static final String G_SMS_CAPTCHA = IPS
            + "/business/member/shortmsgcode";
    // 自动更新
    public static final String G_UPDATE = SERVICE
            + "/system/sysVersion/queryVersion";
    // 查询商品收藏列表
    public static final String G_FAVORITE_LIST = IP
            + "/business/collect/appFindCollect";
    // 取消收藏
    public static final String G_FAVORITE_CANCEL = IP
            + "/business/collect/appDelCollect";

    // 我的地址
    public static final String G_ADDRESS = IP
            + "/business/goodsRevAddr/appFindGoodsRevAddrByUid";
    // 添加或设置默认收货地址
    public static final String G_ADD_ADDRESS = IP
            + "/business/goodsRevAddr/appEditGoodsRevAddr";
    // 删除我的地址
    public static final String G_DELETE_ADDRESS = IP
            + "/business/goodsRevAddr/appDeleteGoodsRevAddr";
    // ------------------------------------------------------------------//
    /**
     * 钱包
     */
    // 余额
    public static final String W_BALANCE = IPS + "/account/appGetMyMoney";
    // 呼币
    public static final String W_BALANCE_hubi = IPS +"/account/appGetMyMoneyAndHb";
    // 绑定的银行卡
    public static final String W_BOUNDED_BANK_CARDS = IPS
            + "/account/appBankCardList";
    // 快捷支付
    public static final String W_QUICK_PAYMENT = IPS
            + "/account/appQuickPayment";
    // 快捷支付
    public static final String S_KUAIQIAN_ZHIFU = IPS
            + "/account/appTheCouponPurseToPay";
    /**
     * This route uses the same https path as Go_Selected_Card, but without that constant's
     * trailing "?". A caller choosing between them must add the "?" itself before appending
     * parameters here. Using the other constant and adding a second "?" would put it inside the
     * query string.
     */
    public static final String S_KUAIQIAN_ZHIFU1 = IPS
            + "/account/appThePurseToPay";
    // 故点领取的优惠券列表
    public static final String S_MENDIAN_LINGQU_YOUHJ = IP
            + "/couponMember/appAddCouponMember";
    // 商铺--》领取优惠券
    public static final String S_GET_COUPON = SERVICE
            + "/couponMember/appAddBuyCouponMember";
    // 获取分享成功的信息，推送
    public static final String S_SEND_DATA = SERVICE
            + "/business/circleCount/appAddCircleCount";
    // 商铺店铺---》领取优惠券、收藏、评价列表
    public static final String S_MENDIAN_PINGJIA = SERVICE
            + "/business/critic/appGetShopCriticById";
    // 获取分享地址
    public static final String S_GET_SHARE = SERVICE + "/business/share";
    // 商铺--》快捷支付--》验证快捷认证
    public static final String W_QUICK_PAYMENT_AUTHENTICATION = IPS
            + "/account/appBCBindAtication";
    // 商铺--》首页首页列表
    public static final String S_SHANGHU_INDEX = SERVICE + "/business/circle/getCircleIndex";
    // 商铺--》首页首页列表,更多
    public static final String S_SHANGHU_INDEX_auto = SERVICE + "/business/circle/getRefreshCircle";
    // 商铺--》首页主动刷新一次
    public static final String S_SHANGHU_LOAD_UPDATE = IP
            + "/business/circle/getCircleIndexByHand";
    // 商铺--》城市商圈
    public static final String S_SHANGHU_CITY_SHANGQUAN = SERVICE
            + "/business/circle/appGetCircle";
    // 商铺--》间相详情
    public static final String S_SHANGHU_XIANGQING = "";
    /**
     * This builds the household-detail route on the http root. It ends with no "?", so any id or
     * other parameter has to be supplied by the caller. S_SHANGHU_PINGJIA, declared right after
     * it, goes to the same area with the critic controller for reviews.
     */
    public static final String S_SHANGHU_DETAILS = SERVICE
            + "/business/household/appFindHouseHoldDetail";
    // 商户评价
    public static final String S_SHANGHU_PINGJIA = SERVICE
            + "/business/critic/appGetHouseHoldCritic";
    // 商铺--》间相分类
    public static final String S_SHANGHU_TYPE = SERVICE
            + "/business/getBusinessHouseHoldClassfiy";
    //获取热门商圈
    public static final String S_SHANG_QUAN = SERVICE
            + "/business/getBusinessCircleRecommend?local=";
    // 商户--》首页的广告栏
    public static final String S_ADVERTISEMRNT = SERVICE + "/business/circle/getIndexAd";
    // 首页数据
    public static final String HOME_DATA = IP + "/business/homepage/appGetHomePage";
    // 商铺--》口喵首页
    public static final String HOME_DATAKM = IP + "/business/homepage/appGetHomePageClassify";
    // 商铺--》口喵分类获取店铺
    public static final String HOME_DATA_CLASSIFYLIST = IP + "/business/homepage/appGetHomePageShopList";
    // -------//新商户
    // 商铺--》门店分类列表
    public static final String S_MENDIAN_TYPE_LIST = IP + "/business/shop/appFindShopListByClassifyAndSort";
    // 商铺--》分类获取门店列表
    public static final String S_MENDIAN_TYPE_LIST1 = IP + "/business/shop/appFindClassifyShopList";
    // 商铺--》进搜索关键词得到店铺列表
    public static final String S_SHANGHU_MENDIAN_SEARCH_LIST = IP
            + "/business/shop/appSearchShopListByString";
    // 商铺--》店铺详情信息
    public static final String S_SHANGHU_MENDIAN_DETAILS = IP
            + "/business/shop/appFindShopDetailById";
    /**
     * This sits beside S_SHANGHU_MENDIAN_DETAILS as a second shop-detail route with its own path,
     * so the two reach different handlers. Both are on the http root with no query marker.
     * Switching a screen from one to the other changes which server action answers, not just which
     * parameters are sent.
     */
    public static final String S_SHANGHU_MENDIAN_DETAILS_NEW = IP + "/business/shop/appGetShopDetailByMemeberAndId";
    // 商铺--》店铺添加收藏
    public static final String S_MEN_DIAN_SHOU_CHANG = IP
            + "/business/collect/appAddCollect";
    // 商铺--》店铺取消收藏
    public static final String S_MEN_DIAN_SHOU_CHANG_un = IP
            + "/business/collect/appDelCollect";
    // 商铺--》店铺添加或取消收藏
    public static final String S_MEN_DIAN_SHOU_CHANG_QUXIAO = IP
            + "/business/collect/appAddOrDelCollect";
    // ------------------------------------------------------------------//
    /**
     * 微包
     */

    // 商品列表
    public static final String SHOP_LIST_DATA = IP
            + "/business/storageGoods/appFindGoodsList";
    // 充值
    public static final String W_RECHARGE = IPS
            + "/business/preparcard/addCash";
    // 申请微包卡
    public static final String W_APPLY_CARD = IP
            + "/business/applycard/apply";
    // 提现
    public static final String W_WITHDRAWAL = IPS
            + "/account/appUserWithdrawal";
    // 设置新卡密码
    public static final String W_SET_NEW_CARD_PASSWORD = IP;
    // 激活
    public static final String W_ACTIVATE_CARD = IPS
            + "/business/preparcard/active";
    // 查询卡信息 邮箱 手机 会员编号
    public static final String W_QUERY_CARD = IP
            + "/business/preparcard/gotpreparcard";
    // 根据城市获取银行
    public static final String W_BANK_NAME = IP
            + "/bank/getbankbycity";
    // 获取银行名称
    public static final String W_BANK_CARD_NAME = IP
            + "/bank/getbankname";
    // 修改绑定的支付密码
    public static final String W_EDIT_PAYMENT_PASSWORD = IPS
            + "/business/member/paypasswd";
    // 验证支付密码
    public static final String W_VERIFY_PAYMENT_PASSWORD = IPS
            + "/business/member/validatepaypasswd";
    // 忘记支付密码
    public static final String W_FORGET_PAYMENT_PASSWORD = IP;
    // 修改绑定的微包密码
    public static final String W_EDIT_CARD_PASSWORD = IPS
            + "/business/preparcard/cardpwdm";

    // 呼币排名
    public static final String W_HUBI_RANKING = IPS + "/account/appGetMyGoal";
    // 呼币历史
    public static final String W_HUBI_HISTORY = IPS
            + "/account/appGetMyGoalRecord";
    // 忘记微包密码
    public static final String W_FORGET_CARD_PASSWORD = IPS
            + "/business/preparcard/resetcardpwd";
    // 支付历史
    public static final String W_PAYMENT_HISTORY = IPS
            + "/account/appUsersPayment";
    // ------------------------------------------------------------------//
    /**
     * 购物
     */
    // 商品分类
    public static final String Go_Goods_Classfy = IP + "/business/goodsClassfy/appFindGoodsClassify";
    // 商品列表分类id 查询
    public static final String Go_Selected_By_ClassfyId_Order = IP + "/business/storageGoods/appFindGoodsList?";
    // 商品评价
    public static final String Go_Goods_Comment = IP + "/business/goodsCritic/appAddGoodsCriticInter?";
    // 商品评价列表
    public static final String Go_Goods_comment_list = IP + "/business/goodsCritic/appFindGoodsCriticPageIner?";
    // 选择卡支付
    public static final String Go_Selected_Card = IPS + "/account/appThePurseToPay?";
    // 提交订单
    public static final String Go_Submit_Order = IP + "/business/shoppingCar/submitOrder?";
    // 查询购物车
    public static final String Go_Goods_CarList = IP + "/business/shoppingCar/query?";
    // 删除购物车商品
    public static final String Go_Goods_Delelte = IP + "/business/shoppingCar/deleteByCondition?";
    // 添加购物车数量(针对增加)
    public static final String Go_Goods_Add2Car = IP + "/business/shoppingCar/insertShoppingCar?";
    // 修改购物车数量(针对修改)
    public static final String Go_Update_goodsNum = IP + "/business/shoppingCar/autoUpdateGoodsNum?";
    // 添加收藏
    public static final String Go_Goods_Save = IP + "/business/collect/appAddCollect?";
    // 添加收藏判断是否未被收藏过
    public static final String Go_is_Good_Exsist = IP + "/business/collect/appJudgeCollectGoodsExistsId?";
    // 购物接口
    public static final String Go_Goods_List = IP
            + "/business/storageGoods/appFindGoodsList";
    // 商品详情
    public static final String Go_Goods_Detail = IP + "/business/storageGoods/appGetGoodsDetailInter?";
    // 商品详情新的
    public static final String Go_Goods_Detail_New = IP + "/business/storageGoods/appGetGoodsDetailByIdAndToken?";

    // 收货地址列表
    public static final String Go_Address = IP
            + "/business/goodsRevAddr/appFindGoodsRevAddrByUid?";
    /**
     * This route ends in "?", so appending "a=1&b=2" gives the path followed by "?a=1&b=2" with no
     * extra separator needed. It differs from Go_Address, which also ends in "?", by asking for a
     * single address by uid and id instead of the whole list for a uid.
     */
    public static final String Go_Receive_address = IP
            + "/business/goodsRevAddr/appFindGoodsRevAddrByUidAndId?";
    // 默认地址
    public static final String Go_Default_address = IP
            + "/business/goodsRevAddr/appFindDefaultGRAByUid?";
    // 获取商品轮播信息
    public static final String Go_Goods_Ad = IP + "/business/storageGoods/appFindGoodsRollImages";
    // 获取商品轮播信息
    public static final String Go_Goods_Ad_InJfsc = IP
            + "/business/storageGoods/appFindGoodsRollImages";
    // 商品详情页面的广告
    public static final String Go_Goods_Detail_Ad = IP + "/business/storageGoods/appGetGoodsDetailInter?";

    // ------------------------------------------------------------------------//

    /**
     * 微商
     */
    // 微店首页广告栏
    public static final String GO_ADVERTISEMRNT = IP + "/business/storageGoods/appFindGoodsRollImages";

}
