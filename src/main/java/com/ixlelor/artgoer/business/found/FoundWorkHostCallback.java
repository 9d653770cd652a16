/*
 * Lets a page register the BundleListener that is stored in FoundFragment's listener field;
 * page-loaded notices are ignored.
 */
package com.ixlelor.artgoer.business.found;

import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.BundleListener;

class FoundWorkHostCallback implements HostCallback {
    final FoundFragment owner;

    FoundWorkHostCallback(FoundFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageLoaded(BaseFragment fmContainer) {
    }

    @Override
    public void setHostCallback(BundleListener bundleListener) {
        // Overwrites any listener registered earlier.
        owner.listener = bundleListener;
    }

}
