/*
 * Callback pair reporting an HTTP request's outcome: headers and body on success, or error
 * details.
 */
package com.talretix.webservice;

import com.alibaba.fastjson.JSONObject;

public interface IHttpRequest {
	void onSuccess(JSONObject headers, String responseString);
	void onFailure(Throwable throwable, int errorCode, String errorString);
}
