/*
 * Lets tests send a GET or POST through the app's own HTTP client and get the reply body back as
 * text. It does this by calling AppRun.step until a handler callback has stored a result or 10 s
 * have passed.
 */
package com.ixlelor.artgoer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlelor.artgoer.core.net.HttpHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.nio.charset.StandardCharsets;

/** The stand-in server's replies to requests sent as the app's screens send them. */
public final class ServerReplies {

    private ServerReplies() {
    }

    /** Sends through the app's client and waits (at most 10 s) for the reply on the main looper. */
    public static String send(boolean post, String url, RequestParams params) throws InterruptedException {
        // A one-slot array, so the anonymous handler can write the result the loop below polls
        // for.
        final String[] reply = new String[1];
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                reply[0] = new String(body, StandardCharsets.UTF_8);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // A failure comes back as text starting with failed and the status code, so
                // callers see it rather than a null.
                reply[0] = "failed " + statusCode + " " + error;
            }
        };
        if (post) {
            HttpHelper.getClient().post(url, params, handler);
        } else {
            HttpHelper.getClient().get(url, params, handler);
        }
        for (long end = System.currentTimeMillis() + 10000; reply[0] == null && System.currentTimeMillis() < end; ) {
            // Each step runs the main looper, where the handler's callbacks are delivered.
            AppRun.step();
        }
        // Null only when neither callback ran within the 10 s.
        return reply[0];
    }
}
