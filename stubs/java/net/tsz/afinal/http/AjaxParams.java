// Stand-in for afinal's net.tsz.afinal.http.AjaxParams (not served by any registry): the form
// parameters of a request, kept in the order they are put. The code's short name
// net.tsz.afinal.http.b is this same class; its callers use this one.
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {

	final Map<String, String> urlParams = new LinkedHashMap<String, String>();

	public AjaxParams() {
	}

	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	/** The parameters as an url-encoded form body, "k1=v1&k2=v2". */
	@Override
	public String toString() {
		StringBuilder out = new StringBuilder();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			if (out.length() > 0) {
				out.append('&');
			}
			try {
				out.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return out.toString();
	}
}
