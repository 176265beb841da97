/*
 * Runs the business-circle setting screen: a pull-to-refresh list whose header shows the current
 * city and circle, plus a search box. onCreate fills that header from the "city" and "circleName"
 * extras, then posts an empty city to the server through pushCity. requestRefreshCircle sends the
 * default location to the server, and handleRefreshCircle reads a reply, caches it and copies the
 * result into CustomTitleSjia's static fields. startLocate and stopLocate open and close an AMap
 * location request, with a 12-second timeout posted on handler6. onActivityResult takes a manual
 * choice returned with result code 2 and publishes it to the static fields of CustomTitleSjia and
 * HomeView.
 */
package com.talretix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.adapter.CommonAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.model.LatLng;
import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.BeanCircleInfo;
import com.talretix.bean.BeanLoad;
import com.talretix.custom.CustomTitleSjia;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.mView.EmbellishDialog;
import com.talretix.ui.HomeView;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

public class S_DingWeiActivity extends BaseActivity implements ZListView.IXListViewListener {

    ZListView listView;

    List<BeanLoad> loadList = new ArrayList<BeanLoad>();
    CommonAdapter<BeanLoad> loader;
    /**
     * Hold the raw intent extras, so either is null when its extra is missing.
     */
    String initialCity = null;
    String initialCircleName = null;

    EmbellishDialog dialog;
    AMapLocation location;
    /**
     * Static, so its value lives beyond any single instance; when it equals 1 at the end of
     * onActivityResult, the screen closes whatever result came back.
     */
    public static int refreshFlag = 0;
    public TextView cityText;
    public TextView shangquanText;
    public EditText searchEdit;

    /**
     * Used only for the locate timeout in startLocate, separate from the inherited handler that
     * delays list refresh and load-more.
     */
    Handler handler6 = new Handler();

    /**
     * Null until startLocate runs; stopLocate sets it back to null, so calling stopLocate again
     * does nothing.
     */
    private LocationManagerProxy locationManager = null;
    /**
     * One listener per instance, so the same object is passed to requestLocationUpdates and later
     * to removeUpdates; removal needs that same instance.
     */
    private DingWeiLocationListener locationListener = new DingWeiLocationListener(this);
    Runnable locateTimeoutTask = new DingWeiTimeoutRunnable(this);

    private CustomTitleTwo titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s__ding_wei);

        //接受页面数据
        Intent intent = this.getIntent();
        initialCity = intent.getStringExtra("city");
        initialCircleName = intent.getStringExtra("circleName");

        titleBar = (CustomTitleTwo) findViewById(R.id.customTitleStype);
        titleBar.setTitleTxt("商圈设定");
        titleBar.onclick(new DingWeiTitleCallback(this));
        titleBar.setIsRightVisible(false);

        listView = (ZListView) findViewById(R.id.zListView1_ui);

        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        // Inflated with no parent and added below as the list's header row, so the city, circle
        // and search views scroll with the list.
        View header = LayoutInflater.from(this).inflate(R.layout.dingwei_adapter_item, null);
        ImageView imageView1_search = (ImageView) header.findViewById(R.id.imageView1_search);
        cityText = (TextView) header.findViewById(R.id.textView_city);
        shangquanText = (TextView) header.findViewById(R.id.textView_shangquan);

        // A null or empty extra shows as blank text rather than a leftover value.
        if(initialCity != null && !initialCity.equals("")) {
            cityText.setText(initialCity);
        }else{
            cityText.setText("");
        }
        if(initialCircleName != null && !initialCircleName.equals("")) {
            shangquanText.setText(initialCircleName);
        }else {
            shangquanText.setText("");
        }
        searchEdit = (EditText) header.findViewById(R.id.editText_s_serch);

        //EditText添加监听器
        searchEdit.addTextChangedListener(new DingWeiSearchTextWatcher(this));

        //键盘按键监听
        searchEdit.setOnKeyListener(new SearchKeyListener(this));

        //搜索按钮事件监听
        imageView1_search.setOnClickListener(new SearchClickListener(this));

        listView.addHeaderView(header);

        listView.setFlag("S_DingWeiActivity");

        listView.cancleFooterView();

        listView.setFlag("S_DingWeiActivity");

        // A null city is turned into "" inside pushCity, so this posts an empty city name.
        pushCity(null);

        // Paired with popActivity in onDestroy so the screen manager's stack stays in step with
        // live screens.
        screenManager.pushActivity(this);

    }


    @Override
    protected void onDestroy() {
        screenManager.popActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

        // The work runs after a 2000 ms delay on the inherited handler rather than at once.
        handler.postDelayed(new DingWeiRefreshRunnable(this), 2000);
    }

    @Override
    public void onLoadMore() {

        handler.postDelayed(new DingWeiLoadMoreRunnable(this), 2000);

    }


    // 下拉时按当前经纬度请求所在商圈
    static void requestRefreshCircle(S_DingWeiActivity activity) {
        // latLng must be non-null here; both coordinates are sent as decimal strings through
        // string concatenation.
        LatLng latLng = App.getDefaultLocation();
        LogUtils.e("S_DingWeiActivity", "下拉自动定位请求    当前经纬度： " + latLng.longitude + "  " + latLng.latitude);
        String url = "http://www.server.example/app/business/circle/getRefreshCircle";
        httpEngine.requestPost(url,
                ReqRequest.getParamsShangQuanMenDianList(App.getDefaultCity(), latLng.longitude + "", latLng.latitude + ""),
                new DingWeiHttpCallback(activity));
    }


    // 解析商圈刷新结果：flag 为 1 直接显示，0 表示不在任何商圈，2 表示所在城市没有商圈
    static void handleRefreshCircle(S_DingWeiActivity activity, String json) {
        // Only "flag" and the nested "circleInfo" string are read; when circleInfo parses to null,
        // nothing below changes, not even the cache.
        JSONObject result = (JSONObject) JSON.parse(json);
        String flag = result.getString("flag");
        BeanCircleInfo info = JSON.parseObject(result.getString("circleInfo"), BeanCircleInfo.class);
        if (info != null) {
            // The cache is written before the flag is checked, so flags 0 and 2 overwrite it too.
            App.cacheManager.saveCache("SJ_SHANGQ_HUANCUN_CITY", info.city);
            App.cacheManager.saveCache("SJ_SHANGQ_HUANCUN_CITY_NAME", info.circleName);
            CustomTitleSjia.is_dingwei_update = true;
            // A flag other than "1", "0" or "2" updates the cache and the static update flag, but
            // leaves the header text unchanged.
            if (flag.equals("1")) {
                activity.cityText.setText(info.city);
                activity.shangquanText.setText(info.circleName);
                // The title text is city and circle joined by a newline, e.g. city "A" and circle
                // "B" give "A\nB".
                CustomTitleSjia.city = info.city + "\n" + info.circleName;
                CustomTitleSjia.shangquan = info.circleName;
            } else if (flag.equals("0")) {
                // Kept on the activity field; the dialog can't be dismissed by touching outside
                // it.
                activity.dialog = new EmbellishDialog(activity, 1, null, new DingWeiConfirmDialogListener(activity));
                activity.dialog.setTitle("提示");
                activity.dialog.setContent("您未在当前城市的任何商圈中，去离你最近的商圈看看吧");
                activity.dialog.setCanceledOnTouchOutside(false);
                activity.dialog.showDialog();
            } else if (flag.equals("2")) {
                activity.dialog = new EmbellishDialog(activity, 1, null, new DingWeiTipDialogListener(activity));
                activity.dialog.setTitle("提示");
                activity.dialog.setContent("您所在的城市没有任何商圈,将为您自动定位到默认商圈");
                activity.dialog.setCanceledOnTouchOutside(false);
                activity.dialog.showDialog();
                // These reads come after the saves at the top of this method, so the fallback to
                // info below runs only when the cached city comes back null or empty.
                String cachedCity = App.cacheManager.loadCache("SJ_SHANGQ_HUANCUN_CITY");
                String cachedCircleName = App.cacheManager.loadCache("SJ_SHANGQ_HUANCUN_CITY_NAME");
                if (cachedCity != null && !cachedCity.equals("")) {
                    activity.cityText.setText(cachedCity);
                    activity.shangquanText.setText(cachedCircleName);
                    CustomTitleSjia.city = cachedCity + "\n" + cachedCircleName;
                    CustomTitleSjia.shangquan = cachedCircleName;
                } else {
                    activity.cityText.setText(info.city);
                    activity.shangquanText.setText(info.circleName);
                    CustomTitleSjia.city = info.city + "\n" + info.circleName;
                    CustomTitleSjia.shangquan = info.circleName;
                }
            }
            LogUtils.i("S_DingWeiActivity", "当前商圈：" + CustomTitleSjia.shangquan);
        }
    }


    /**
     * Null becomes "" so the request parameters always get a string.
     */
    final void pushCity(String city){
        if(city==null)
            city="";
        String url="http://www.server.example/app/city/pushcity";
        SearchResultRequestCallback callback=new SearchResultRequestCallback(this);
        httpEngine.requestPost(url, ReqRequest.getParamsCity(this,city), callback);
    }


    /**
     * Ends both the refresh and the load-more indicators, so a caller need not know which one is
     * running.
     */
    static void stopListViewLoading(S_DingWeiActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }


    public final void startLocate() {
        LogUtils.i("S_DingWeiActivity", "start locat()  下拉自动定位");
        // With no network it shows a toast and returns before either the request or the timeout is
        // set up.
        if (!NetworkUtil.isNetWorking(getApplicationContext())) {
            ToastUtil.toast(this, "网络连接失败无法自动定位");
            return;
        }
        locationManager = LocationManagerProxy.getInstance(this);
        // Asks the "lbs" provider for updates no more often than every 2000 ms and every 10 m of
        // movement.
        locationManager.requestLocationUpdates("lbs", 2000, 10, locationListener);
        // Posted after the request starts; fires after 12000 ms unless removed from handler6.
        handler6.postDelayed(locateTimeoutTask, 12000); // 设置超时定时器
    }


    // 终止定位操作
    public final void stopLocate() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager.destory();
        }
        locationManager = null;
    }


    //获得别一个activity返回的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 is handled, and the request code is not checked; data must then be
        // non-null.
        if (2 == resultCode) {
            Bundle bundle = data.getExtras();
            final String city = bundle.getString("city");
            final String shangquan = bundle.getString("shangquan");

            LogUtils.i("S_DingWeiActivity", "onActivityResult 手动设定定位操作  返回的定位    城市：" + city + " 商圈：" + shangquan);

            // Each static field is set only when its view exists, so a missing view also skips its
            // CustomTitleSjia update.
            if (cityText != null) {
                cityText.setText(city);
                CustomTitleSjia.city=city+"\n"+shangquan;
            }
            if (shangquanText != null) {
                shangquanText.setText(shangquan);
                CustomTitleSjia.shangquan=shangquan;
                CustomTitleSjia.is_dingwei_update=true;
            }
            // The home view flag is set and lat/lng are stored as plain strings even when they are
            // null.
            HomeView.home_shangquan_update=true;
            String lng = data.getExtras().getString("lng");
            String lat = data.getExtras().getString("lat");

            HomeView.home_up_lat=lat;
            HomeView.home_up_lng=lng;
            Log.d("iewna", "qweqwe" + lng + lat);


        }

        // super runs for every result; the refreshFlag check then runs whatever the result code
        // was.
        super.onActivityResult(requestCode, resultCode, data);
        if (refreshFlag == 1) {
            finishWithAnim();
        }

    }

    @Override
    public void onClick(View v) {

    }

}
