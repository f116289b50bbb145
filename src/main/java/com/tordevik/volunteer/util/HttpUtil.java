/*
 * Sends a form-encoded POST and reads the whole response as one UTF-8 string.
 */
package com.tordevik.volunteer.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.message.BasicNameValuePair;

public class HttpUtil {

	//表单POST，返回应答内容，失败返回null
	public static String post(String url, List<BasicNameValuePair> params) {
		try {
			StringBuilder body = new StringBuilder();
			for (BasicNameValuePair param : params) {
				if (body.length() > 0) {
					body.append('&');
				}
				// Names and values are URL-encoded as UTF-8 and joined with &, for example
				// id=1&pnum=2.
				body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Because doOutput is set, writing a body makes this a POST request.
			conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
			Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8");
			// With the \A delimiter, next() returns the whole stream as one token. An empty
			// response throws here, and the method ends up returning null.
			String result = scanner.useDelimiter("\\A").next();
			scanner.close();
			return result;
		} catch (Exception e) {
			// Any failure returns null, including an error status that makes getInputStream throw.
			e.printStackTrace();
			return null;
		}
	}

}
