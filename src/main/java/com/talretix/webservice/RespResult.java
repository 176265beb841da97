/*
 * Declares six integer constants, 2 through 7, used as status codes for request outcomes.
 */
package com.talretix.webservice;

public class RespResult {
	public static final int STATUS_OK = 2;
	public static final int STATUS_ERR = 3;
	public static final int STATUS_TimeOut = 4;
	public static final int STATUS_ConnErr = 5;
	public static final int STATUS_NONET = 6;
	public static final int STATUS_NODATA = 7;
}
