/*
 * Collects static helpers for an Android app: device identity, network type labels, relative and
 * absolute date text, GZIP compression, MD5 hex digests, regex validation, and file, media and
 * intent actions. Several public static fields act as process-wide caches. getChanelId fills
 * channelID on its first successful lookup, and getHeader reads imie, vcode and mobile, falling
 * back to live lookups while they are null. Log helpers build underscore-joined records ending in
 * "|" and append them through FileUtil. getIMEI prefers an "imei.tmp" file in FileUtil's log
 * directory and asks DoubleSimUtil only when that file is absent, then writes the answer back to
 * the file.
 */
package com.talretix.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class FyUtil {
    /**
     * Read by getHeader; while it is null, getHeader calls getIMEI on every header build.
     */
    public static String imie = null;
    /**
     * Read by getHeader; while it is null, getHeader uses Build.MODEL through getModel.
     */
    public static String mobile = null;
    /**
     * Read by getHeader; while it is null, getHeader calls getVcode on every header build.
     */
    public static String vcode = null;
    /**
     * Set by getChanelId on its first successful manifest lookup and returned directly on later
     * calls.
     */
    public static String channelID = null;
    public static String SOUND = null;
    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in format2Date(String). upformatter below formats Dates to
     * the same pattern; both are single instances shared by all callers.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static SimpleDateFormat upformatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public static boolean isDialogShown = false;
    public static boolean isCommpress = false;

    public static String OPENAPPTIME = null;

    /**
     * One minute in milliseconds: 1000 * 60 = 60,000.
     */
    public static final long MIN = 1000 * 60;
    
    /**
     * Thirty minutes in milliseconds (1,800,000). It is not final, so callers can reassign it.
     */
    public static long UPDATERULETIME = MIN * 30;

    /**
     * Labels produced by getStringNetworkType and intTypeToStringType and compared by is2G, is3G
     * and isWifi.
     */
    public static final String NETWORK_TYPE_NONE = "NONE";
    public static final String NETWORK_TYPE_WIFI = "WIFI";
    public static final String NETWORK_TYPE_UNKNOWN = "UNKNOWN";
    public static final String NETWORK_TYPE_CDMA = "CDMA";
    public static final String NETWORK_TYPE_EDGE = "EDGE";
    public static final String NETWORK_TYPE_EVDO_0 = "EVDO_0";
    public static final String NETWORK_TYPE_EVDO_A = "EVDO_A";
    public static final String NETWORK_TYPE_GPRS = "GPRS";
    public static final String NETWORK_TYPE_HSDPA = "HSDPA";
    public static final String NETWORK_TYPE_HSPA = "HSPA";
    public static final String NETWORK_TYPE_HSUPA = "HSUPA";
    public static final String NETWORK_TYPE_UMTS = "UMTS";
    public static final String NETWORK_TYPE_EHRPD = "EHRPD";
    public static final String NETWORK_TYPE_EVDO_B = "EVDO_B";
    public static final String NETWORK_TYPE_HSPAP = "HSPAP";
    public static final String NETWORK_TYPE_IDEN = "IDEN";
    public static final String NETWORK_TYPE_LTE = "LTE";
    public static final String NETWORK_TYPE_1xRTT = "1xRTT";

    /**
     * Writes the bitmap as a JPEG at quality 75 to directory/filename, creating the directory
     * first if needed. It then inserts a row for that file into the external images MediaStore and
     * returns the new content Uri. If the file cannot be opened, it returns null before any
     * insert. A null source still creates an empty file and inserts a row with size 0.
     */
    public static Uri addImage(ContentResolver cr, String title,
            final long dateTaken, final String directory,
            final String filename, final Bitmap source) {
        Uri uri = null;
        final String filepath = directory + "/" + filename;
        FileOutputStream out_put = null;
        try {
            File file = new File(directory);
            if (!file.exists()) {
                // The mkdirs result is not checked; if the directory is still missing, opening the
                // stream below throws FileNotFoundException and the method returns null.
                file.mkdirs();
            }
            file = new File(directory, filename);
            out_put = new FileOutputStream(file);
            if (source != null) {
                source.compress(Bitmap.CompressFormat.JPEG, 75, out_put);
            }
        } catch (FileNotFoundException ex) {
            return uri;
        } finally {
            if (out_put != null) {
                try {
                    out_put.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        out_put = null;

        File file = new File(directory, filename);
        // The length is read only after the finally block has closed the stream, so it counts
        // every byte the compressor wrote.
        long size = file.length();

        // Insert into the database
        final ContentValues values = new ContentValues(9);
        values.put(MediaStore.Images.ImageColumns.TITLE, title);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN,
                Long.valueOf(dateTaken));
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.ORIENTATION,
                Integer.valueOf(0));
        values.put(MediaStore.Images.ImageColumns.DATA, filepath);
        values.put(MediaStore.Images.ImageColumns.SIZE, Long.valueOf(size));
        uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        return uri;
    }

    private static List<String> logs = new ArrayList<String>();

    /**
     * Fills both extra fields with "0". For example, addLog(ctx, "open") logs "open_0_0|".
     */
    public static void addLog(Context context, String log) {
        addLog(context, log, "0", "0");
    }

    /**
     * Joins the three parts with "_" and appends "|", which keeps this record apart from the next
     * one added to the same file. The record is also printed at error level before it is appended.
     */
    public static void addLog(Context context, String log, String s0, String s1) {
            String str = log + "_" + s0 + "_" + s1 + "|";

            Log.e("Log-----addlog---sid", str);

            addLogToFile(context, str);
    }

    /**
     * log is a String.format template that takes one int. For example, "item%d" with position 3,
     * s0 "a" and s1 "b" gives "item3_a_b|".
     */
    public static void addLog(Context context, String log, String s0,
            String s1, int position) {
            String ss = String.format(log, position);
            String str = ss + "_" + s0 + "_" + s1 + "|";

            Log.e("Log-----addlog---sid", str);

            addLogToFile(context, str);
    }

    /**
     * Replaces each null argument with "0", so a record always has seven underscore-separated
     * fields. For example, time "t", a null sid and "1" for the rest give "t_0_1_1_1_1_1|".
     * isAccessSucceed does not enter the record.
     */
    public static void addLog(boolean isAccessSucceed, Context context,
            String timeString, String sid, String position, String pageSource,
            String pageNum, String bannerId, String num) {
            if (timeString == null) {
                timeString = "0";
            }

            if (sid == null) {
                sid = "0";
            }

            if (position == null) {
                position = "0";
            }

            if (pageSource == null) {
                pageSource = "0";
            }

            if (pageNum == null) {
                pageNum = "0";
            }

            if (bannerId == null) {
                bannerId = "0";
            }

            if (num == null) {
                num = "0";
            }

            String str = timeString + "_" + sid + "_" + position
                    + "_" + pageSource + "_" + pageNum + "_" + bannerId + "_" + num
                    + "|";

            Log.e("Log-----addlog---sid", str);

            addLogToFile(context, str);
    }

    /**
     * Appends to FileUtil's log file, encoded with the platform default charset.
     */
    public static void addLogToFile(Context context, String log) {
        FileUtil.getInstances(context).saveLogToFile(log.getBytes());
    }

    private static void addToDisk(Context context, boolean isOnCreate) {
    }

    /**
     * apkSizeFormat uses the pattern "0.##": at most two decimals and no trailing zeros. For
     * example, (3.5, "MB") gives "3.5MB" and (2.0, "M") gives "2M".
     */
    public static String apkSizeFormat(double value, String format) {
        return String.valueOf(apkSizeFormat.format(value)) + format;
    }

    /**
     * Converts bytes to an upper-case hex string (used for the md5 output).
     */
    private static String byte2hex(byte[] actionBytes) {

        StringBuffer sb = new StringBuffer();
        String stmp = "";
        for (int n = 0; n < actionBytes.length; n++) {
            // Masking with 0xFF keeps a negative byte from sign-extending into eight hex digits. A
            // single digit gets a leading "0", so 0x0A becomes "0a" and then "0A" after
            // upper-casing.
            stmp = (Integer.toHexString(actionBytes[n] & 0XFF));
            if (stmp.length() == 1) {
                sb.append("0").append(stmp);
            } else {
                sb.append(stmp);
            }
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    public static void clearLog(Context context) {
        FileUtil.getInstances(context).delTmpLogFile();
    }

    /**
     * Compresses the whole array in memory. close() must come before toByteArray, because closing
     * writes the GZIP trailer.
     */
    public static byte[] compress(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(bytes);
        gzip.close();
        return out.toByteArray();
    }

    // 点击某个项目的时间显示
    public static String dateFormat(long ctime) {
        return dateFormat2(ctime);
    }

    // 列表的时间显示
    public static String dateFormat(String date) {
        // A null date gives null. Otherwise the "yyyy-MM-dd HH:mm:ss" text is parsed and converted
        // from milliseconds to seconds. Unparseable text becomes the current time in format2Date,
        // so it lands in the first, under-a-minute label.
        if (date == null)
            return null;
        long ctime = FyUtil.format2Date(date).getTime() / 1000;
        return dateFormat2(ctime);
    }

    /**
     * Buckets the elapsed seconds. Under 60 gives the fixed first label; under an hour gives whole
     * minutes; under a day gives whole hours; under seven days gives whole days; anything older
     * gives yyyy-MM-dd in the default locale. For example, 7,500 seconds ago gives 7500/3600 = 2,
     * so "2小时". A future ctime makes the difference negative and so falls in the first branch.
     */
    public static String dateFormat2(long ctime) {
        long calculat = (System.currentTimeMillis() / 1000) - ctime;// 除以1000是为了转换成秒
        if (calculat < 60) {
            return "刚刚";
        } else if (calculat < 60 * 60 && calculat >= 60) {
            return (calculat / 60) + "分钟";
        } else if (calculat >= 60 * 60 && calculat < 60 * 60 * 24) {
            return (calculat / 60 / 60) + "小时";
        } else if (calculat >= 60 * 60 * 24 && calculat < 60 * 60 * 24 * 7) {
            return (calculat / 60 / 60 / 24) + "天前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            return sdf.format(new Date(ctime * 1000));
        }
    }

    /**
     * Unlike dateFormat2, ctime here is in milliseconds. A ctime of 0, or zero whole elapsed
     * seconds, gives the first label, and 1–59 seconds reports "1分钟". A future ctime gives a
     * negative difference that matches none of the ranges, so it ends in the yyyy-MM-dd branch.
     */
    public static String dateFormat3(long ctime) {
        long mcalculat = (System.currentTimeMillis() - ctime) / 1000L;// 除以1000是为了转换成秒
        if (mcalculat == 0 || ctime == 0) {
            return "刚刚";
        } else if (mcalculat < 60 && mcalculat > 0) {
            return 1 + "分钟";

        } else if (mcalculat < 60 * 60 && mcalculat >= 60) {
            return (mcalculat / 60) + "分钟";

        } else if (mcalculat >= 60 * 60 && mcalculat < 60 * 60 * 24) {
            return (mcalculat / 60 / 60) + "小时";

        } else if (mcalculat >= 60 * 60 * 24 && mcalculat < 60 * 60 * 24 * 7) {
            return (mcalculat / 60 / 60 / 24) + "天前";

        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            return sdf.format(new Date(ctime));
        }

    }

    // 点击某个项目的领取时间显示
    public static String dateGiftFormat(long ctime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        return sdf.format(new Date(ctime * 1000L));
    }

    /**
     * Relative time display of a date (timestamp in seconds).
     */
    public static String dateToLong(Date date) {
        return dateFormat(date.getTime() / 1000L);
    }

    /********** 解压文件 *******************/
    public static byte[] decompress(byte[] bytes) throws IOException {
        // Reads 1 KB chunks until read returns 0 or -1 and holds the whole result in memory. Input
        // that is not GZIP data makes the GZIPInputStream constructor throw IOException.
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        GZIPInputStream gzip = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int offset = -1;
        while ((offset = gzip.read(buffer)) > 0) {
            out.write(buffer, 0, offset);
        }
        gzip.close();
        return out.toByteArray();
    }

    /**
     * Does nothing when email is null. Otherwise the address fills both recipient slots and the
     * body text, and a chooser lets the user pick the sending app.
     */
    public static void email(String email, Context context) {
        if (email != null) {
            Intent actionintent = new Intent(Intent.ACTION_SEND);
            actionintent.setType("plain/text");
            String[] tos = { email, email };
            String body = email;
            actionintent.putExtra(Intent.EXTRA_EMAIL, tos);
            actionintent.putExtra(Intent.EXTRA_SUBJECT, "疯游用户");
            actionintent.putExtra(Intent.EXTRA_TEXT, body);
            context.startActivity(Intent.createChooser(actionintent,
                    "请选择邮件发送软"));
        }
    }

    /**
     * Returns "" for null, and for the unreachable case where UTF-8 is unsupported. URLEncoder
     * turns spaces into "+", not "%20".
     */
    public static String encodeContentForUrl(String description) {
        String newDescription = "";
        if (description != null) {
            try {
                newDescription = URLEncoder.encode(description, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return newDescription;
    }

    /**
     * Any exception, such as one caused by a null date, is printed and the method returns null.
     */
    public static String format2Date(Date date) {
        String overdate = null;
        try {
            overdate = upformatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return overdate;
    }

    /**
     * An unparseable string gives the current time instead of null, so callers always receive a
     * Date.
     */
    public static Date format2Date(String sd) {
        Date d = null;
        try {
            d = formatter.parse(sd);
        } catch (ParseException e) {
            e.printStackTrace();
            d = new Date();
        }
        return d;

    }

    /**
     * Keeps the text up to two characters past the last "/". For "2014/05/06 10:00", lastIndexOf
     * gives 7, so the end is 10 and the result is "2014/05/06". If that end lies past the string's
     * length, the exception is caught and the input comes back unchanged.
     */
    public static String format2ShortDate(String overdate) {
        try {
            if (overdate != null) {
                overdate = overdate.substring(0,
                        overdate.lastIndexOf("/") + 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return overdate;
    }

    // 四舍五入
    public static String formatDnum(int value, String limit) {
        StringBuilder sd = new StringBuilder();
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance();
        format.setMaximumFractionDigits(1);

        if (0 <= value && value < 10000) {
            sd.append(value).append(limit);
        } else if (10000 <= value && value < 100000000) {
            sd.append(format.format(value * 1d / 10000d)).append("万").append(limit);
        } else if (100000000 <= value) {
            sd.append(format.format(value * 1d / 100000000)).append("亿").append(limit);
        }

        return sd.toString();
    }

    /**
     * ctime is in seconds and is formatted as yyyy-MM-dd in the default locale.
     */
    public static String formatLong2Date(long ctime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        return sdf.format(new Date(ctime * 1000L));
    }

    public static String getChanelId(Context context) {
        if (channelID != null) {
            return channelID;
        }
        try {
            // Any failure, such as an absent metadata bundle or key, is swallowed and gives null.
            // channelID then stays null, so the next call tries again.
            channelID = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData
                    .get("FENGGAME_CHANNEL_KEY").toString();
            return channelID;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Rounds up to the next half. 3.2 gives ceil(6.4) = 7, then 3.5; 3.0 stays 3.0.
     */
    public static float getDrawRateVaue(double rate) {
        float rs = 0;
        int value = (int) Math.ceil(rate * 2);
        rs = ((value * 1.0f) / 2);
        return rs;
    }

    public static float getFloatRateVaue(double rate) {
        return (float) rate;
    }

    /**
     * Builds a new map on every call. "channel" can be null when the manifest value is missing,
     * which HashMap accepts.
     */
    public static HashMap<String, String> getHeader(Context context) {
        HashMap<String, String> baseParams = new HashMap<String, String>();
        baseParams.put("imei", imie == null ? getIMEI(context) : imie);
        baseParams.put("vcode", vcode == null ? getVcode(context) : vcode);
        baseParams.put("model", mobile == null ? getModel() : mobile);
        baseParams.put("channel", getChanelId(context));
        baseParams.put("net", NetworkUtil.getNetworkType());
        return baseParams;
    }

    /**
     * The file copy comes first, so later calls return the value saved on the first run instead of
     * asking DoubleSimUtil again.
     */
    public static String getIMEI(Context context) {
        String imei = getLocalImei(context);
        if (imei == null) {
            imei = DoubleSimUtil.getImei(context);
            saveImeiToFile(context, imei.getBytes());
            
        }
        LogUtils.hj("getIMEI        "+imei);
        return imei;
    }

    public static String getIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Read directly from TelephonyManager on each call; nothing is cached.
        return tm.getSubscriberId();
    }

    /**
     * Returns null only when imei.tmp is absent. Otherwise it reads available() bytes in a single
     * read and decodes them with the default charset, the same charset saveImeiToFile uses to
     * encode.
     */
    public static String getLocalImei(Context context) {
        String imei = null;
        File imeiFile = new File(FileUtil.getInstances(context).getLogDir(),
                "imei.tmp");
        if (imeiFile.exists()) {
            byte[] bytes = null;
            try {
                FileInputStream fin;
                fin = new FileInputStream(imeiFile);
                int len = fin.available();
                bytes = new byte[len];
                fin.read(bytes);
                fin.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            imei = new String(bytes);
        }
        return imei;
    }

    // 依扩展名获取文件的MimeType
    public static String getMIMEType(File f) {
        String type = "";
        String fName = f.getName();
        String end = fName
                .substring(fName.lastIndexOf(".") + 1, fName.length())
                .toLowerCase();

        /* 依扩展名的类型决定MimeType */
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
                || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
                || end.equals("jpeg") || end.equals("bmp")) {
            type = "image";
        } else if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "*";
        }
        if (end.equals("apk")) {

        } else {
            type += "/*";
        }
        return type;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getNetAvialbleType(Context context) {
        // Gives "" when there is no active network. The literal "null" remains only if an
        // exception is thrown before type is reassigned.
        String type = "null";
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                type = "";
            } else {
                type = getStringNetworkType(info);
            }

        } catch (Exception e) {
        }

        return type;
    }

    /**
     * Builds an HTML fragment from font tags. Fixed text is colored #c3c3c3 and the three values
     * #db3825, in the order position, consecutive, totalSign.
     */
    public static String getSignInfo(String position, String consecutive,
            String totalSign) {
        String rtnString = "";

        rtnString += "<font color=\"#c3c3c3\">\u60a8\u662f\u4eca\u5929\ufffd?/font><font color=\"#db3825\">"
                + position + "</font><font color=\"#c3c3c3\">\u4f4d\u767b\u5f55\u7684\ufffd?/font><br>";

        rtnString += "<font color=\"#c3c3c3\">\u5df2\u7ecf\u8fde\u7eed\u767b\u5f55</font><font color=\"#db3825\">"
                + consecutive + "</font><font color=\"#c3c3c3\">\ufffd? </font>";

        rtnString += "<font color=\"#c3c3c3\">\u5171\u767b\ufffd?/font><font color=\"#db3825\">"
                + totalSign + "</font><font color=\"#c3c3c3\">\ufffd?/font>";

        return rtnString;
    }

    public static String getStringNetworkType(NetworkInfo networkInfo) {
        String rs = "";

        // Only the Wi-Fi connection type is tested. Every other type, not just mobile, goes
        // through the subtype mapping.
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            rs = NETWORK_TYPE_WIFI;
        } else {
            rs = intTypeToStringType(networkInfo.getSubtype());
        }

        return rs;
    }

    /**
     * Returns null if the package cannot be found.
     */
    public static String getVcode(Context context) {
        String versionCode = null;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    /**
     * Returns 0 if the package cannot be found.
     */
    public static int getVerCode(Context context) {
        int verCode = 0;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return verCode;
    }

    public static boolean hasSdcard() {
        String status = Environment.getExternalStorageState();
        // Only the exact MEDIA_MOUNTED state counts, so a read-only mount returns false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static String intTypeToStringType(int networkType) {
        String rs = "";
        // The cases 0–15 match TelephonyManager's NETWORK_TYPE_* codes. For example, 13 gives
        // "LTE". Negative codes and codes above 15 fall to UNKNOWN.
        switch (networkType) {
        case 0:
            rs = NETWORK_TYPE_UNKNOWN;
            break;
        case 1:
            rs = NETWORK_TYPE_GPRS;
            break;
        case 2:
            rs = NETWORK_TYPE_EDGE;
            break;
        case 3:
            rs = NETWORK_TYPE_UMTS;
            break;
        case 4:
            rs = NETWORK_TYPE_CDMA;
            break;
        case 5:
            rs = NETWORK_TYPE_EVDO_0;
            break;
        case 6:
            rs = NETWORK_TYPE_EVDO_A;
            break;
        case 7:
            rs = NETWORK_TYPE_1xRTT;
            break;
        case 8:
            rs = NETWORK_TYPE_HSDPA;
            break;
        case 9:
            rs = NETWORK_TYPE_HSUPA;
            break;
        case 10:
            rs = NETWORK_TYPE_HSPA;
            break;
        case 11:
            rs = NETWORK_TYPE_IDEN;
            break;
        case 12:
            rs = NETWORK_TYPE_EVDO_B;
            break;
        case 13:
            rs = NETWORK_TYPE_LTE;
            break;
        case 14:
            rs = NETWORK_TYPE_EHRPD;
            break;
        case 15:
            rs = NETWORK_TYPE_HSPAP;
            break;
        default:
            rs = NETWORK_TYPE_UNKNOWN;
            break;
        }

        return rs;
    }

    // 是否等于email格式
    public static boolean isEmail(String sEmail) {
        String regEx = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(sEmail);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmulator() {
        // Only two exact model strings are checked.
        return Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk");
    }

    public static boolean isInstalled(Context context, String packageName) {
        // Scans every installed package linearly on each call.
        List<PackageInfo> apps = context.getPackageManager()
                .getInstalledPackages(0);
        for (PackageInfo pi : apps) {
            if (pi.packageName.equals(packageName))
                return true;
        }
        return false;
    }

    // 是否是手机号
    public static boolean isMobileNO(String sPhoneNumber) {
        // Needs exactly 11 characters: a three-digit prefix followed by 8 digits. 15 may be
        // followed by any digit except 4, and 18 by any digit. So "13812345678" matches and
        // "15412345678" does not.
        String regEx = "^((13[0-9])|(14[5,7])|(15[^4,\\D])|(18[0,1,2,3,4,[5-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(sPhoneNumber);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Accepts 11-digit numbers starting 13, 15 or 18. It also accepts landlines: "0" plus 1 or
        // 2 and one more digit, then 8 digits; or "0" plus 3–9 and two more digits, then 7–8
        // digits. Each landline form allows an optional hyphen after the area code and an optional
        // "-" extension of 1–4 digits. For example, "010-12345678" matches.
        String expression = "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    public static boolean isRunningInEmulator() {
        // Runs getprop twice and reads the first output line of each. The result stays true only
        // when both lines are null, blank or start with "/system". So a ringtone value such as
        // "Ring.ogg" gives false, and so does any exception.
        boolean result = true;

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        DataOutputStream dos = null;
        Process process = null;

        try {
            process = Runtime.getRuntime().exec("getprop ro.config.ringtone");

            dos = new DataOutputStream(process.getOutputStream());

            inputStream = process.getInputStream();

            // getprop output is decoded as GBK. Only one line is read after waitFor returns.
            inputStreamReader = new InputStreamReader(inputStream, "GBK");
            bufferedReader = new BufferedReader(inputStreamReader);

            dos.writeBytes("exit\n");
            dos.flush();

            process.waitFor();

            String readLine = bufferedReader.readLine();

            bufferedReader.close();
            bufferedReader = null;
            inputStreamReader = null;
            inputStream = null;
            dos.close();
            process.destroy();

            process = Runtime.getRuntime().exec("getprop wifi.interface");

            dos = new DataOutputStream(process.getOutputStream());

            inputStream = process.getInputStream();

            inputStreamReader = new InputStreamReader(inputStream, "GBK");
            bufferedReader = new BufferedReader(inputStreamReader);

            dos.writeBytes("exit\n");
            dos.flush();

            process.waitFor();

            String readLine2 = bufferedReader.readLine();

            if (readLine != null) {
                LogUtils.d("FyUtil", readLine);
            } else {
                LogUtils.d("FyUtil", "readLine == null");
            }

            if (readLine2 != null) {
                LogUtils.d("FyUtil", readLine2);
            } else {
                LogUtils.d("FyUtil", "readLine2 == null");
            }

            boolean check = readLine == null || readLine.trim().equals("")
                    || readLine.trim().startsWith("/system");
            boolean check2 = readLine2 == null || readLine2.trim().equals("")
                    || readLine2.trim().startsWith("/system");

            if (!(check && check2)) {
                result = false;
            }

        } catch (Exception e) {
            result = false;
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                // The surrounding catch also absorbs the case where exec threw and process is
                // still null.
                process.destroy();
            } catch (Exception e) {

            }
        }

        return result;
    }

    @SuppressWarnings("deprecation")
    public static void killApps(Context context) {
        ActivityManager activityManger = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo memoryOutInfo = new ActivityManager.MemoryInfo();
        activityManger.getMemoryInfo(memoryOutInfo);

        long startMemorySize = memoryOutInfo.availMem;

        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = activityManger
                .getRunningAppProcesses();
        if (runningAppProcessInfo != null) {
            for (int i = 0; i < runningAppProcessInfo.size(); i++) {
                ActivityManager.RunningAppProcessInfo outInfo = runningAppProcessInfo
                        .get(i);
                System.out.println("pid            " + outInfo.pid);
                System.out
                        .println("processName              " + outInfo.processName);
                System.out.println("importance            " + outInfo.importance);

                String pkgNameList[] = outInfo.pkgList;

                if (outInfo.importance >= 300) {
                    for (int j = 0; j < pkgNameList.length; j++) {
                        activityManger.killBackgroundProcesses(pkgNameList[j]);
                    }
                }
            }
        }

        memoryOutInfo = new ActivityManager.MemoryInfo();
        activityManger.getMemoryInfo(memoryOutInfo);

        long endMemorySize = memoryOutInfo.availMem;

        long freeMem = startMemorySize - endMemorySize;
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 upper-case hex characters through byte2hex. It returns
     * null if MD5 or UTF-8 is unavailable.
     */
    public static String md5Encoding(String value) {
        String signString = null;
        MessageDigest MD5 = null;
        try {
            MD5 = MessageDigest.getInstance("MD5");
            if (MD5 != null) {
                MD5.update(value.getBytes("UTF-8"));
                signString = byte2hex(MD5.digest());
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return signString;
    }

    public static void openFile(File f, Context context) {
        PackageUtil.chmod(f.getAbsolutePath(), "644");

        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        String type = getMIMEType(f);
        intent.setDataAndType(/* uri */Uri.fromFile(f), type);
        context.startActivity(intent);
    }

    /**
     * Reads 512-byte chunks until end of stream and decodes them with the default charset. It
     * returns null on IOException. The caller keeps ownership of in, which is not closed here.
     */
    public static String readFile(InputStream in) {
        byte[] byteArr = new byte[512];
        String outPut = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            int i = -1;
            while ((i = in.read(byteArr)) != -1) {
                bos.write(byteArr, 0, i);
                bos.flush();
            }
            outPut = new String(bos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return outPut;
    }

    /********************************* 文件操作 *************************************************/
    public static void saveFile(OutputStream out, String value) {
        byte[] bytes = value.getBytes();
        try {
            out.write(bytes);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites imei.tmp (append is false) in FileUtil's log directory. It returns false on any
     * exception, including a failure to create the file.
     */
    public static boolean saveImeiToFile(Context context, byte[] bytes) {
        boolean success = false;

        try {
            File imeiFile = new File(FileUtil.getInstances(context).getLogDir(),
                    "imei.tmp");
            if (!imeiFile.exists()) {
                imeiFile.createNewFile();
            }

            FileOutputStream fos;
            fos = new FileOutputStream(imeiFile, false);
            fos.write(bytes);
            fos.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * An instance method, unlike the helpers above, so callers need a FyUtil object. It is true
     * only for the five labels listed.
     */
    public boolean is2G(String networkType) {

        if (NETWORK_TYPE_IDEN.equals(networkType)
                || NETWORK_TYPE_CDMA.equals(networkType)
                || NETWORK_TYPE_EDGE.equals(networkType)
                || NETWORK_TYPE_GPRS.equals(networkType)
                || NETWORK_TYPE_1xRTT.equals(networkType)) {
            return true;
        }

        return false;
    }

    /**
     * UNKNOWN counts as 3G here, so subtype 0 and any unmapped code also return true.
     */
    public boolean is3G(String networkType) {
        if (NETWORK_TYPE_EVDO_0.equals(networkType)
                || NETWORK_TYPE_EVDO_A.equals(networkType)
                || NETWORK_TYPE_HSDPA.equals(networkType)
                || NETWORK_TYPE_HSPA.equals(networkType)
                || NETWORK_TYPE_HSUPA.equals(networkType)
                || NETWORK_TYPE_UMTS.equals(networkType)
                || NETWORK_TYPE_UNKNOWN.equals(networkType)) {
            return true;
        }

        return false;
    }

    public boolean isWifi(String networkType) {
        if (NETWORK_TYPE_WIFI.equals(networkType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Declared last but read only inside apkSizeFormat(double, String). Static initialization
     * finishes before any outside call, so the field is already set when that method runs.
     */
    private static NumberFormat apkSizeFormat = new DecimalFormat("0.##");
}
