/*
 * When the empty-view fade ends, clears the activity's empty layout and hides it; alpha goes back
 * to 1 so the layout is visible the next time it is shown.
 */
package com.ixlelor.artgoer.common;

import android.animation.Animator;
import android.view.View;

class HideViewAnimatorListener implements Animator.AnimatorListener{
	BaseArtActivity activity;
	HideViewAnimatorListener(BaseArtActivity activity){
		this.activity=activity;
	}
	@Override
	public void onAnimationCancel(Animator animation) {
		
	}
	@Override
	public void onAnimationEnd(Animator animation) {
		//隐藏layout
		activity.emptyLayout.removeAllViews();
		//隐藏整个空视图层
		activity.emptyLayout.setVisibility(View.GONE);
		activity.emptyLayout.setAlpha(1);
	}
	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}
	@Override
	public void onAnimationStart(Animator animation) {
		
	}
}
