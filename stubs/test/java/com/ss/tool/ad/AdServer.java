package com.ss.tool.ad;

import com.ss.tool.ad.model.AdBody;
import com.ss.tool.ad.model.JsonList;
import com.ss.tool.ad.model.RecordInfo;
import com.ss.tool.ad.model.RecordsRequest;
import com.ss.tool.ad.model.SyncResult;
import com.ss.tool.ad.util.Codec;
import com.ss.tool.ad.util.StringLookup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's ad server, for tests and tries only: an HTTP server on loopback at the
 * address that StringLookup gives. It undoes the client's body (gunzip, Codec.decode, JSON) and
 * answers by the request number: 1 the ads it was started with, 2 one record per requested id,
 * 3 keeps the uploaded ranges and answers status 0. Replies are Codec-encoded JSON, gzipped.
 */
public class AdServer {

	private final HttpServer server;
	private final JSONArray ads;
	/** The query of each request, in order. */
	public final List<String> queries = new CopyOnWriteArrayList<String>();
	/** The uploaded ranges, in order. */
	public final JSONArray uploads = new JSONArray();

	public AdServer(JSONArray ads) throws Exception {
		this.ads = ads;
		URI address = URI.create(StringLookup.lookup(105));
		server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext(address.getPath(), this::answer);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) {
		try {
			String query = exchange.getRequestURI().getRawQuery();
			queries.add(query);
			String body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(),
					StandardCharsets.UTF_8);
			JSONObject request = new JSONObject(Codec.decode(body));
			JSONObject reply = new JSONObject();
			String number = query.replaceAll(".*\\b" + StringLookup.lookup(84) + "=(\\d+).*", "$1");
			if (number.equals("1")) {
				reply.put(new AdBody().getJsonKey(), ads);
			} else if (number.equals("2")) {
				JSONArray records = new JSONArray();
				for (String id : request.getString(new RecordsRequest().getKey()).split(",")) {
					records.put(new JSONObject().put("id", Integer.parseInt(id.trim())));
				}
				reply.put(new RecordInfo().getJsonKey(), records);
			} else if (number.equals("3")) {
				JSONArray ranges = request.getJSONArray(new JsonList<Object>(new ArrayList<Object>()).getKey());
				for (int i = 0; i < ranges.length(); i++) {
					uploads.put(ranges.get(i));
				}
				reply.put(new SyncResult().getJsonKey(), new JSONObject().put("status", 0));
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
				gzip.write(Codec.encode(reply.toString()).getBytes(StandardCharsets.UTF_8));
			}
			exchange.getResponseHeaders().set("Connection", "close");
			exchange.sendResponseHeaders(200, bytes.size());
			try (OutputStream out = exchange.getResponseBody()) {
				bytes.writeTo(out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.close();
		}
	}
}
