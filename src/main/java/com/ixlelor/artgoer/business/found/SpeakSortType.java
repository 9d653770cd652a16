/*
 * Sort kinds that SpeakPagerAdapter turns into most_type 0 or 1.
 */
package com.ixlelor.artgoer.business.found;

public enum SpeakSortType {
    most_hot,
    most_new
}
