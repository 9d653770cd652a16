/*
 * Animator callback that clears ExhibitionDetailActivity's touchHandled flag when its animation
 * ends, so swipes are handled again only after the title bar has finished moving.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the title bar is back in place, the next swipe may move it again.
 */
class DetailAnimatorEndListener extends AnimatorListenerAdapter {
    final ExhibitionDetailActivity activity;

    DetailAnimatorEndListener(ExhibitionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.touchHandled = false;
    }
}
