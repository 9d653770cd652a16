/*
 * Task subclass for network work that only passes its context upward and owns a static pool of two
 * to six threads.
 */
package com.ixlelor.artgoer.core.net;

import android.content.Context;

import com.ixlelor.artgoer.core.intf.Task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpTask extends Task {
    /**
     * With an unbounded LinkedBlockingQueue the pool keeps queueing at two threads rather than
     * growing toward six.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 6, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    public HttpTask(Context context) {
        super(context);
    }
}
