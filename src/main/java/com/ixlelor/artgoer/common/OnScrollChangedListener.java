package com.ixlelor.artgoer.common;

/**
 * Told by a StickyScrollView each time it scrolls, with the new and the old scroll position.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int x, int y, int oldX, int oldY);
}
