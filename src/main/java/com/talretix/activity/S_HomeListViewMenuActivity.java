/*
 * Lists shops for a business circle, page by page. Callers open it through start or
 * startWithLocation, which pack the mode ("in"), circle, type name, range and type number as
 * extras; only startWithLocation adds lat and lng. onCreate sets the title, chooses coordinates
 * and reads the extras for the mode. It then fetches the first page of 8 only for modes 1 and 2.
 * Refresh and load-more run delayed runnables, and stopListViewLoading ends both list indicators.
 */
package com.talretix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.S_BeanMenDian;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.custom.ZListView;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.ReqRequest;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class S_HomeListViewMenuActivity extends BaseActivity implements ZListView.IXListViewListener {
    List<S_BeanMenDian> menDians=new ArrayList<S_BeanMenDian>();
    ZListView listView;
    MenDianListAdapter adapter;
    private String typeName;
    DisplayImageOptions displayOptions;

    private CustomTitleTwo titleBar;
    int mode;
    /**
     * Paging starts at page 1 and is sent as a string, e.g. pageNo 1 gives "1".
     */
    int pageNo=1;
    /**
     * Page size is already a string and goes to the request unchanged.
     */
    String pageSize="8";
    String circleId="";
    String lng;
    String lat;
    private String typeNum="";
    String range="";
    /**
     * Filled from App.defaultLocation or the fixed fallback pair in onCreate; mode 2's first
     * request uses them.
     */
    double longitude,latitude;

    /**
     * Puts no lat or lng, so a mode 1 screen opened this way reads both as null.
     */
    public static void start(int mode,Context context, String circleId,String typeName,String range,String typeNum) {
        LogUtils.i("S_HomeListViewMenuActivity","商户分类condition：："+circleId);
        Intent intent = new Intent(context, S_HomeListViewMenuActivity.class);
        intent.putExtra("in", mode);
        intent.putExtra("typeName", typeName);
        intent.putExtra("circleId",circleId);
        intent.putExtra("range",range);
        intent.putExtra("type_num",typeNum);
        // NEW_TASK lets context be any Context, not only an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startWithLocation(int mode, Context context, String circleId,String typeName,String range,String typeNum,String lat,String lng){

        LogUtils.i("S_HomeListViewMenuActivity","商户分类condition：："+circleId);
        Intent intent = new Intent(context, S_HomeListViewMenuActivity.class);
        intent.putExtra("in", mode);
        intent.putExtra("typeName", typeName);
        intent.putExtra("circleId",circleId);
        intent.putExtra("range",range);
        intent.putExtra("type_num",typeNum);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_home_slist);

        titleBar = (CustomTitleTwo) findViewById(R.id.title_goodslist);
        titleBar.setTitleTxt("热门推荐");
        titleBar.setIsRightVisible(false);
        titleBar.onclick(new HomeListViewMenuTitleCallback(this));

        // When no default location is set, a fixed coordinate pair is used instead.
        if(App.defaultLocation!=null){
            longitude=App.defaultLocation.longitude;
            latitude=App.defaultLocation.latitude;
        }else{
            longitude=116.45969;
            latitude=39.961063;
        }
        // One placeholder image covers loading, empty URI and failure; RGB_565 uses 2 bytes per
        // pixel instead of ARGB_8888's 4.
        displayOptions=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.rmsp_bg)
                .showImageForEmptyUri(R.drawable.rmsp_bg)
                .showImageOnFail(R.drawable.rmsp_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // A missing "in" extra gives mode 0; a mode outside 0 to 3 reads no other extras, so
        // circleId stays "" and the title stays "热门推荐".
        mode=getIntent().getIntExtra("in",0);
        if(mode==0){
            circleId = getIntent().getStringExtra("circleId");
            titleBar.setTitleTxt("门店列表");
        }else if(mode==1){
            circleId = getIntent().getStringExtra("circleId");
            typeName=getIntent().getStringExtra("typeName");
            range=getIntent().getStringExtra("range");
            typeNum=getIntent().getStringExtra("type_num");
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");
            titleBar.setTitleTxt(typeName);
        }else if(mode==2){
            circleId = getIntent().getStringExtra("circleId");
            typeName=getIntent().getStringExtra("typeName");
            range=getIntent().getStringExtra("range");
            typeNum=getIntent().getStringExtra("type_num");
            titleBar.setTitleTxt(typeName);
        }else if(mode==3){
            circleId = getIntent().getStringExtra("circleId");
            typeName=getIntent().getStringExtra("typeName");
            range=getIntent().getStringExtra("range");
            typeNum=getIntent().getStringExtra("type_num");
            titleBar.setTitleTxt(typeName);

        }
        listView=(ZListView)findViewById(R.id.lv_goods);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // Only modes 1 and 2 fetch a page here; modes 0 and 3 send no request in onCreate.
        switch (mode){
            case 0:
                break;
            case 1:
                // Mode 1 uses the lat/lng strings passed in the intent rather than the fields
                // filled above.
                requestShopList("1", lng, lat, circleId, range, pageSize, pageNo + "");
                break;
            case 2:
                // Mode 2 turns the double coordinates into strings, e.g. 116.45969 becomes
                // "116.45969".
                requestShopList("1",longitude+"",latitude+"",circleId,range,pageSize,pageNo+"");
                break;
            case 3:
                break;
        }

        screenManager.pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        screenManager.popActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Both list actions run their runnable after 2000 ms on the inherited handler.
        handler.postDelayed(new MenDianRefreshRunnable(this), 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new MenDianLoadMoreRunnable(this), 2000);
    }

    /**
     * Stops both indicators together, so a caller need not know which one is active.
     */
    static void stopListViewLoading(S_HomeListViewMenuActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    //请求门店列表
    final void requestShopList(String type,String lng,String lat,String circleId,String range,String pagesize,String pageno){
        String url= "http://www.server.example/app/business/homepage/appGetHomePageShopList";
        MenDianListHttpCallback callback=new MenDianListHttpCallback(this,type);
        httpEngine.requestPost(url,ReqRequest.getParamsShangHomeList1(lng+"",lat+"",circleId,range,pagesize,pageno),callback);
    }
    @Override
    public void onClick(View v) {

    }
}
