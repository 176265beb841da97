/*
 * Acts as an uncaught-exception handler with one shared instance. On a crash it shows a toast on a
 * helper thread, then builds a report from the version name, the declared Build fields and the
 * stack trace. It logs the report and writes it to a file when external storage is mounted. After
 * two seconds it asks the screen manager to clear activities and kills its own process. init and
 * the public application field must be set beforehand.
 */
package com.talretix.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.activity.MainUi;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;

  public class UnCeHandler  implements Thread.UncaughtExceptionHandler {
    /** Debug Log Tag**/
    public static final String TAG = "UnCeHandler";
    /**
     * Set by init; its package manager and package name supply the version line, so init must run
     * before any crash arrives.
     */
    private Activity context;
    /**CrashHandler实例**/
    private static UnCeHandler myCrashHandler;
    public App application;

    private UnCeHandler() {
    }
    
    /**获取CrashHandler实例 ,单例模式**/
    public static synchronized UnCeHandler getInstance(){
        if (myCrashHandler == null) {
            myCrashHandler = new UnCeHandler();
        }
        return myCrashHandler;
    }
    
    /**捕获异常并提示用户 ，弹出Toast框*/
    private boolean handleException(final Throwable ex) {
        if (ex == null) { return false; }
        // A toast needs a thread with a Looper, so a new thread prepares one and loops to deliver
        // it while the crashing thread goes on.
        new Thread() {
            public void run() {
                Looper.prepare();
                Toast.makeText(application.getApplicationContext(), "很抱歉,程序出现异常,即将退出.",
                        Toast.LENGTH_SHORT).show();
                Looper.loop();
                }
            }.start();
        return true;
    }
    
    public void init(Activity context){
        this.context = context;
    }
    
    /**当程序中有未被捕获的异常，系统将自动调用该方法*/
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        StringBuilder sb = new StringBuilder();
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            sb.append("程序的版本号为" + versionName);
            sb.append("\n");
            Field[] fLIst = Build.class.getDeclaredFields();
            /**反射机制 ，获取设备信息*/
            for(int i=0;i<fLIst.length;i++){
                Field field = fLIst[i];
                field.setAccessible(true);
                String name = field.getName();
                sb.append(name + " = ");
                // A null receiver reads static fields, and setAccessible lets non-public ones be
                // read too.
                Object value = field.get(null);
                sb.append(String.valueOf(value));
                sb.append("\n");
            }
            Writer wr = new StringWriter();
            PrintWriter pw = new PrintWriter(wr);
            ex.printStackTrace(pw);
            sb.append(wr.toString());
            Log.i(TAG, sb.toString());
            //在SD卡上面存放 LOG日志文件
            if(Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)){
                // The current time in milliseconds gives each crash file a distinct name.
                File errorFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/error_log"+System.currentTimeMillis()+".txt");
                FileWriter fw = new FileWriter(errorFile);
                fw.write(sb.toString());
                fw.close();
            }
            Log.i(TAG, sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "uncaught exception", ex);
        }
        try {
            // The pause gives the toast time to appear before the process is killed.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        /** 程序退出 且清楚activity */
        	BaseActivity.screenManager.popAllActivityExceptOneInclude(MainUi.class);
        	android.os.Process.killProcess(android.os.Process.myPid());
    }

    
}
