/*
 * Stand-in for the multi-column list library (com.huewu.pla.lib.internal), which no registry
 * serves: its scroll callback under the obfuscated name the app implements; the first method is
 * onScrollStateChanged, the second onScroll.
 */
package com.huewu.pla.lib.internal;

public interface f {
    void a(PLA_AbsListView view, int scrollState);

    void a(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
