/*
 * Moves OkHttp's worker-thread callbacks onto the thread that built the callback. A transport
 * failure or any exception from parseNetworkResponse reaches onError; otherwise the parsed value
 * reaches onResponse(T).
 */
package com.just.agentweb.sample.bean;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class NetCallback<T> implements Callback {
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the callback must
     * be created on a thread that has one, normally the main thread.
     */
    private final Handler handler = new Handler();

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    public abstract T parseNetworkResponse(String response) throws Exception;

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(() -> onError(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, before posting, because string() does blocking I/O that must stay
        // off the handler's thread.
        String body = response.body().string();
        handler.post(() -> {
            try {
                onResponse(parseNetworkResponse(body));
            } catch (Exception e) {
                onError(call, e);
            }
        });
    }
}
