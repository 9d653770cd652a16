/*
 * Draws the load-more footer for a pull-to-refresh list, with a shark and two fish animated across
 * the screen while loading. init inflates the footer layout and measures the screen width, and
 * onRefreshing moves the footer into STATE_LOADING and builds and starts the animations. The two
 * animator sets chain each other through their end listeners, so the shark swims back and forth
 * for as long as mState stays STATE_LOADING. onReset and onNoMoreData leave the loading state, and
 * the next finished leg then resets the shark and drops the animation objects.
 */
package com.handmark.pulltorefresh.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.frame.IdResources;
import com.ixlelor.frame.LayoutResources;

/**
 * mState is read by the animation end listeners to decide whether to run another leg, so every
 * state change here also decides when the loop stops.
 */
public class FooterLoadingLayout extends LoadingLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_LOADING = 2;
	ImageView mShark;
	ImageView mFish;
	ImageView mFish2;
	int mState;
	private FrameLayout footerLayout;
	private TextView text_more;
	private boolean isLoadPull = false;

	
	private Context mContext;


	private View mContentView;
    private int widthPix;
	/**
	 * Both constructors run init, which casts the context to Activity to read the screen width, so
	 * a non-Activity context throws ClassCastException.
	 */
	public FooterLoadingLayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FooterLoadingLayout(Context context) {
		super(context);
		init(context);
	}
	 AnimatorSet animatorSet;
	 AnimatorSet animatorSet2;
	 Animation translateAnimation11;
	 Animation translateAnimation1;
	 Animation translateAnimation2;
	 /**
	  * Starts the loop. Each animator set gets a listener that, on end, starts the other set plus
	  * the matching fish arc while loading, giving an out-then-back cycle.
	  */
	 @SuppressLint("NewApi")
	private void addAnimation(){
		// The shark animations change rotationY and use Animator classes, so this branch needs API
		// 11 and every object made by initAnimal.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 11 && animatorSet != null && mFish != null
				&& translateAnimation1 != null && mShark != null && animatorSet2 != null
				&& translateAnimation2 != null) {
			animatorSet.start();
			mFish.startAnimation(translateAnimation1);
			animatorSet.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					try {
						// Once loading has ended, the next leg to finish restores the shark's
						// facing, cancels both arcs and nulls the objects, so onRefreshing must
						// run initAnimal again before restarting.
						if (mState == STATE_LOADING || mShark == null) {
							animatorSet2.start();
							mFish2.startAnimation(translateAnimation2);
						} else {
							mShark.setRotationY(0);
							translateAnimation1.cancel();
							translateAnimation2.cancel();
							animatorSet=null;
							animatorSet2=null;
							translateAnimation1=null;
							translateAnimation2=null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
			animatorSet2.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					try {
						if (mState == STATE_LOADING
								|| mShark == null) {
							animatorSet.start();
							mFish.startAnimation(translateAnimation1);
						} else {
							mShark.setRotationY(0);
							translateAnimation1.cancel();
							translateAnimation2.cancel();
							animatorSet=null;
							animatorSet2=null;
							translateAnimation1=null;
							translateAnimation2=null;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
		} 
		else if (translateAnimation11 != null) {
			mShark.setAnimation(translateAnimation11);
			mFish.startAnimation(translateAnimation1);
			translateAnimation11.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					mShark.startAnimation(translateAnimation11);
					mFish.startAnimation(translateAnimation1);
				}
			});
		}
	}
	
	@SuppressLint("NewApi")
	private void init(Context context) {
		mContext = context;
		footerLayout = ((FrameLayout) LayoutInflater.from(mContext).inflate(
				LayoutResources.xlistview_footer, null));
		addView(this.footerLayout);
		this.footerLayout
				.setLayoutParams(new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		this.mContentView = this.footerLayout
				.findViewById(IdResources.xlistview_id_footer);
		this.mShark = ((ImageView) this.footerLayout
				.findViewById(IdResources.xlistview_id_shark));
		this.mFish = ((ImageView) this.footerLayout
				.findViewById(IdResources.xlistview_id_fish));
		this.mFish2 = ((ImageView) this.footerLayout
				.findViewById(IdResources.xlistview_id_fish2));
		this.text_more = ((TextView) this.footerLayout
				.findViewById(IdResources.text_more));
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Stored in pixels and used by initAnimal as the unit for every animation position.
		widthPix = metric.widthPixels;
		
	}
	/**
	 * Positions are fractions of the screen width. With widthPix 1080 the shark moves from 108 to
	 * 864 and back, and the fish arcs from 270 to 702 and back.
	 */
	@SuppressLint("NewApi")
	private void initAnimal(){
		animatorSet = new AnimatorSet();
		animatorSet2 = new AnimatorSet();
		float[] moves = { widthPix * 0.1f, widthPix * 0.80f };
		ObjectAnimator moveout = ObjectAnimator.ofFloat(mShark,
				"translationX", moves);
		moveout.setDuration(1250);
		ObjectAnimator rotateout = ObjectAnimator.ofFloat(mShark,
				"rotationY", new float[] { 0, 180f });
		// A 1 ms turn flips the shark to face the way it will swim next. It is sequenced with
		// before(), so it runs only after the 1250 ms move ends.
		rotateout.setDuration(1);


		float[] moveback = { widthPix * 0.80f, widthPix * 0.1f };
		ObjectAnimator moveback1 = ObjectAnimator.ofFloat(mShark,
				"translationX", moveback);
		moveback1.setDuration(1250);
		ObjectAnimator rotateback = ObjectAnimator.ofFloat(mShark,
				"rotationY", new float[] { 180f, 0 });
		rotateback.setDuration(1);


		animatorSet.play(moveout).before(rotateout);
		animatorSet2.play(moveback1).before(rotateback);
		translateAnimation1 = new ArcTranslateAnimation(widthPix * 0.25f,
				widthPix * 0.65f, 0, 0);
		translateAnimation1.setDuration(750);
		translateAnimation2 = new ArcTranslateAnimation(widthPix * 0.65f,
				widthPix * 0.25f, 0, 0);
		translateAnimation2.setDuration(750);
	
	}
	protected View createLoadingView(Context context,
			AttributeSet attrs) {
		return LayoutInflater.from(context).inflate(LayoutResources.xlistview_footer, null);
	}

	/**
	 * Uses the laid-out footer height when the content view is found, else 40 dp, for example 80
	 * px at density 2.0. Before layout the found view can report 0.
	 */
	public int getContentSize() {
		View footerView = findViewById(IdResources.xlistview_id_footer);
		if (footerView != null)
			return footerView.getHeight();
		return (int) (40.0F * getResources().getDisplayMetrics().density);
	}

	/**
	 * Hides the loading content and shows the more label only when isShowMore is set. The state is
	 * set to normal, so a running loop ends after its current leg.
	 */
	public void onNoMoreData() {
		mState = STATE_NORMAL;
		mContentView.setVisibility(View.GONE);
		if (isShowMore){
		    if(!isLoadPull)
			text_more.setVisibility(View.VISIBLE);
		else
			text_more.setVisibility(View.VISIBLE);
		}
		else
			text_more.setVisibility(View.GONE);
	}
	


	protected void onPullToRefresh() {
		System.out.println("刷新中onPullToRefresh:" );

	}

	protected void onRefreshing() {
		System.out.println("刷新中onRefreshing:" );
		text_more.setVisibility(View.GONE);
		// A repeat call while already loading only restores visibility, so a second set of
		// listeners and animators is never started on top of the running one.
		if(mState==STATE_LOADING){
			mContentView.setVisibility(View.VISIBLE);
			text_more.setVisibility(View.GONE);
		}	
		else{
			mState = STATE_LOADING;
			mContentView.setVisibility(View.VISIBLE);
			text_more.setVisibility(View.GONE);
			initAnimal();
			addAnimation();
		}

	}

	protected void onReleaseToRefresh() {
		System.out.println("刷新中onReleaseToRefresh:" );

	}

	/**
	 * The content is made INVISIBLE, not GONE, so the footer keeps its height for getContentSize.
	 */
	protected void onReset() {
		System.out.println("onReset" );
		mState = STATE_NORMAL;
		text_more.setVisibility(View.GONE);
		mContentView.setVisibility(View.INVISIBLE);
		
	}

	protected void onStateChanged(ILoadingLayout.State curState,
			ILoadingLayout.State oldState) {
		super.onStateChanged(curState, oldState);
	}

	public void setFooterBackgroundColor(int color) {
		if (this.footerLayout != null)
			this.footerLayout.setBackgroundColor(color);
	}

	public void setHanderBackgroundColor(int color) {
	}

	public void setLastUpdatedLabel(CharSequence label) {
	}

	public void setLoadPull(boolean isLoadPull) {
		this.isLoadPull = isLoadPull;
	}
	
}
