/*
 * Sends an asynchronous GET for url plus path through one shared OkHttp client, and hands the
 * outcome to the given NetCallback.
 */
package com.just.agentweb.sample.api;

import com.just.agentweb.sample.bean.NetCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtils {
    /**
     * Static and not final, so code in this package can swap the client; the test does this to
     * fake responses.
     */
    static OkHttpClient client = new OkHttpClient();

    public static void httpGet(Object tag, String url, String path, Object params, NetCallback callback) {
        client.newCall(new Request.Builder().url(url + path).build()).enqueue(callback);
    }
}
