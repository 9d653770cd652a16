/*
 * Two orderings of a works list; WorksPagerAdapter creates one page per entry it is given.
 */
package com.ixlelor.artgoer.business.exhibition;

public enum SortType {
    most_hot, most_new
}
