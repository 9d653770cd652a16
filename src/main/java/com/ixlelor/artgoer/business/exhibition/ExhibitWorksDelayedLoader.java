/*
 * Runnable that makes the works fragment request works with clearExisting set to true, so the
 * reply replaces the works already listed.
 */
package com.ixlelor.artgoer.business.exhibition;

class ExhibitWorksDelayedLoader implements Runnable {

    final ExhibitWorksFragment fragment;

    ExhibitWorksDelayedLoader(ExhibitWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestWorks(true);
    }
}
