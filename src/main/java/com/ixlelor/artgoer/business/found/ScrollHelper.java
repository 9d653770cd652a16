package com.ixlelor.artgoer.business.found;

/**
 * Interface with no methods. StickyScrollHandler implements it, and FoundListFragment keeps one.
 */
public interface ScrollHelper {

}
