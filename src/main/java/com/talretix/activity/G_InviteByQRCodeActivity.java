/*
 * Draws the user's invite link as a QR code and shows it, all in onCreate. The code is a square
 * bitmap whose side is 70% of the screen width. The link is encoded with ZXing's QRCodeWriter
 * under a UTF-8 charset hint, and each matrix cell becomes one black or white pixel.
 */
package com.talretix.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.LogUtils;

import java.util.Hashtable;

/**
 * 二维码邀请
 */
public class G_InviteByQRCodeActivity extends BaseActivity {

	private CustomTitleTwo titleBar; 
	private ImageView qrImageView;
	/**
	 * Computed at construction from WelcomeActivity.screenWidth, e.g. 1080 gives 756 pixels per
	 * side; it sets both the matrix size and the bitmap size.
	 */
	private int qrSize = WelcomeActivity.screenWidth * 7 / 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_activity_invite_by_qrcode);
		screenManager.pushActivity(this);
		
		// layout
		titleBar = (CustomTitleTwo) findViewById(R.id.title_inviteByQRCode);	
		titleBar.setIsRightVisible(false);
		titleBar.setTitleTxt("二维码邀请");
		titleBar.onclick(new InviteQRTitleCallback(this));
		qrImageView = (ImageView) findViewById(R.id.imageView_qrcode);
		
		try {
			Bitmap bitmap;
			QRCodeWriter qrCodeWriter = new QRCodeWriter();// new一个二维码生成的新对象
			// Reads App.currentUser directly, so a logged-in user is required here.
			String content = "http://www.app-server.example/app/share?code=" + App.currentUser.getInviteCode();
			
			LogUtils.i("G_InviteByQRCodeActivity", "生成的文本：" + content);
			if (content != null && !"".equals(content) && content.length() > 0) { // 有效性检查
				// 生成二维码
				BitMatrix bm = qrCodeWriter.encode(content,
						BarcodeFormat.QR_CODE, qrSize, qrSize);
				System.out.println("w:" + bm.getWidth() + "h:" + bm.getHeight());
				Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
				hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
				
				qrCodeWriter = new QRCodeWriter();
				// This second encoding, made with the UTF-8 hint, is the matrix that is drawn; the
				// first is used only for the size log.
				bm = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, hst);
				
				// 按二维码矩阵填充像素：码点为黑色，其余为白色
				int[] pixels = new int[qrSize * qrSize];
				for (int y = 0; y < qrSize; y++) {
					for (int x = 0; x < qrSize; x++) {
						// Pixels are row-major: cell (x, y) lands at y * qrSize + x, e.g. with
						// qrSize 756, cell (2, 1) is index 758.
						if (bm.get(x, y)) {
							pixels[y * qrSize + x] = Color.BLACK;
						} else {
							pixels[y * qrSize + x] = Color.WHITE;
						}
					}
				}

				//把指定区域ARGB矩阵写入到位图
				bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
				// The stride equals qrSize because each run of qrSize array entries is exactly one
				// bitmap row.
				bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
				qrImageView.setImageBitmap(bitmap);
			}
		} catch (WriterException e) {
			// On an encoding failure the image view is left without a bitmap.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		}
	}
	
	@Override
	protected void onDestroy() {
		screenManager.popActivity(this);
		super.onDestroy();
	}

}
