package com.talretix.webservice;

import com.a.a.e;

/**
 * Callback receiving either the response text or the failure details.
 */
public interface IHttpRequest {
	void onSuccess(e headers, String responseString);
	void onFailure(Throwable throwable, int errorCode, String errorString);
}
