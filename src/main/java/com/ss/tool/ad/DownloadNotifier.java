package com.ss.tool.ad;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class DownloadNotifier {

	private static HttpClient client;

	/**
	 * One client for the process, for plain http: Android's own partial org.apache.http.conn.ssl
	 * stands before the library's, whose https support then cannot load.
	 */
	public static synchronized HttpClient getHttpClient(Context context) {
		if (client == null) {
			client = HttpClients.custom().setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory> create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
					.build();
		}
		return client;
	}
}
