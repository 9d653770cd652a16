/*
 * Contract between a host fragment and its pages: a page-loaded notice, and registration of a
 * BundleListener for incoming bundles.
 */
package com.ixlelor.artgoer.business.found;

import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.BundleListener;

public interface HostCallback {
    void onPageLoaded(BaseFragment fmContainer);

    void setHostCallback(BundleListener listener);
}
