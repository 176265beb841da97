/*
 * Stand-in for the app's backend server (not part of the app): plain JDK HttpServer on port 80 and
 * HttpsServer on port 443 of the address that stubs/hosts gives the app's host names (127.0.0.1),
 * started once per JVM. Every path the app calls is a route registered by one of the *Routes
 * classes beside this file; each answers the {code, message, datas} envelope the app parses.
 */
package com.talretix.server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

	/** One path of the server; returns an envelope (a Map), or byte[] sent as it is. */
	public interface Route {
		Object handle(Req req) throws Exception;
	}

	/** A request: its path, its query and form (or JSON) parameters, its raw body. */
	public static final class Req {
		public final String path;
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		public final String body;

		Req(String path, String query, String body) {
			this.path = path;
			this.body = body;
			parseForm(query);
			if (body.startsWith("{")) {
				for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
					params.put(e.getKey(), String.valueOf(e.getValue()));
				}
			} else {
				parseForm(body);
			}
		}

		private void parseForm(String s) {
			if (s == null || s.isEmpty()) {
				return;
			}
			for (String pair : s.split("&")) {
				int i = pair.indexOf('=');
				String k = i < 0 ? pair : pair.substring(0, i);
				String v = i < 0 ? "" : pair.substring(i + 1);
				params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			}
		}

		public String get(String name) {
			return params.get(name);
		}

		public int getInt(String name, int dflt) {
			String v = params.get(name);
			try {
				return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
			} catch (NumberFormatException e) {
				return dflt;
			}
		}
	}

	private static final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
	private static boolean started;

	private StubServer() {
	}

	public static void route(String path, Route r) {
		routes.put(path, r);
	}

	public static Map<String, Object> ok(Object datas) {
		Map<String, Object> m = envelope("1000", "成功");
		m.put("datas", datas);
		return m;
	}

	public static Map<String, Object> envelope(String code, String message) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", code);
		m.put("message", message);
		return m;
	}

	/** 1001: bad parameters. */
	public static Map<String, Object> badParams(String message) {
		return envelope("1001", message);
	}

	/** 1002: nothing found. */
	public static Map<String, Object> notFound(String message) {
		return envelope("1002", message);
	}

	/** Starts both listeners once per JVM and registers every area's routes. */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		ShellRoutes.register();
		HomeRoutes.register();
		AccountRoutes.register();
		AddressRoutes.register();
		OrderRoutes.register();
		GoodsRoutes.register();
		CartRoutes.register();
		MerchantRoutes.register();
		CardRoutes.register();
		MoneyRoutes.register();
		InetAddress addr = InetAddress.getByName("service.example");
		HttpServer http = HttpServer.create(new InetSocketAddress(addr, 80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(addr, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		for (HttpServer s : new HttpServer[] { http, https }) {
			s.createContext("/", StubServer::serve);
			s.setExecutor(Executors.newCachedThreadPool());
			s.start();
		}
		started = true;
	}

	private static SSLContext sslContext() throws Exception {
		char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private static void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Req req = new Req(path, ex.getRequestURI().getRawQuery(), body);
			Route r = routes.get(path);
			Object out;
			String type = "application/json;charset=UTF-8";
			if (r != null) {
				out = r.handle(req);
			} else if (path.matches("(?i).*\\.(png|jpe?g|gif|bmp)$")) {
				out = Images.placeholder(path);
				type = "image/png";
			} else {
				send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (out instanceof byte[]) {
				send(ex, 200, "application/octet-stream".equals(type) ? type : type, (byte[]) out);
			} else {
				send(ex, 200, type, JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Throwable t) {
			t.printStackTrace();
			try {
				send(ex, 200, "application/json;charset=UTF-8",
						JSON.toJSONString(envelope("1003", String.valueOf(t))).getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(data);
		}
		ex.close();
	}
}
