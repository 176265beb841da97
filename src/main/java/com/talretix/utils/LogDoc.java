/*
 * Appends INFO-level messages to appLog.txt inside a WukongLog folder on external storage through
 * java.util.logging, one timestamped line per message. A single instance is built when the class
 * loads, and its constructor attaches a FileHandler only if storage is mounted and the file can be
 * found or created; otherwise i() still logs but nothing reaches the file. clean() empties the
 * same file, and getLogFilePath serves both paths, creating the folder and file only when asked.
 */
package com.talretix.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * 日志操作工具类
 *
 */
public class LogDoc {
	/**
	 * 日志数据显示时间格式化
	 */
	public static final SimpleDateFormat DATA_FORMAT_TIME = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
	
	/**
	 * Eagerly created, so init() runs the first time any static member of the class is used.
	 */
	private static LogDoc dog = new LogDoc();
	
	private Logger logger;
	
	private LogDoc() {
		init();
	}
	
	/**
	 * 清除日志内容
	 */
	public static void clean() {
		String loggerPath = getLogFilePath(false);
		// clean passes false, so a missing folder or file means there is nothing to clear and it
		// returns without creating anything.
		if (null == loggerPath || "".equals(loggerPath.trim())) {
			return;
		}
		File logger = new File(loggerPath);
		if (logger.exists()) {
			try {
				// Opening a FileWriter without append already truncates the file; the empty write
				// leaves it at zero length.
				FileWriter file = new FileWriter(logger);
				file.write("");
				file.flush();
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取日志存储路径
	 * @param isCreate 目录或文件不存在时是否创建
	 * @return 日志文件路径，不可用时为null
	 */
	private static String getLogFilePath(boolean isCreate) {
		String path = null;
		String install_permission = Environment.MEDIA_MOUNTED;
		// 如果SD卡可用
		if (Environment.getExternalStorageState().equals(install_permission)) {
			File f_env = new File(Environment.getExternalStorageDirectory()
					+ "/WukongLog");
			// With isCreate false a missing folder returns null. The result of mkdir is not
			// checked; if it fails, createNewFile below throws, the exception is printed and path
			// stays null.
			if (!f_env.exists() || !f_env.isDirectory()) {
				if (isCreate) {
					f_env.mkdir();
				} else {
					return path;
				}
			}
			File f_appLog = new File(Environment.getExternalStorageDirectory()
					+ "/WukongLog/appLog.txt");
			if (!f_appLog.exists()) {
				if (isCreate) {
					try {
						f_appLog.createNewFile();
						path = f_appLog.getAbsolutePath();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				path = f_appLog.getAbsolutePath();
			}
		}
		return path;
	}
	
	

	/**
	 * 写Info日志
	 * 
	 * @param msg 日志内容
	 */
	public static void i(String msg) {
		// logger stays null when storage was not mounted at class load, so messages are dropped in
		// that case.
		if (dog.logger!=null) {
			dog.logger.info(msg);
		}
	}

	/**
	 * 初始化日志系统
	 */
	private void init() {
		String install_permission = Environment.MEDIA_MOUNTED;
		// 如果SD卡可用
		if (Environment.getExternalStorageState().equals(install_permission)) {
			DATA_FORMAT_TIME.setTimeZone(TimeZone.getDefault());
			// getLogger returns the same named logger for the whole process, and useParentHandlers
			// is left unchanged, so records also pass to the parent handlers besides the file.
			logger = Logger.getLogger(LogDoc.class.getName());
			logger.setLevel(Level.INFO);
			
			FileHandler logFile = null;
			try {
				String loggerPath = getLogFilePath(true);
				if (loggerPath != null) {
					// The true flag appends to the existing file instead of overwriting it on each
					// start.
					logFile = new FileHandler(loggerPath, true);
					logFile.setLevel(Level.INFO);
					logFile.setFormatter(new MyLogFormatter());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (logFile != null) {
				logger.addHandler(logFile);
			}
		}
	}
	
	
	/**
	 * 进行内存资源清理工作
	 */
	@Override
	protected void finalize() throws Throwable {
		if (logger!=null) {
			Handler[] handlers = logger.getHandlers();
			if(handlers!=null){
				for (Handler h : handlers) {
					h.close();
				}
			}
		}
		super.finalize();
	}
	
	/**
	 * 在APP关闭时调用此方法进行资源清理工作
	 */
	public void onDestroy(){
		// Clears the shared instance that i() dereferences, so i() must not be called afterwards;
		// the file handler is closed only when finalize runs on the old instance.
		dog = null;
	}
	
	class MyLogFormatter extends Formatter {
		@Override
		public String format(LogRecord record) {
			// Stamps the time of formatting rather than the record's own time and writes the raw
			// message without parameter substitution, giving "MM-dd HH:mm:ss.SSS| message" per
			// line.
			return new StringBuilder().append(DATA_FORMAT_TIME.format(new Date())).append("| ").append(record.getMessage()).append("\n").toString();
		}
	}
}
