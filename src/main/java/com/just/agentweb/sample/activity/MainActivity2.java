/*
 * Shows a loading screen, fetches a JSON config over HTTP, parses it with Gson into a WebBean and
 * opens BaseWebActivity with the config's URL before closing itself. On a network error it shows a
 * toast and finishes two seconds later. Leaving via back needs a second press within two seconds.
 */
package com.just.agentweb.sample.activity;

import com.google.gson.Gson;

import okhttp3.Call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.just.agentweb.sample.R;
import com.just.agentweb.sample.api.HttpUtils;
import com.just.agentweb.sample.bean.NetCallback;
import com.just.agentweb.sample.bean.WebBean;

/**
 * 启动加载界面:拉取远程配置后跳转到网页界面
 */

public class MainActivity2 extends AppCompatActivity {

    /**
     * 获取远程配置
     */
    public static void getGetUrlH52(String url,
                                    final NetCallback netCallback) {

        HttpUtils.httpGet(null, url, "https://config.example/main/config.json", null, netCallback);
    }

    /**
     * Time of the last back press that did not exit, in milliseconds; starting at 0 makes the
     * first press always show the toast.
     */
    public long clickTime = 0;

    @Override
    public void onBackPressed() {
        // For example, presses at 10000 and 11500 differ by 1500, so the app exits; a press at
        // 12500 instead differs by 2500 and only resets the timer.
        if (System.currentTimeMillis() - clickTime < 2000) {

            super.onBackPressed();

        } else {

            Toast.makeText(getApplicationContext(), "再点一次退出应用", Toast.LENGTH_LONG).show();
            clickTime=System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        setGetWebURlH52();

    }


    public void setGetWebURlH52() {
        getGetUrlH52("", new NetCallback<WebBean>() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(MainActivity2.this, "not net", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onResponse(WebBean response) {

                final Intent intent = new Intent(MainActivity2.this, BaseWebActivity.class);

                Log.e(" response.getUrl()", " response.getUrl():" + response.getUrl());
                // A zero delay still queues the start on this thread's message loop instead of
                // running it inline.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fallback URL is set first and replaced under the same key when the
                        // response carries a non-null URL.
                        intent.putExtra("WEB_URL", "http://" + "site.example/index.php");
                        if (response.getUrl() != null) intent.putExtra("WEB_URL", response.getUrl());
                        startActivity(intent);
                        finish();
                    }
                }, 0);
            }

            @Override
            public WebBean parseNetworkResponse(String response) throws Exception {
                Gson parser = new Gson();
                WebBean msg = parser.fromJson(response, WebBean.class);
                return msg;
            }
        });
    }
}
