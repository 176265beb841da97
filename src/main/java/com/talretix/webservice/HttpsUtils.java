/*
 * Sends HTTPS GET requests and URL-encoded POST requests over java.net connections and returns the
 * response body as a string. doGetHttps builds its own TLS context and hostname verifier inline,
 * then reads the body through the toString helper. Both doPostHttps overloads get their TLS setup
 * and timeouts from getConnection, URL-encode the map into a request body, and read the response
 * line by line. HOSTNAME_VERIFIER is the platform default, captured once when the class loads, and
 * both getConnection and MyHostnameVerifier use it. Each request method opens, uses and closes its
 * own connection, so calls share no connection state.
 */
package com.talretix.webservice;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.talretix.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

	private static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
	private static final String TAG = "HttpUtils";
	/**
	 * Three seconds (3 * 1000 ms), used by getConnection as both the connect and read timeout;
	 * doGetHttps never applies it.
	 */
	private static final int SOCKET_TIMEOUT = 3 * 1000;


	public static String doGetHttps(String url) throws IOException,
	KeyManagementException, NoSuchAlgorithmException {
		URL localURL = new URL(url);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		MyHostnameVerifier hostValidater = new MyHostnameVerifier();
		// Null key and trust managers make the context fall back to the platform defaults.
		sslContext.init(null, null, new java.security.SecureRandom());
		HttpsURLConnection conn = (HttpsURLConnection) localURL.openConnection();
		conn.setSSLSocketFactory(sslContext.getSocketFactory());
		conn.setHostnameVerifier(hostValidater);
		// The socket factory and verifier must be set before connect, because they take effect
		// during the handshake.
		conn.connect();
		LogUtils.d(TAG, "请求码：" + "ResponseCode=" + conn.getResponseCode());
		InputStream is = conn.getInputStream();
		String result = toString(is);
		// toString returns null only when reading threw, so the stream and connection are closed
		// before the failure is reported.
		if (result == null) {
			is.close();
			conn.disconnect();
			throw new IOException("Failed to read response");
		}
		LogUtils.d(TAG, "返回的结果：" + "result:" + result);
		is.close();
		conn.disconnect();
	
		return result;
	}

	/**
	 * Posts params as key=value pairs joined by '&' and returns the response lines concatenated
	 * without separators, so lines "a" and "b" come back as "ab".
	 */
	@SuppressLint("NewApi")
	public static String doPostHttps(Map<?, ?> params, URL url) throws IOException,
	KeyManagementException, NoSuchAlgorithmException {

		URLConnection connection = getConnection(url);
		final StringBuilder out = new StringBuilder();
		// Pairs follow the map's key iteration order, and a null value becomes empty, so {"a":"x
		// y","b":null} encodes as a=x+y&b=.
		for (Object key : params.keySet()) {
			if (out.length() != 0) {
				out.append('&');
			}
			Object value = params.get(key);
			if (value == null) {
				value = "";
			}
			out.append(URLEncoder.encode(key.toString(), "UTF-8")).append('=')
			.append(URLEncoder.encode(value.toString(), "UTF-8"));
		}

		connection.setDoOutput(true);
		// getOutputStream connects implicitly, so the settings from getConnection and setDoOutput
		// must already be in place.
		final OutputStreamWriter wr = new OutputStreamWriter(
				connection.getOutputStream());
		LogUtils.d(TAG, "Posting crash report data");
		try {
			wr.write(out.toString());
			wr.flush();
		} finally {
			wr.close();
		}

		// Read response, logging the first lines
		LogUtils.d(TAG, "Reading response");
		final BufferedReader rd = new BufferedReader(new InputStreamReader(
				connection.getInputStream()));
		int numLines = 0;
		final StringBuilder result = new StringBuilder();
		try {
			String line;
			while ((line = rd.readLine()) != null) {
				numLines += 1;
				// Only the first ten lines are logged, but every line is appended to the result.
				if (numLines <= 10) {
					LogUtils.d(TAG, line);
				}
				result.append(line);
			}
		} catch (final Exception e) {
			LogUtils.i(TAG, "Ignoring exception while reading result");
		}
		rd.close();
		LogUtils.i(TAG, "结果：》》》》》 " + result.toString());
		return result.toString();
	}

	/**
	 * Works like the two-argument doPostHttps and adds HTTP Basic authentication when a login or
	 * password is given.
	 */
	@SuppressLint("NewApi")
	public static String doPostHttps(Map<?, ?> params, URL url, String login, String pwd)
			throws IOException, KeyManagementException,
			NoSuchAlgorithmException {

		URLConnection connection = getConnection(url);
		final StringBuilder out = new StringBuilder();
		for (final Object key : params.keySet()) {
			if (out.length() != 0) {
				out.append('&');
			}
			Object value = params.get(key);
			if (value == null) {
				value = "";
			}
			out.append(URLEncoder.encode(key.toString(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value.toString(), "UTF-8"));
		}
		// The header is skipped only when both are null, and a null side becomes empty: login "u"
		// with a null password sends the encoding of "u:". Empty strings still count as given.
		if (!isNull(login) || !isNull(pwd)) {
			login = (login == null ? "" : login);
			pwd = (pwd == null ? "" : pwd);
			// Base64.NO_WRAP keeps the value on one line, and getBytes uses the platform default charset.
			connection.setRequestProperty("Authorization", "Basic "
					+ Base64.encodeToString((login + ":" + pwd).getBytes(), Base64.NO_WRAP));
		}
		connection.setDoOutput(true);
		final OutputStreamWriter wr = new OutputStreamWriter(
				connection.getOutputStream());
		LogUtils.d(TAG, "Posting crash report data");
		try {
			wr.write(out.toString());
			wr.flush();
		} finally {
			wr.close();
		}

		// Read response, logging the first lines
		LogUtils.d(TAG, "Reading response");
		final BufferedReader rd = new BufferedReader(new InputStreamReader(
				connection.getInputStream()));
		int numLines = 0;
		final StringBuilder result = new StringBuilder();
		try {
			String line;
			while ((line = rd.readLine()) != null) {
				numLines += 1;
				if (numLines <= 10) {
					LogUtils.d(TAG, line);
				}
				result.append(line);
			}
		} catch (final Exception e) {
			LogUtils.i(TAG, "Ignoring exception while reading result");
		}
		rd.close();
		LogUtils.i(TAG, "结果：》》》》》 " + result.toString());
		return result.toString();
	}

	/**
	 * Returns the connection unconnected, so callers can still add headers and enable output.
	 */
	private static URLConnection getConnection(URL url) throws IOException,
			KeyManagementException, NoSuchAlgorithmException {
		URLConnection connection;
		// open connection
		connection = url.openConnection();

		// Only HTTPS connections get the TLS factory and verifier; plain HTTP connections receive
		// just the timeouts.
		if (connection instanceof HttpsURLConnection) {
			SSLContext sc = SSLContext.getInstance("TLS");
			// An empty key-manager array presents no client certificate, and null trust managers
			// fall back to the platform's default trust store.
			sc.init(new KeyManager[0], (TrustManager[]) null, new SecureRandom());
			SSLSocketFactory sf = sc.getSocketFactory();
			HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
			httpsConnection.setSSLSocketFactory(sf);
			httpsConnection.setHostnameVerifier(HOSTNAME_VERIFIER);
		}
		connection.setConnectTimeout(SOCKET_TIMEOUT);
		connection.setReadTimeout(SOCKET_TIMEOUT);
		return connection;
	}

	private static boolean isNull(String httpsURL) {
		return httpsURL == null;
	}

	/**
	 * Reads the whole stream with the default charset and appends the system line separator after
	 * each line, so a non-empty result ends with a separator. Returns null if reading throws.
	 */
	private static String toString(InputStream inputStream) {
		String string = null;
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			BufferedReader reader = new BufferedReader(inputStreamReader);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append(System.getProperty("line.separator"));
			}
			string = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}

	
	// Logs the host names and checks them with the platform's default verifier.
	static class MyHostnameVerifier implements HostnameVerifier {

		public boolean verify(String hostname, SSLSession session) {
			LogUtils.d(TAG, "hostname=" + hostname + ",PeerHost= "
					+ session.getPeerHost());
			return HOSTNAME_VERIFIER.verify(hostname, session);
		}

	}

	// Logs the certificates and accepts every chain.
	static class MyX509TrustManager implements X509TrustManager {

		public void checkClientTrusted(X509Certificate[] chain, String authType) {

			// A null chain is skipped and only the authType is logged.
			if (chain != null) {
				for (int i = 0; i < chain.length; i++) {
					print(chain[i]);
				}
			}

			LogUtils.d(TAG, "check client trusted. authType=" + authType);

		}

		public void checkServerTrusted(X509Certificate[] chain, String authType) {
			if (chain != null) {
				for (int i = 0; i < chain.length; i++) {
					print(chain[i]);
				}
			}
			LogUtils.d(TAG, "check servlet trusted. authType=" + authType);
		}

		public X509Certificate[] getAcceptedIssuers() {
			LogUtils.d(TAG, "get acceptedissuer");
			return null;
		}
		
		/**
		 * Logs one certificate's version, signature algorithm, type, public-key algorithm, serial
		 * number and issuer name.
		 */
		private void print(X509Certificate cert) {
			int version = cert.getVersion();
			String sinname = cert.getSigAlgName();
			String type = cert.getType();
			String algorname = cert.getPublicKey().getAlgorithm();
			BigInteger serialnum = cert.getSerialNumber();
			String principalname = cert.getIssuerDN().getName();
			LogUtils.d(TAG, "version=" + version + ", sinname=" + sinname
					+ ", type=" + type + ", algorname=" + algorname
					+ ", serialnum=" + serialnum + ", principalname="
					+ principalname);
		}

	}
}
