/*
 * Robolectric tests for MainActivity2. They replace HttpUtils.client with a client whose
 * interceptor either returns a canned body or throws, and whose dispatcher runs calls on the
 * calling thread, so the request completes inside setupActivity. The tests check three things: a
 * parsed url opens BaseWebActivity with that url loaded; a failure shows a "not net" toast and
 * finishes after two seconds; and back must be pressed twice to leave.
 */
package com.just.agentweb.sample.api;

import static org.junit.Assert.*;

import android.webkit.WebView;
import com.google.common.util.concurrent.MoreExecutors;
import com.just.agentweb.sample.activity.*;
import java.io.IOException;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    MainActivity2 launch(String body) {
        HttpUtils.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // A null body stands for a network failure: the IOException reaches onFailure and then
            // onError.
            if (body == null) throw new IOException();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body(ResponseBody.create(null, body)).build();
        }).dispatcher(new Dispatcher(MoreExecutors.newDirectExecutorService())).build();
        return Robolectric.setupActivity(MainActivity2.class);
    }

    @Test
    public void configOpensWebScreen() {
        MainActivity2 activity = launch("{\"url\":\"http://a.example/\"}");
        assertTrue(activity.isFinishing());
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("http://a.example/", Shadows.shadowOf((WebView) Shadows.shadowOf(web).getContentView()).getLastLoadedUrl());
    }

    @Test
    public void notNetThenCloses() {
        // A transport error and an unparseable body must both give the same toast and the same
        // delayed close.
        for (String body : new String[] {null, "no config"}) {
            MainActivity2 activity = launch(body);
            assertEquals("not net", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            // Advances the main looper's clock by 2000 ms so the delayed finish runs.
            ShadowLooper.idleMainLooper(2000);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity2 activity = launch(null);
        // A single back press only arms the exit; the second press within the window finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
