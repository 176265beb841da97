/*
 * Shows a paged, sortable list of shops in one of three modes, chosen by the "in" extra that the
 * static start methods put on the intent: 0 searches by name, 1 lists the shops of a circle id,
 * and 2 lists a category. onCreate binds the views, reads that mode's extras into fields and sends
 * the first page-1 request. After that, category tiles, three sort tabs, pull-to-refresh and
 * load-more send further requests through httpEngine to one of three endpoints, each with a
 * callback built from this activity and a page flag. Most request methods read shared fields
 * (pageIndex, sortOrder, longitude, latitude, circleId, typeNum) instead of taking every value as
 * an argument, so callers must set those fields before the call. A menu popup opens the cart,
 * order, prize and invite screens after checking the network and the login.
 */
package com.talretix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.custom.CustomTitleSix;
import com.talretix.custom.ZListView;
import com.talretix.custom.ZListView.IXListViewListener;
import com.talretix.utils.LogUtils;
import com.talretix.utils.LoginTipUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class S_MenDianListViewMenuActivity extends BaseActivity implements
        IXListViewListener {
    /**
     * Pull-load is enabled in onCreate, and this activity is its listener for both onRefresh and
     * onLoadMore.
     */
    ZListView shopListView;
    private boolean isLoading = false;// 是否正在加载
    private boolean isRefreshing = false;// 是否正在刷新

    /**
     * Empty until onCreate, in mode 0, replaces it with the "search" extra. Every search request
     * sends it as the shop name, including the sort tabs in mode 0.
     */
    String searchText = "";
    /**
     * Category id sent by the mode-2 requests. It comes from the "condition" extra and is
     * overwritten with the tile's id whenever a category tile is tapped.
     */
    String condition;
    /**
     * Read by both category endpoints. onCreate fills these only in modes 1 and 2, so in mode 0
     * they keep the double default 0.0. searchShops uses its own locals instead.
     */
    double longitude;
    double latitude;
    /**
     * Set from the "sort" extra only in mode 2, so it stays null in modes 0 and 1. The tiles and
     * the distance tab pass it as the sort argument of loadShopPage.
     */
    String sortField;
    /**
     * Sort direction sent by requestShopList. It is set from the "order" extra, by each sort tab
     * ("asc" for distance and price, "desc" for rating), and to "desc" by the type-6 case.
     */
    String sortOrder;
    List<S_BeanMenDian> shopList = new ArrayList<S_BeanMenDian>();
    private List<S_BeanMenDian> mListHome = new ArrayList<S_BeanMenDian>();
    MenDianListAdapter2 shopAdapter;
    /**
     * Starts at 1 and is sent with every category request. Each reload of page 1 (a tile, a sort
     * tab, the refresh runnable) sets it back to 1, and the load-more runnable moves it up by one
     * before it asks for the next page.
     */
    int pageIndex = 1;
    /**
     * Kept as a string because it goes straight into the request parameters of the search and
     * classify requests.
     */
    String pageSize = "8";
    private CustomTitleSix titleBar;
    /**
     * 0 is search, 1 is the circle listing and 2 is a category, read from the "in" extra with 0
     * when it is absent. Nothing in this class changes it after onCreate, so tapping a tile does
     * not switch the sort tabs to category mode.
     */
    int mode;
    /**
     * 0 means the refresh and load-more runnables ask for the current mode's list; nothing in this
     * class sets it to anything else.
     */
    int pageCount = 0;
    String searchFilter;

    /**
     * Holds the activity itself. It is used for the network check and the intents, and it is cast
     * to BaseActivity for the login prompt.
     */
    private Context context;
    RelativeLayout categoryLayout1, categoryLayout2, categoryLayout3,
            categoryLayout4, categoryLayout5, categoryLayout6;// 分类布局
    RelativeLayout filterLayout1, filterLayout2, filterLayout3;// 筛选布局
    ImageView filterImage1, filterImage2, filterImage3;// 筛选的图标
    TextView filterText1, filterText2, filterText3;// 筛选的标题

    /**
     * Null until a category tile is tapped, so the first mode-1 request from onCreate sends a null
     * category.
     */
    String classifyId;
    DisplayImageOptions imageOptions;
    /**
     * onCreate overwrites this default with the "circleId" extra (modes 0 and 2) or the "sqId"
     * extra (mode 1). That yields null when the launcher did not add the extra, as startSearch
     * does not.
     */
    String circleId = "";
    private String typeName;
    /**
     * Empty by default; only mode 2 sets it, from "type_num". The value "6" makes the next
     * requestShopList sort by createTime descending.
     */
    private String typeNum = "";

    /**
     * Built once in onCreate with four menu entries, and every branch of each entry's click
     * dismisses it.
     */
    PopupWindow popupWindow;
    private View popupView;
    ImageView rightImage;

    /**
     * 弹出菜单的跳转
     */
    private Intent intent = null;

    /**
     * 分类获得数据
     *
     */
    Handler handler7 = new MenDianListHandler(this);

    /**
     * Reloads or appends a category page at the current pageIndex. The argument order differs from
     * requestShopList: sort is sent as classify and order as filterType. Example: the rating tab
     * in mode 2 calls loadShopPage(1, "star", "8", condition), which sends sortType "star",
     * filterType "8", page "1" and the sortOrder field "desc".
     */
    final void loadShopPage(final int pageFlag, String sort, String order,
                            String category) {
        // pageIndex is read at this point, which is why every reload sets it to 1 before calling.
        requestShopList(pageFlag, category, sort,
                String.valueOf(this.pageIndex), order);
    }

    /**
     * Sends one page of category shops. sortType is the classify argument unless the type-6 case
     * applies, and sortOrder, position and circleId are read from fields.
     */
    final void requestShopList(final int pageFlag, String category,
                               String classify, String page, String filterType) {
        String sortType;
        // 类型 6 只在第一次请求时按创建时间倒序排列
        if (typeNum.equals("6")) {
            sortType = "createTime";
            sortOrder = "desc";
            // Moving typeNum off "6" limits the createTime override to one request, so later pages
            // and tab taps use the sort they pass in.
            typeNum = "100";
        } else {
            sortType = classify;
        }

        // sortOrder is read from the field here, so a tab must assign it before calling.
        httpEngine.requestPost("http://www.shop-platform.example/app/business/shop/appFindClassifyShopList", ReqRequest
                        .getParamsShangQuanMenDianList_new(sortType, sortOrder, filterType,
                                category, String.valueOf(longitude), String.valueOf(latitude),
                                circleId, page),
                new MenDianSortCallback(
                        S_MenDianListViewMenuActivity.this, pageFlag));
    }

    /**
     * Shows the loading dialog, then sends the name, position, circleId, page index and size, the
     * sort field (filterType) and the direction (order) to the search endpoint.
     */
    final void searchShops(int pageFlag, String pagerIndex, String pagerSize,
                           String filterType, String order, String name) {
        this.showLoadingDialog();
        // Fixed fallback position, used only when App.defaultLocation is null. These locals shadow
        // the longitude and latitude fields, which this method never reads or writes.
        double longitude = 116.45969;
        double latitude = 39.961063;

        searchFilter = filterType;
        searchFilter = order;
        if (App.defaultLocation != null) {
            longitude = App.defaultLocation.longitude;
            latitude = App.defaultLocation.latitude;
        }

        httpEngine.requestPost("http://www.shop-platform.example/app/business/shop/appSearchShopListByString", ReqRequest
                        .getParamsShangMenDianList_search(name,
                                String.valueOf(longitude), String.valueOf(latitude),
                                circleId, pagerIndex, pagerSize, filterType, order),
                new MenDianSearchCallback(S_MenDianListViewMenuActivity.this,
                        pageFlag));
    }

    /**
     * Opens mode 1 for circle id sqId. FLAG_ACTIVITY_NEW_TASK lets callers pass a Context that is
     * not an activity.
     */
    public static void startHotRecommend(Context context, String sqId) {

        LogUtils.i("S_MenDianListViewMenuActivity", "热门推荐   根据商圈id：" + sqId);
        Intent intent = new Intent(context,
                S_MenDianListViewMenuActivity.class);
        intent.putExtra("in", 1);
        intent.putExtra("sqId", sqId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens mode 0 with the search text and a circle id, which onCreate reads back into searchText
     * and circleId.
     */
    public static void startSearchWithCircle(Context context, String search,
                                             String circleId) {

        LogUtils.i("S_MenDianListViewMenuActivity", " search：" + search);
        Intent intent = new Intent(context,
                S_MenDianListViewMenuActivity.class);
        intent.putExtra("in", 0);
        intent.putExtra("search", search);
        intent.putExtra("circleId", circleId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens mode 2. The rank argument goes into the "sort" extra and sort into the "order" extra,
     * and onCreate reads these as sortField and sortOrder. A typeNum of "6" selects the one-time
     * createTime sort.
     */
    public static void startCategory(Context context, String circleId,
                                     String condition, String typeName, String rank, String sort,
                                     String typeNum) {
        LogUtils.i("S_MenDianListViewMenuActivity", "商户分类condition：：" + condition);
        Intent intent = new Intent(context,
                S_MenDianListViewMenuActivity.class);
        intent.putExtra("in", 2);
        intent.putExtra("type_num", typeNum);
        intent.putExtra("circleId", circleId);
        intent.putExtra("condition", condition);
        intent.putExtra("typeName", typeName);
        intent.putExtra("sort", rank);
        intent.putExtra("order", sort);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * pageFlag "1" replaces the list and "3" appends the page. It reads the longitude and latitude
     * fields, so they must be set before the call.
     */
    final void requestShopsByClassify(final String pageFlag, String circleId,
                                        String category, String index, String size, String sort,
                                        String order) {

        // Unlike requestShopList, this sends sort and order exactly as given, with no type-6
        // override, and leaves the sortOrder field untouched.
        httpEngine.requestPost("http://www.shop-platform.example/app/business/shop/appFindShopListByClassifyAndSort",
                ReqRequest.getParamsShangMenDianList1(circleId, category,
                        String.valueOf(longitude),
                        String.valueOf(latitude), index, size, sort, order),
                new MenDianListLoadCallback(S_MenDianListViewMenuActivity.this, pageFlag));
    }

    /**
     * Same as startSearchWithCircle but without a "circleId" extra, so onCreate sets circleId to
     * null.
     */
    public static void startSearch(Context context, String search) {

        Intent intent = new Intent(context,
                S_MenDianListViewMenuActivity.class);
        intent.putExtra("in", 0);
        intent.putExtra("search", search);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Handles the tiles, the sort tabs and the popup entries in one switch on the view id. Each
     * tile, and each tab in modes 0 to 2, sends message 1 to handler7 and asks for page 1 with
     * page flag 1.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tile's id goes into both classifyId and condition, because mode-1 tabs read
            // classifyId and mode-2 tabs read condition. The tile itself always uses the category
            // endpoint, whatever the mode.
            case R.id.relativeLayout_1:   //美食
                handler7.sendEmptyMessage(1);
                classifyId = "bd54ea91b9d54736a3f1831a0cfa7f04";
                condition = "bd54ea91b9d54736a3f1831a0cfa7f04";
                titleBar.setTitleTxt("美食");
                pageIndex = 1;
                // In modes 0 and 1, sortField is still null here, so the category request goes out
                // with a null sort.
                loadShopPage(1, sortField, pageSize, classifyId);
                break;

            case R.id.relativeLayout_2:   //丽人
                handler7.sendEmptyMessage(1);
                classifyId = "c5390a2aa53245fe9c2fbc22499821ac";
                condition = "c5390a2aa53245fe9c2fbc22499821ac";
                titleBar.setTitleTxt("丽人");
                pageIndex = 1;
                loadShopPage(1, sortField, pageSize, classifyId);
                break;

            case R.id.relativeLayout_3:   //电影
                handler7.sendEmptyMessage(1);
                classifyId = "4a345750197a455fa4de3b10fbd11413";
                condition = "4a345750197a455fa4de3b10fbd11413";
                titleBar.setTitleTxt("电影");
                pageIndex = 1;
                loadShopPage(1, sortField, pageSize, classifyId);
                break;

            case R.id.relativeLayout_4:   //休闲娱乐
                handler7.sendEmptyMessage(1);
                classifyId = "b0054138b1a04ccbb130429e684c0c48";
                condition = "b0054138b1a04ccbb130429e684c0c48";
                titleBar.setTitleTxt("休闲娱乐");
                pageIndex = 1;
                loadShopPage(1, sortField, pageSize, classifyId);
                break;

            case R.id.relativeLayout_5:   //生活服务
                handler7.sendEmptyMessage(1);
                classifyId = "d32497e2e2554e13a266bbb56dfd9b80";
                condition = "d32497e2e2554e13a266bbb56dfd9b80";
                titleBar.setTitleTxt("生活服务");
                pageIndex = 1;
                loadShopPage(1, sortField, pageSize, classifyId);
                break;

            case R.id.relativeLayout_6:   //小吃快餐
                handler7.sendEmptyMessage(1);
                classifyId = "827382adbad0401393fdfd77afaaba8d";
                condition = "827382adbad0401393fdfd77afaaba8d";
                titleBar.setTitleTxt("小吃快餐");
                pageIndex = 1;
                loadShopPage(1, sortField, pageSize, classifyId);
                break;

            // Highlights the tapped tab by showing its icon and turning its title red, and hides
            // the other two icons with black titles. The other two tabs do the same for
            // themselves.
            case R.id.layout_filter1:   //距离

                filterImage1.setVisibility(View.VISIBLE);
                filterImage2.setVisibility(View.GONE);
                filterImage3.setVisibility(View.GONE);
                filterText3.setTextColor(Color.BLACK);
                filterText2.setTextColor(Color.BLACK);
                filterText1.setTextColor(Color.RED);

                // Assigned before the request because requestShopList reads sortOrder from the
                // field.
                sortOrder = "asc";
                pageIndex = 1;
                Log.d("iewna", "---------------" + mode);
                // Mode selects the endpoint: search, classify by circle, or category. In mode 2
                // this tab sends the launch sortField rather than "range".
                switch (mode) {
                    case 0:
                        handler7.sendEmptyMessage(1);
                        searchShops(1, "1", pageSize, "range",
                                sortOrder, searchText);
                        break;
                    case 1:
                        handler7.sendEmptyMessage(1);
                        // Passes the literal page "1", matching the pageIndex reset above.
                        requestShopsByClassify("1", circleId, classifyId, "1", pageSize,"range", "asc");
                        break;
                    case 2:
                        handler7.sendEmptyMessage(1);
                        loadShopPage(1, sortField, pageSize, condition);
                        break;
                    default:
                        break;
                }

                break;
            // Rating sorts by "star", descending, in all three modes.
            case R.id.layout_filter2:   //评分
                Log.d("iewna", "---------------" + mode);
                filterImage1.setVisibility(View.GONE);
                filterImage2.setVisibility(View.VISIBLE);
                filterImage3.setVisibility(View.GONE);
                filterText3.setTextColor(Color.BLACK);
                filterText2.setTextColor(Color.RED);
                filterText1.setTextColor(Color.BLACK);
                sortOrder = "desc";
                pageIndex = 1;
                switch (mode) {
                    case 0:
                        handler7.sendEmptyMessage(1);
                        searchShops(1, "1", pageSize, "star",
                                sortOrder, searchText);
                        break;
                    case 1:
                        handler7.sendEmptyMessage(1);
                        requestShopsByClassify("1", circleId, classifyId, "1",pageSize, "star", "desc");
                        break;
                    case 2:
                        handler7.sendEmptyMessage(1);
                        loadShopPage(1, "star", pageSize, condition);
                        break;
                    default:
                        break;

                }

                break;
            // Price sorts by "perperson", ascending, in all three modes.
            case R.id.layout_filter3:   //价格

                Log.d("iewna", "---------------" + mode);
                filterImage1.setVisibility(View.GONE);
                filterImage2.setVisibility(View.GONE);
                filterImage3.setVisibility(View.VISIBLE);
                filterText3.setTextColor(Color.RED);
                filterText2.setTextColor(Color.BLACK);
                filterText1.setTextColor(Color.BLACK);
                sortOrder = "asc";
                pageIndex = 1;
                switch (mode) {
                    case 0:
                        handler7.sendEmptyMessage(1);
                        searchShops(1, "1", pageSize, "perperson",
                                sortOrder, searchText);
                        break;
                    case 1:
                        handler7.sendEmptyMessage(1);
                        requestShopsByClassify("1", circleId, classifyId, "1",
                                pageSize, "perperson", "asc");
                        break;
                    case 2:
                        handler7.sendEmptyMessage(1);
                        loadShopPage(1, "perperson", pageSize, condition);
                        break;
                    default:

                        break;

                }

                break;
            // Each popup entry follows the same three branches. Without a network it toasts;
            // without a logged-in user it passes the target screen to LoginTipUtils.loginTip;
            // otherwise it starts the target with startActivityWithAnim.
            case R.id.shopcart_tv:  //购物车
                if (!NetworkUtil.isNetWorking(context)) {
                    popupWindow.dismiss();
                    ToastUtil.toast(S_MenDianListViewMenuActivity.this, "网络连接失败");
                } else if (App.currentUser == null) {
                    LoginTipUtils.loginTip((BaseActivity) context,
                            Go_CarActivity.class);
                    popupWindow.dismiss();
                } else {
                    // The intent field is shared by all four entries and keeps the last intent
                    // launched.
                    intent = new Intent(context, Go_CarActivity.class);
                    startActivityWithAnim(intent);
                    popupWindow.dismiss();
                }
                break;
            case R.id.myorder_tv:  //我的订单
                if (!NetworkUtil.isNetWorking(context)) {
                    popupWindow.dismiss();
                    ToastUtil.toast(S_MenDianListViewMenuActivity.this, "网络连接失败");
                } else if (App.currentUser == null) {
                    LoginTipUtils.loginTip((BaseActivity) context,
                            G_OrderActivity.class);
                    popupWindow.dismiss();
                } else {
                    intent = new Intent(context, G_OrderActivity.class);
                    startActivityWithAnim(intent);
                    popupWindow.dismiss();
                }
                break;
            case R.id.myhb_tv://我的奖品
                if (!NetworkUtil.isNetWorking(context)) {
                    popupWindow.dismiss();
                    ToastUtil.toast(S_MenDianListViewMenuActivity.this, "网络连接失败");
                } else if (App.currentUser == null) {
                    LoginTipUtils.loginTip((BaseActivity) context,
                            WDQBHubiRankingActivity.class);
                    popupWindow.dismiss();
                } else {
                    intent = new Intent(context,
                            WDQBHubiRankingActivity.class);
                    startActivityWithAnim(intent);
                    popupWindow.dismiss();
                }
                break;
            case R.id.share_tv:  //分享
                if (!NetworkUtil.isNetWorking(context)) {
                    popupWindow.dismiss();
                    ToastUtil.toast(S_MenDianListViewMenuActivity.this, "网络连接失败");
                } else if (App.currentUser == null) {
                    LoginTipUtils.loginTip((BaseActivity) context,
                            G_InviteFriendActivity.class);
                    popupWindow.dismiss();
                } else {
                    intent = new Intent(context,
                            G_InviteFriendActivity.class);
                    startActivityWithAnim(intent);
                    popupWindow.dismiss();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Binds views and listeners, builds the popup and image options, reads the mode's extras, then
     * sends the first page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_mendian_slist);
        context = S_MenDianListViewMenuActivity.this;
        categoryLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout_1);
        categoryLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout_2);
        categoryLayout3 = (RelativeLayout) findViewById(R.id.relativeLayout_3);
        categoryLayout4 = (RelativeLayout) findViewById(R.id.relativeLayout_4);
        categoryLayout5 = (RelativeLayout) findViewById(R.id.relativeLayout_5);
        categoryLayout6 = (RelativeLayout) findViewById(R.id.relativeLayout_6);
        categoryLayout1.setOnClickListener(this);
        categoryLayout2.setOnClickListener(this);
        categoryLayout3.setOnClickListener(this);
        categoryLayout4.setOnClickListener(this);
        categoryLayout5.setOnClickListener(this);
        categoryLayout6.setOnClickListener(this);
        filterLayout1 = (RelativeLayout) findViewById(R.id.layout_filter1);
        filterLayout2 = (RelativeLayout) findViewById(R.id.layout_filter2);
        filterLayout3 = (RelativeLayout) findViewById(R.id.layout_filter3);
        filterLayout1.setOnClickListener(this);
        filterLayout2.setOnClickListener(this);
        filterLayout3.setOnClickListener(this);
        filterImage1 = (ImageView) findViewById(R.id.layout_filter_image1);
        filterImage2 = (ImageView) findViewById(R.id.layout_filter_image2);
        filterImage3 = (ImageView) findViewById(R.id.layout_filter_image3);
        filterText1 = (TextView) findViewById(R.id.layout_filter_text1);
        filterText2 = (TextView) findViewById(R.id.layout_filter_text2);
        filterText3 = (TextView) findViewById(R.id.layout_filter_text3);


        // The popup's four text views use this activity as their listener, so their ids are
        // handled in onClick next to the tiles and tabs.
        popupView = LayoutInflater.from(this).inflate(
                R.layout.activity_popupwindow_channel, null);
        popupWindow = new PopupWindow(popupView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击屏幕其他位置关闭popupwindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView shopcartTv = (TextView) popupView
                .findViewById(R.id.shopcart_tv);
        TextView myorderTv = (TextView) popupView
                .findViewById(R.id.myorder_tv);
        TextView myhbTv = (TextView) popupView
                .findViewById(R.id.myhb_tv);
        TextView shareTv = (TextView) popupView
                .findViewById(R.id.share_tv);
        shopcartTv.setOnClickListener(this);
        myorderTv.setOnClickListener(this);
        myhbTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);


        titleBar = (CustomTitleSix) findViewById(R.id.title_goodslist);
        // Starting title, which the mode branch below replaces.
        titleBar.setTitleTxt("热门推荐");
        titleBar.setIsRightVisible(true);
        titleBar.setRightBack(R.drawable.tools2x);
        rightImage = (ImageView) titleBar.findViewById(R.id.imageView2_right);
        titleBar.onclick(new MenDianListTitleCallback(this));
        shopListView = (ZListView) findViewById(R.id.lv_goods);
        shopListView.setPullLoadEnable(true);
        shopListView.setXListViewListener(this);
        shopListView.setFlag("S_MenDianListViewMenuActivity_search");
        // Loading, empty-uri and failure all show the same drawable. Images are cached in memory
        // and on disk, and RGB_565 uses two bytes per pixel instead of ARGB_8888's four.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.rmsp_bg)
                .showImageForEmptyUri(R.drawable.rmsp_bg).showImageOnFail(R.drawable.rmsp_bg)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer()).build();
        // A missing "in" extra falls back to mode 0, the search.
        mode = this.getIntent().getIntExtra("in", 0);

        if (mode == 0) {
            searchText = this.getIntent().getStringExtra("search");
            circleId = getIntent().getStringExtra("circleId");
            titleBar.setTitleTxt("门店列表");
        } else if (mode == 1) {
            circleId = getIntent().getStringExtra("sqId");
            titleBar.setTitleTxt("热门推荐");
        } else if (mode == 2) {
            condition = this.getIntent().getStringExtra("condition");
            circleId = getIntent().getStringExtra("circleId");
            typeName = getIntent().getStringExtra("typeName");
            sortField = getIntent().getStringExtra("sort");
            sortOrder = getIntent().getStringExtra("order");
            typeNum = getIntent().getStringExtra("type_num");

            titleBar.setTitleTxt(typeName);
        }
        // Mode 0 searches by distance, ascending. Modes 1 and 2 first fill the longitude and
        // latitude fields, because the category requests read them, using the same fixed pair as
        // searchShops when App.defaultLocation is null.
        switch (mode) {
            case 0:
                searchShops(1, "1", pageSize, "range", "asc",
                        searchText);

                break;
            case 1:
                if (App.defaultLocation != null) {
                    longitude = App.defaultLocation.longitude;
                    latitude = App.defaultLocation.latitude;
                } else {
                    longitude = 116.45969;
                    latitude = 39.961063;
                }
                requestShopsByClassify("1", circleId, classifyId, "1", pageSize,
                        "range", "asc");
                break;
            case 2:
                if (App.defaultLocation != null) {
                    longitude = App.defaultLocation.longitude;
                    latitude = App.defaultLocation.latitude;
                } else {
                    longitude = 116.45969;
                    latitude = 39.961063;
                }
                loadShopPage(1, sortField, pageSize, condition);

                break;

            default:
                break;
        }
        // Paired with popActivity in onDestroy.
        screenManager.pushActivity(this);

    }

    @Override
    protected void onDestroy() {
        // Removed from screenManager before the base class tears the activity down.
        screenManager.popActivity(this);
        super.onDestroy();
    }

    /**
     * Pull-to-refresh reloads page 1 of the current mode after 2000 ms.
     */
    @Override
    public void onRefresh() {
        // Posted on handler, not handler7; each pull posts a new runnable holding this activity.
        handler.postDelayed(new MenDianListRefreshRunnable(this), 2000);
    }

    /**
     * Posted with no delay, so the request for the next page of the current mode runs on the next
     * pass of the message loop.
     */
    @Override
    public void onLoadMore() {
        handler.postDelayed(new MenDianListLoadMoreRunnable(this), 0);
    }

    /**
     * Stops both indicators, since either a refresh or a load-more may have sent the request.
     */
    static void stopListViewLoading(S_MenDianListViewMenuActivity activity) {
        activity.shopListView.stopRefresh();
        activity.shopListView.stopLoadMore();
    }

}
