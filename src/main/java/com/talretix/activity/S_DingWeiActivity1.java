/*
 * Lets the user pick a business circle within the city passed in the "city" extra. onCreate sets
 * the title bar with a "确定" right button and its ShangquanTitleCallback, shows a loading dialog,
 * then posts the city to the circle-list endpoint. ShangquanHttpCallback receives the reply. The
 * list, adapter, selection and status fields are package-private and start empty, null or 0.
 */
package com.talretix.activity;

import com.common.adapter.CommonAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.bean.BeanShangquan;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;
import com.talretix.webservice.ReqRequest;

import java.util.ArrayList;
import java.util.List;

public class S_DingWeiActivity1 extends BaseActivity {

    String city;
    String shangquan;
    CommonAdapter<BeanShangquan> loader;
    /**
     * Null until a circle is chosen.
     */
    BeanShangquan selectedShangquan;

    GridView gridView;
    List<BeanShangquan> shangquanList = new ArrayList<BeanShangquan>();

    private TextView cityText;

    /**
     * Starts at 0.
     */
    int status = 0;

    private CustomTitleTwo titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s__ding_wei1);

        //接受页面数据
        Intent intent = this.getIntent();
        // Both extras are null when missing; a null city is still sent in the request and shows as
        // blank text.
        city = intent.getStringExtra("city");
        shangquan = intent.getStringExtra("shangquan");

        LogUtils.i("S_DingWeiActivity1", "set  城市:" + city);

        //标题栏操作
        titleBar = (CustomTitleTwo) findViewById(R.id.customTitleStype);
        titleBar.setTitleTxt("商圈设定");
        titleBar.onclick(new ShangquanTitleCallback(this));
        titleBar.setRightTxt("确定");

        cityText = (TextView) findViewById(R.id.textView2_city);
        gridView = (GridView) findViewById(R.id.gridView1_shangquan);

        //显示对话框
        showLoadingDialog();

        //请求商圈数据
        ShangquanHttpCallback callback=new ShangquanHttpCallback(this);
        String url= "http://www.server.example/app/business/circle/appGetCircle";
        // Posted before the city text is set; ShangquanHttpCallback keeps this activity to handle
        // the reply.
        httpEngine.requestPost(url,ReqRequest.getParamsShangQuan(getApplicationContext(),city),callback);
        //显示城市名
        cityText.setText(city);
        // Paired with popActivity in onDestroy to keep the screen manager's stack matched.
        screenManager.pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        screenManager.popActivity(this);
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {

    }
}
