/*
 * Shows the user's gold-coin balance in a WaterWaveView. onCreate starts the wave showing "0" at a
 * fixed water level. If the network is up, it shows the loading dialog and posts the user's token
 * to the balance endpoint, leaving the reply to HubiRankingRequestCallback. Offline, it only shows
 * a toast, so the wave keeps showing "0". The activity registers with screenManager at the end of
 * onCreate, whether or not the request was sent, and unregisters in onDestroy.
 */
package com.talretix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.mView.WaterWaveView;
import com.talretix.utils.LogUtils;
import com.talretix.utils.NetworkUtil;
import com.talretix.utils.ToastUtil;
import com.talretix.webservice.ReqRequest;

import java.util.Map;

public class WDQBHubiRankingActivity extends BaseActivity implements
		OnItemClickListener
{
	private CustomTitleTwo titleBar;
	TextView percentText;
	WaterWaveView waveView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdqb_hubi_ranking);

		titleBar = (CustomTitleTwo) findViewById(R.id.customTitle_wdqb_hubi_ranking);
		 //占比
		percentText = (TextView) findViewById(R.id.tv_wdqb_hubi_ranking_percent);
		waveView = (WaterWaveView) findViewById(R.id.waterWaveView_wdqb_hubi_ranking);
	 
		//设置水波
		{
			//设置属性
			waveView.startWave();
			waveView.setTitleText("当前金币");
			 waveView.setAmplitude(20f);
			 waveView.setWaterLevel(0.3f);
			 waveView.setHasRing(false);
			 waveView.setText("0");
		}
		titleBar.setRightTxt("我的记录");
		titleBar.setTitleTxt("我的金币");
		titleBar.setIsLeftVisible(true);
		titleBar.setIsRightVisible(false);
		titleBar.onclick(new HubiRankingTitleCallback(WDQBHubiRankingActivity.this));


		if (!NetworkUtil.isNetWorking(this)) {
			ToastUtil.toast(this, "网络连接失败");
		}else
		{
			// The dialog is shown only on the online path, so offline there is nothing to dismiss.
			showLoadingDialog();
			LogUtils.i("WDQBHubiRankingActivity", "金币余额发出请求");

			Map<String, String> signMap = ReqRequest
					.getParamsByToken(App.currentUser.getId());

			httpEngine.requestPostHttps(this,
					"https://www.shop.example/app/account/appGetMyGoal", signMap,
					new HubiRankingRequestCallback(WDQBHubiRankingActivity.this));
		}
		
		screenManager.pushActivity(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		
	}

	@Override
	protected void onDestroy()
	{
		// Unregisters from screenManager, pairing the pushActivity call in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}
	
}
