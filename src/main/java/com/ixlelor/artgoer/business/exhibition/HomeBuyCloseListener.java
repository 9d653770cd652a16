/*
 * Click listener that closes the HomeBuyActivity it holds by calling finish() on each click.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class HomeBuyCloseListener implements View.OnClickListener {

    final HomeBuyActivity activity;

    HomeBuyCloseListener(HomeBuyActivity homeBuyActivity) {
        this.activity = homeBuyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
