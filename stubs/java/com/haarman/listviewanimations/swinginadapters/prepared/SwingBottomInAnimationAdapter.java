/*
 * Stand-in for com.haarman.listviewanimations (ListViewAnimations under its old package name),
 * which no registry serves under that name: a thin layer over the served
 * com.nhaarman.listviewanimations:library:2.6.0, which does the work.
 */
package com.haarman.listviewanimations.swinginadapters.prepared;

import android.widget.BaseAdapter;

/** Rows swing in from the bottom as they first appear. */
public class SwingBottomInAnimationAdapter extends com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter {

    public SwingBottomInAnimationAdapter(BaseAdapter adapter) {
        super(adapter);
    }
}
