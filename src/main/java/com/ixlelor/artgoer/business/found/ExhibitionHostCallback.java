/*
 * Lets a page register the BundleListener that ExhibitionOrganFragment.handleBundle forwards
 * incoming bundles to; page-loaded notices are ignored.
 */
package com.ixlelor.artgoer.business.found;

import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.BundleListener;

class ExhibitionHostCallback implements HostCallback {
    final ExhibitionOrganFragment fragment;

    ExhibitionHostCallback(ExhibitionOrganFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageLoaded(BaseFragment fmContainer) {

    }

    @Override
    public void setHostCallback(BundleListener bundleListener) {
        // Replaces any earlier listener, so only the latest registration receives bundles.
        fragment.hostCallback = bundleListener;
    }
}
