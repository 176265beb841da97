// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack (not served by any registry): what a
// FinalHttp request calls back on the main thread, with the body text or the failure.
package net.tsz.afinal.http;

public class AjaxCallBack {

	public void onSuccess(Object t) {
	}

	/** errorNo is the HTTP status, or 0 when no answer came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
