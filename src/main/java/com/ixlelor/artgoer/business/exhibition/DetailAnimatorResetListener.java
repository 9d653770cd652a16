/*
 * Animator callback that clears ExhibitionDetailActivity's touchHandled flag once its animation
 * ends, with the same effect as DetailAnimatorEndListener, so the next swipe can start a new move.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the title bar has slid out, the next swipe may move it again.
 */
class DetailAnimatorResetListener extends AnimatorListenerAdapter {
    final ExhibitionDetailActivity activity;

    DetailAnimatorResetListener(ExhibitionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.touchHandled = false;
    }
}
