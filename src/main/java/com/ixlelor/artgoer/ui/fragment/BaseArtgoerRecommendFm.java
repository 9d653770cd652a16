/*
 * Slides the title bar up and the bottom tab view down out of sight when the user swipes up on the
 * first main tab, and slides them back on a swipe down. initListener registers a listener with
 * MainActivity so each dispatched touch event reaches dispathTouchEvent, which only tracks finger
 * position and returns false. The hide and show animator sets share mIsAnim, mIsTitleHide, lastX
 * and lastY with the base class, and starting one cancels a running opposite one.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.BaseDisplayFm;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

import java.util.ArrayList;

/**
 * 首页滑动动画详情
 */
public class BaseArtgoerRecommendFm extends BaseDisplayFm {
	/**
	 * Starting either set cancels the other if it is running, so the bars are not driven in two
	 * directions at once.
	 */
	AnimatorSet hideAnimatorSet, backAnimatorSet;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_artgoer_recommend, null, false);
		initTitleBar();
		initListener();
		return view;
	}

	public void initTitleBar() {
		mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
		mTitleBar.setTitle(null);
		mTitleBar.setBackgroundColor(Color.TRANSPARENT);
		mTitleBar.getBackButton().setBackgroundColor(Color.TRANSPARENT);
		mTitleBar.getRightTitleButton().setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Calls the base class's startAnimOut, then brings the bars back to their shown position.
	 */
	public void onTouchEvent() {
		try {
			startAnimOut();
			animateBack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 重置头尾动画
	 */
	private void animateBack() {
		try {
			if (hideAnimatorSet != null && hideAnimatorSet.isRunning())
				hideAnimatorSet.cancel();
	
			if (backAnimatorSet != null && backAnimatorSet.isRunning())
				return;
	
			if (mTitleBar != null && tab_view != null) {
				// Target offsets of 0 return both bars to their laid-out position.
				backAnimatorSet = createAnimatorSet(0.0f, 0.0f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置动画
	 */
	private AnimatorSet createAnimatorSet(float translateY,
			float translateYFoot) {
		// Both animators start from the views' current translationY, so a set that interrupts
		// another continues from where it stopped instead of jumping.
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator animatorHeader = ObjectAnimator.ofFloat(mTitleBar,
				"translationY", mTitleBar.getTranslationY(), translateY);
		ObjectAnimator animatorFoot = ObjectAnimator.ofFloat(tab_view,
				"translationY", tab_view.getTranslationY(), translateYFoot);
		ArrayList<Animator> animatorList = new ArrayList<Animator>();
		animatorList.add(animatorHeader);
		animatorList.add(animatorFoot);
		animatorSet.setDuration(titleduration);
		animatorSet.playTogether(animatorList);
		animatorSet.start();
		// Only onAnimationEnd acts: clearing mIsAnim lets dispathTouchEvent track gestures again.
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mIsAnim = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		return animatorSet;
	}

	/**
	 * 初始化滑动监听
	 */
	private void initListener() {
		myOnTouchListener = new MainActivity.MyOnTouchListener() {
			@Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				return dispathTouchEvent(ev);
			}
		};
		((MainActivity)getActivity()).registerMyOnTouchListener(myOnTouchListener);
	}

	private boolean dispathTouchEvent(MotionEvent event) {
		try {
			// 动画隐藏过程中不做拦截
			if ((mIsAnim) || (MainActivity.currentIndex != 0)) {
				return false;
			}

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 手指按下时的y坐标检测
					lastY = event.getY();
					lastX = event.getX();
					break;
				case MotionEvent.ACTION_MOVE:
					float y = event.getY();
					float x = event.getX();
					// A swipe counts only when it is mostly vertical: horizontal movement below
					// minmOffset and vertical above it. Upward movement hides visible bars,
					// downward movement shows hidden ones.
					float offsetY = Math.abs(y - lastY);
					float offsetX = Math.abs(x - lastX);

					boolean down = y > lastY ? true : false;
					lastY = y;
					lastX = x;
					isUp = offsetX < minmOffset && offsetY > minmOffset && mIsTitleHide == false && down == false;
					isDown = offsetX < minmOffset && offsetY > minmOffset && mIsTitleHide == true && down == true;
					// Moves whose finger position is within the title bar's height from the top
					// are ignored.
					if (isUp && lastY > mTitleBar.getHeight()) {
						animateHide();
					} else if (isDown && lastY > mTitleBar.getHeight()) {
						animateBack();
					} else {
						break;
					}
					// The hidden flag flips only when a hide or show was started; the break above
					// skips this otherwise.
					mIsTitleHide = mIsTitleHide == true ? false : true;
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 隐藏头尾动画
	 */
	private void animateHide() {
		try {
			if (backAnimatorSet != null && backAnimatorSet.isRunning())
				backAnimatorSet.cancel();

			if (hideAnimatorSet != null && hideAnimatorSet.isRunning())
				return;

			if (mTitleBar != null && tab_view != null) {
				// The header moves up by its own height and the tab view down by its height, e.g.
				// a 120px title bar goes to -120 and a 150px tab view to 150.
				hideAnimatorSet = createAnimatorSet(-mTitleBar.getHeight(),
						tab_view.getHeight());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
