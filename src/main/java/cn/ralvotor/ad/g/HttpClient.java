/*
 * One shared client whose post sends URL-encoded form text and returns the whole response body.
 * Every kind of failure comes back as null.
 */
package cn.ralvotor.ad.g;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * HTTP客户端：POST表单参数，返回响应内容，失败时返回null
 */
public class HttpClient {

	private static HttpClient instance;

	public static synchronized HttpClient getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClient();
		}
		return instance;
	}

	public String post(String url, String params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(params.getBytes("UTF-8"));
			}
			// Any status other than 200 counts as a failure, just like an exception.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			// The \\A delimiter makes next() read the entire body. An empty body makes it throw,
			// and the catch turns that into null.
			return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		} catch (Exception e) {
			return null;
		}
	}
}
