package com.ixlelor.artgoer.business.found;

/**
 * Implements the method-less ScrollHelper and only stores the FoundListFragment it was created
 * for.
 */
class StickyScrollHandler implements ScrollHelper {
    final FoundListFragment fragment;

    StickyScrollHandler(FoundListFragment fragment) {
        this.fragment = fragment;
    }
}
