/*
 * Callback through which the tag search grid reports the keyword of the tag the user tapped.
 */
package com.ixlelor.artgoer.business.exhibition;

public interface OnTagSelectListener {
    public void onTagSelected(String tagName);
}
