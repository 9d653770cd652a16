/*
 * Receives the index of the tab that was selected, by the user or by code.
 */
package com.ixlelor.artgoer.business.viewhelper;

public interface OnTabSelectedListener {

    void onTabSelected(int index);
}
