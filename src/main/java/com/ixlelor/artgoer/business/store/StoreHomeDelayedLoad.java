/*
 * Runnable posted 500 ms after the store view is created; it makes the first, non-refresh store
 * home request.
 */
package com.ixlelor.artgoer.business.store;

class StoreHomeDelayedLoad implements Runnable{
    final StoreHomeFragment host;

    StoreHomeDelayedLoad(StoreHomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.loadData(false);
    }

}
