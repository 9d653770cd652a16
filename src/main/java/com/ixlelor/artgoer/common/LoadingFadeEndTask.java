/*
 * Reads and writes the fragment's emptyLayout directly; a null emptyLayout skips only the alpha
 * reset, and hideEmptyLayout is still called.
 */
package com.ixlelor.artgoer.common;

/**
 * Ends BaseFragment.finishLoading: hides the faded empty layout and restores its alpha so the
 * next show is visible.
 */
class LoadingFadeEndTask implements Runnable {
    final BaseFragment fragment;

    LoadingFadeEndTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideEmptyLayout();
        if (fragment.emptyLayout != null) {
            fragment.emptyLayout.setAlpha(1f);
        }
    }
}
