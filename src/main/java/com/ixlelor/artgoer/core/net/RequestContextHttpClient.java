package com.ixlelor.artgoer.core.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.DefaultedHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * The shared client, each request on a context of its own. The client's one context is shared by
 * all requests, and a request writes its connection into the context it runs on: two requests at
 * once read each other's connection, and one fails with "Connection has been shut down". Each
 * request now writes into its own context and still reads the shared one (its cookie store).
 */
class RequestContextHttpClient extends AsyncHttpClient {

    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
            HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
        return super.newAsyncHttpRequest(client, new DefaultedHttpContext(new BasicHttpContext(), httpContext),
                uriRequest, contentType, responseHandler, context);
    }
}
