/*
 * Stand-in for the pull-to-refresh widget library (com.handmark.pulltorefresh.library fork with
 * footer states), which no registry serves: the interface of its header and footer layouts.
 */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** States of a header or footer. */
    enum State {
        NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, NO_MORE_DATA
    }

    void setState(State state);

    State getState();

    /** Height the layout needs to show its content; a pull past it releases to refresh. */
    int getContentSize();

    void setLastUpdatedLabel(CharSequence label);
}
