/*
 * Posts a list of JsonParam key/value pairs to one URL as a single JSON object, passed through
 * Codec.encode, turned into UTF-8 bytes and gzipped, then returns the reply after gunzipping it
 * and applying Codec.decode. send drives the whole exchange, calling compress before the request
 * and decompress on the reply, with the HttpClient that DownloadNotifier supplies for the context.
 * Failures come back as null rather than as an exception.
 */
package com.ss.tool.net;

import android.content.Context;
import android.util.Log;

import com.ss.tool.ad.DownloadNotifier;
import com.ss.tool.ad.model.JsonParam;
import com.ss.tool.ad.util.Codec;
import com.ss.tool.ad.util.StringLookup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class GzipPostClient {

	private Context context;
	private String url;
	private List<JsonParam> params;

	public GzipPostClient(Context ctx, String url, List<JsonParam> params) {
		this.context = ctx;
		this.url = url;
		this.params = params;
	}

	public String send() {
		String response = null;
		// With no params nothing is sent and null is returned.
		if (this.params == null || this.params.size() == 0) {
			return response;
		}
		try {
			HttpPost httpPost = new HttpPost(url);
			HttpClient client = DownloadNotifier.getHttpClient(context);
			JSONObject object = new JSONObject();
			for (JsonParam param : params) {
				// Each param adds one key, and a later param with the same key replaces the
				// earlier value in the JSONObject.
				object.put(param.getKey(), param.getValue());
			}
			String data = object.toString();
			/* The JSON body is encoded, then gzip-compressed */
			data = Codec.encode(data);
			byte[] unCompressedData = data.getBytes("utf-8");
			byte[] compressedData = compress(unCompressedData);
			httpPost.setEntity(new ByteArrayEntity(compressedData));
			HttpResponse httpResponse = client.execute(httpPost);
			int code = httpResponse.getStatusLine().getStatusCode();
			Log.d(StringLookup.lookup(27), "" + code);
			// Only a 200 reply body is read; any other status, like any exception in the try,
			// leaves response null.
			if (code == 200) {
				InputStream inputStream = httpResponse.getEntity().getContent();
				byte[] decompressedData = decompress(inputStream);
				response = Codec.decode(new String(decompressedData, "utf-8"));
			}
		} catch (Exception e) {
		}
		return response;
	}

	private byte[] compress(byte[] unCompressedData) {
		ByteArrayOutputStream bos = null;
		GZIPOutputStream gzip = null;
		try {
			bos = new ByteArrayOutputStream();
			gzip = new GZIPOutputStream(bos);
			gzip.write(unCompressedData);
			// finish writes the gzip trailer into bos before its bytes are taken; without it the
			// returned data would be cut short.
			gzip.finish();
			return bos.toByteArray();
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			if (gzip != null) {
				try {
					gzip.close();
				} catch (final IOException ioe) {
					ioe.printStackTrace();
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (final IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		// Reached only after an exception in the try block.
		return null;
	}

	private byte[] decompress(InputStream compressedDataInputStream) {
		GZIPInputStream gzip = null;
		ByteArrayOutputStream decompressedDataOutputStream = null;
		try {
			gzip = new GZIPInputStream(compressedDataInputStream);

			final byte[] buf = new byte[2048];
			int readCount = 0;
			decompressedDataOutputStream = new ByteArrayOutputStream();
			// Reads in 2048-byte chunks until end of stream, copying only the readCount bytes each
			// read actually filled.
			while ((readCount = gzip.read(buf)) != -1) {
				decompressedDataOutputStream.write(buf, 0, readCount);
			}
			return decompressedDataOutputStream.toByteArray();
		} catch (final Exception e) {
		} finally {
			if (gzip != null) {
				try {
					gzip.close();
				} catch (final IOException ioe) {
					ioe.printStackTrace();
				}
			}
			if (decompressedDataOutputStream != null) {
				try {
					decompressedDataOutputStream.close();
				} catch (final IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		// Any read or gzip-format error returns null, and then new String in send throws and ends
		// in its catch, so send returns null.
		return null;
	}

}
