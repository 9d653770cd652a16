/*
 * Stand-in for com.haarman.listviewanimations (ListViewAnimations under its old package name),
 * which no registry serves under that name: a thin layer over the served
 * com.nhaarman.listviewanimations:library:2.6.0, which does the work.
 */
package com.haarman.listviewanimations.itemmanipulation;

import android.widget.BaseAdapter;

/** Lets list rows be swiped away; the callback hears which positions went. */
public class SwipeDismissAdapter extends com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter {

    public SwipeDismissAdapter(BaseAdapter adapter, OnDismissCallback callback) {
        super(adapter, callback);
    }
}
