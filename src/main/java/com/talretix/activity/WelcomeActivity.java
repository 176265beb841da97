/*
 * Splash screen that shows a bundled full-screen image, starts a background service by its action
 * name, and then asks VersionsUpdate for the version, passing it handler9.
 */
package com.talretix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.talretix.BaseActivity;
import com.talretix.utils.LogUtils;
import com.talretix.utils.UnitConversionUtils;
import com.talretix.utils.VersionsUpdate;

import java.io.IOException;
import java.io.InputStream;

/**
 * 加载页面
 */
public class WelcomeActivity extends BaseActivity {
	private VersionsUpdate versionsUpdate;	//版本更新


	@SuppressLint("HandlerLeak")
	Handler handler9 = new WelcomeActivityHandler(this);

	/**
	 * Returns null when the asset cannot be opened or decoded, which leaves the ImageView empty
	 * rather than failing.
	 */
	private Bitmap loadAssetBitmap(String Filename){
		Bitmap bm=null;
		AssetManager am = null;
		am = getResources().getAssets();

		InputStream is = null;
		try {
			is = am.open(Filename);
			bm=BitmapFactory.decodeStream(is);
			is.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return bm;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		screenManager.pushActivity(this);

		// handler9 comes from a field initializer, so it already exists when passed here;
		// getVersion is only called at the end of onCreate.
		versionsUpdate = new VersionsUpdate(this, true,handler9);
		LogUtils.i("WelcomeActivity", "screenwidth----->"+	UnitConversionUtils.dipTopx(getApplicationContext(), 180));
		LogUtils.i("WelcomeActivity", "screenwidth----->" + screenWidth);
		LogUtils.i("WelcomeActivity", "screenHigh----->" + screenHeight);


		ImageView iv = new ImageView (this );
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageBitmap(loadAssetBitmap("jpg/welcome_view.jpg"));
		setContentView(iv);

		
		
		// setPackage limits the action to this app, so the intent is not implicit, which newer
		// Android releases reject for services.
		startService(new Intent("ListenNetStateService").setPackage(getPackageName()));

		versionsUpdate.getVersion();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		// Pairs with pushActivity in onCreate.
		screenManager.popActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	
}
