/*
 * Stand-in for com.haarman.listviewanimations (ListViewAnimations under its old package name),
 * which no registry serves under that name: a thin layer over the served
 * com.nhaarman.listviewanimations:library:2.6.0, which does the work.
 */
package com.haarman.listviewanimations.itemmanipulation;

/** Told which list positions were swiped away: onDismiss(AbsListView, int[]). */
public interface OnDismissCallback extends com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback {
}
