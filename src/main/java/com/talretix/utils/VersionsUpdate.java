/*
 * Checks a server for a newer app version, asks the user what to do, downloads the APK with a
 * progress dialog and starts the system installer. getVersion posts the request and, on success,
 * stores the version record, the current, latest and minimum version numbers and the target apk
 * path in fields. The dialog callbacks then call downLoadApk or installApk, which read those
 * fields, so getVersion must finish first. downLoadApk runs getFileFromServer on a worker thread,
 * which streams into a temp file and renames it to the apk path once it is complete. Outcomes
 * reach the caller's Handler as empty messages 1, 2 or 3, and the process exits when the installed
 * version is below the minimum.
 */
package com.talretix.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.activity.WelcomeActivity;
import com.talretix.bean.Version;
import com.talretix.mView.EmbellishDialog;
import com.talretix.mView.EmbellishDialog.CancelButtonOnClickListener;
import com.talretix.mView.EmbellishDialog.ConfirmButtonOnClickListener;
import com.talretix.mView.EmbellishProgressDialog;
import com.talretix.webservice.IHttpRequest;
import com.talretix.webservice.ReqRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxParams;

public class VersionsUpdate {
    /**
     * Integer version numbers compared with < to choose the prompt; curVer comes from the
     * installed versionName with its dots removed, and the other two come from the server record.
     */
    int curVer;
    int latestVer;
    int minVer;
    private final String TAG = "VersionsUpdate";
    EmbellishProgressDialog pd;

    BaseActivity activity;
    /**
     * Byte counts for the download in progress; totalSize holds the Content-Length, which is -1
     * when the server does not send one.
     */
    private int currentSize;
    private int totalSize;
    Handler handler;
    /**
     * When true, results go to handler and a version below the minimum ends the process; when
     * false, most outcomes are shown through noUpdateDialog instead.
     */
    boolean isMain;
    EmbellishDialog dialog;
    EmbellishDialog noUpdateDialog;
    private Notification mNotification;
    private NotificationManager mNotificationManager = null;

    /**
     * The no-update dialog is built here, before any request, so that the request callbacks can
     * show it directly.
     */
    public VersionsUpdate(BaseActivity activity, boolean isMain, Handler handler) {
        this.isMain = isMain;
        this.activity = activity;
        this.handler = handler;
        initNoUpdateDialog();

    }

    @SuppressLint("NewApi")
    private void notification(int CurrentSize, int totalSize) {
        int jd = (CurrentSize * 100) / totalSize;
        Log.e("size", "文件" + CurrentSize + ":" + totalSize + ":" + jd);
        Intent intent = new Intent(activity, WelcomeActivity.class);
        Notification.Builder builder = new Notification.Builder(activity);
        builder.setOngoing(true);
        builder.setProgress(totalSize, CurrentSize, false);
        builder.setTicker("下载");
        builder.setWhen(System.currentTimeMillis());
        if (jd == 100) {
            builder.setContentTitle("下载完成");
        } else {
            builder.setContentTitle("正在下载");
        }
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, 0));
        Notification notification = builder.build();
        mNotificationManager.notify(0, notification);
    }

    @SuppressLint("NewApi")
    private void notificationInit(int totalSize) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        // 获取 NotificationManager
        mNotificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
        // 实例化Notification
        Notification.Builder builder = new Notification.Builder(activity);
        builder.setOngoing(true);
        builder.setProgress(totalSize, 0, false);
        builder.setTicker("下载");
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle("正在下载");
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, 0));
        Notification notification = builder.build();
        mNotificationManager.notify(0, notification);
    }

    /**
     * Needs version and apk to be set by getVersion. The progress dialog is shown on the calling
     * thread and the download runs on a new thread. The dialog also acts as the cancel signal,
     * because dismissing it ends the read loop in getFileFromServer.
     */
    protected void downLoadApk() {
            pd = new EmbellishProgressDialog(activity);
            pd.showDialog();
            new Thread() {
                @Override
                public void run() {
                    File file;
                    try {
                        file = getFileFromServer(version.getUrl(), pd);
                        // The one-second pause lets the progress dialog show its final value
                        // before the installer starts.
                        sleep(1000);
                        // If the user dismissed the dialog during the download, the install is
                        // skipped.
                        if (pd.isShowing())
                            installApk(file);
                        pd.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        pd.dismiss();
                        handler.sendEmptyMessageDelayed(2, 0);
                        if (isMain) {
                            if (curVer < minVer) {
                                handler.sendEmptyMessageDelayed(3, 2000);
                            } else {
                                handler.sendEmptyMessageDelayed(1, 2000);
                            }
                        }
                    }
                }
            }.start();
    }

    /**
     * Both are set by getVersion: the parsed server record, and the final apk path named after its
     * version code.
     */
    Version version;
    File apk;

    /**
     * Returns null without opening a connection when external storage is not mounted. Otherwise it
     * writes to a fixed temp file and only renames it to apk when complete, so a partial download
     * never sits at the path that getVersion tests with exists().
     */
    public File getFileFromServer(String path, EmbellishProgressDialog pd) throws IOException {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
            // 5 * 60 * 1000 = 300000 ms, a five-minute connect timeout.
            conn.setConnectTimeout(5 * 60 * 1000);
            //获取到文件的大小
            totalSize = conn.getContentLength();
            if (totalSize > 0) {
                // The dialog maximum is in thousands of bytes: a 4,500,000-byte file gives 4500.
                // When the length is unknown, the maximum is left unchanged.
                pd.setMax(totalSize / 1000);
            }
            is = conn.getInputStream();
            String sdpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/northwind";
            //目标目录存在性判断
            File dirFolder = new File(sdpath);
            if (!dirFolder.exists()) {
                dirFolder.mkdirs();
            }
            File file = new File(sdpath + File.separator + "northwind_temp" + ".apk");
            if (file.exists()) {
                file.delete();
                LogUtils.i(TAG, "删除残留文件");
            }
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            currentSize = 0;
            // Reads 1024-byte chunks until end of stream, or earlier once pd is no longer showing.
            // Each chunk posts a what=1 message to the dialog's own handler, with the bytes so far
            // in arg1 and the total in arg2.
            while ((len = bis.read(buffer)) != -1 && pd.isShowing()) {
                fos.write(buffer, 0, len);
                this.currentSize += len;
                Message msg = pd.getHandler().obtainMessage();
                msg.arg1 = currentSize;
                msg.arg2 = totalSize;
                msg.what = 1;
                pd.getHandler().sendMessage(msg);
            }
            // A cancelled download deletes the temp file. In the main flow the app then exits if
            // below the minimum version, or else sends message 1 immediately.
            if (!pd.isShowing()) {//检测到更新时取消下载时删除文件
                file.delete();
                LogUtils.i(TAG, "文件删除");
                if (isMain) {
                    if (curVer < minVer) {
                        System.exit(0);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 0);
                    }
                }
            }
            // 下载完整时才把临时文件改名为安装包
            if ((totalSize < 0 || file.length() == totalSize) && file.renameTo(apk)) {
                LogUtils.i(TAG, "重命名");
            } else if (pd.isShowing()) {
                throw new IOException("下载不完整");
            }
            fos.close();
            bis.close();
            is.close();
            LogUtils.i(TAG, file.getName());

            return apk;
            } finally {
                if (fos != null) fos.close();
                if (is != null) is.close();
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    /**
     * With no network, only a toast is shown, plus message 1 after two seconds in the main flow.
     * Otherwise a loading dialog is shown and a POST is sent, and the result is handled in the
     * callbacks below.
     */
    public void getVersion() {
        if(!NetworkUtil.isNetWorking(activity)){
        	activity.showToast("网络连接失败");
            if (isMain){
            	handler.sendEmptyMessageDelayed(1, 2000);
            }
        }else{
        	activity.showLoadingDialog();
        	AjaxParams params = ReqRequest.getParamsVerUpdate("0");
            String result = BaseActivity.httpEngine.requestPost("http://www.northwind.example/app/system/sysVersion/queryVersion", params, new IHttpRequest(){
            	@Override
            	public void onFailure(Throwable error, int errorCode, String msg) {
            		LogUtils.e(TAG, "Throwable"+error.toString()+"errorCode"+errorCode+"Msg"+msg);
            		activity.dismissLoadingDialog();
                    if (isMain) {
                        if (handler != null) {
                        	handler.sendEmptyMessageDelayed(1, 2000);
                        }
                    } else {
                        noUpdateDialog.showDialog();
                    }
            	}
            	@Override
            	public void onSuccess(JSONObject json, String state) {
            		LogUtils.i(TAG, json.toString());
            		activity.dismissLoadingDialog();
             		// Only state "1000" counts as success; any other state is treated like no
             		// update.
             		if (!"1000".equals(state)) {
             			activity.dismissLoadingDialog();
                        if (isMain) {
                            handler.sendEmptyMessageDelayed(1, 2000);
                        } else {
                            noUpdateDialog.show();
                        }
                    } else {
                        version = JSON.parseObject(json.getString("datas"), Version.class);
                    	latestVer = version.getVersionNum();
                    	minVer = version.getMinpermVersionNum();
                        // For example, versionName "2.3.1" becomes "231" and then 231, which is
                        // compared with the server's integer version numbers.
                        curVer = Integer.parseInt(getVersionName().replace(".", ""));
                        LogUtils.i(TAG, "当前版本" + curVer + "最新版本" + latestVer+"兼容最低版本"+minVer);
                        // Same directory as getFileFromServer uses, so a file finished by an
                        // earlier run is found here.
                        apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/northwind" + File.separator + "northwind_" + version.getVersionCode() + ".apk");
                        LogUtils.i(TAG, "安装包是否存在" + apk.exists());
                        // The already-downloaded case is checked before the minimum-version case,
                        // so even a forced update with the file present goes straight to an
                        // install prompt. Its cancel exits the app when below the minimum.
                        if (curVer < latestVer && apk.exists()) {
                                dialog = new EmbellishDialog(activity, 3, new CancelButtonOnClickListener() {
                                    @Override
                                    public void cancelButtonOnClick() {
                                        if (curVer < minVer) {
                                            System.exit(0);
                                        } else {
                                            if (isMain) {
                                                handler.sendEmptyMessageDelayed(1, 2000);
                                            }
                                        }
                                    }
                                }, new ConfirmButtonOnClickListener() {
                                    @Override
                                    public void confirmButtonOnClick() {
                                        installApk(apk);
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.setTitle("提示");
                                dialog.setContent("检查到已下载最新版安装包，是否现在安装");
                                if (curVer < minVer) {
                                    dialog.setNegativeText("退出应用");
                                } else {
                                    dialog.setNegativeText("以后再说");
                                }
                                dialog.setPositiveText("立即安装");
                                dialog.showDialog();
                        } else if (curVer < minVer) {
                                // Below the minimum version the dialog cannot be cancelled, and
                                // its only choices are to quit or to download.
                                dialog = new EmbellishDialog(activity, 3, new CancelButtonOnClickListener() {
                                    @Override
                                    public void cancelButtonOnClick() {
                                        System.exit(0);
                                    }
                                }, new ConfirmButtonOnClickListener() {
                                    @Override
                                    public void confirmButtonOnClick() {
                                        downLoadApk();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.setTitle("提示");
                                dialog.setContent("北风从未停止过成长的脚步，您当前版本过低，请您更新版本" + version.getVersionCode() + "，享受新的体验。");
                                dialog.setNegativeText("退出应用");
                                dialog.setPositiveText("下载更新");
                                dialog.showDialog();
                        } else if (curVer < latestVer) {
                                // Optional update: only the positive text is set here, and cancel
                                // sends message 1 whenever a handler exists, whatever isMain is.
                                dialog = new EmbellishDialog(activity, 3, new CancelButtonOnClickListener() {
                                    @Override
                                    public void cancelButtonOnClick() {
                                        if (handler != null) {
                                            handler.sendEmptyMessageDelayed(1, 2000);
                                        }
                                    }
                                }, new ConfirmButtonOnClickListener() {
                                    @Override
                                    public void confirmButtonOnClick() {
                                    	downLoadApk();
                                    }
                                });
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setTitle("提示");
                                dialog.setContent("北风从未停止过成长的脚步，您当前版本过低，请您更新版本" + latestVer + "，享受新的体验。");
                                dialog.setPositiveText("更新");
                                dialog.showDialog();
                        } else {
                            // Already up to date: other callers see the no-update dialog, and the
                            // main flow continues with message 1.
                            if (!isMain) {
                                noUpdateDialog.showDialog();
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(1, 2000);
                                }
                            }
                        }
                    }
            	}
            });
            // requestPost can also report no network through its return value, "noNetWork", which
            // is handled here apart from the callbacks.
            if (result.equals("noNetWork")) {
                if (isMain)
                    handler.sendEmptyMessageDelayed(1, 3000);
                else
                    noUpdateDialog.show();
            }
        }
    }

    /**
     * Falls back to "1.0.1" when the package lookup fails. The result becomes curVer, so it must
     * hold only digits and dots, or parseInt throws NumberFormatException.
     */
    public String getVersionName() {
        String versionName = "1.0.1";
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void initNoUpdateDialog() {
        // Type 1 dialog with no cancel listener; its confirm button only dismisses it.
        noUpdateDialog = new EmbellishDialog(activity, 1,null, new ConfirmButtonOnClickListener() {
            @Override
            public void confirmButtonOnClick() {
                noUpdateDialog.dismiss();

            }
        });
        noUpdateDialog.setCanceledOnTouchOutside(false);
        noUpdateDialog.setTitle("提示");
        noUpdateDialog.setContent("当前版本已是最新版");
    }

    /**
     * Opens the system package installer through ACTION_VIEW with the APK MIME type. After that
     * starts, the main flow exits when below the minimum version, or else sends message 1 at once.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        activity.startActivity(intent);
        if (isMain) {
            if (curVer < minVer) {
                System.exit(0);
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
            }
        }
    }
}
