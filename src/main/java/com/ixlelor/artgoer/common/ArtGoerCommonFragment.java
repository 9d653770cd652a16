/*
 * Base fragment that manages a title bar, a content area and an overlay container that shows a
 * loading spinner, an empty-data message or a custom empty view. configView should run first;
 * showLoading and dataEmpty can instead find the overlay through the view field. The show methods
 * fill the overlay and make it visible, and hideLoading, hideEmptyData and the fade-out helpers
 * clear and hide it. A separate loading dialog is created once and then reused.
 */
package com.ixlelor.artgoer.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

public class ArtGoerCommonFragment extends BaseArtFragment {
    /**
     * Root view searched by showLoading and dataEmpty when configView has not set the empty
     * container, so it must be assigned before those calls.
     */
    protected View view;
    protected BaseTitlebar mTitleBar;
    protected TextView mTitle;
    protected ViewGroup mContentContainer, mEmptyContainer;
    /**
     * Built by the first showLoadIng call that gets a non-null context, then reused.
     */
    protected LoadingDialog loadingDialog = null;
    protected String emptyTitle;



    /**
     * Throws IllegalStateException if the title bar or either container is missing, and sets the
     * title only after all three are found.
     */
    protected void configView(View _view, String _title) {
        mEmptyContainer = (ViewGroup) _view.findViewById(R.id.emptyLayout);
        mContentContainer = (ViewGroup) _view.findViewById(R.id.contentLayout);
        mTitleBar = (BaseTitlebar) _view.findViewById(R.id.title_bar);
        if (mTitleBar == null || mEmptyContainer == null ||
                mContentContainer == null) {
            System.out.println("layout must include ViewGroup with id content & empty");
            throw new IllegalStateException("layout must include ViewGroup with id content & empty");
        }
        mTitleBar.setTitle(_title);
    }

    protected void setTitle(String title){
        mTitleBar.setTitle(title);
    }

    protected void setEmptyTitle(String title){
        emptyTitle = title;
    }
    protected void showLoading() {
        // 0xffffff has a zero alpha byte, so the overlay background is fully transparent.
        showLoading(0xffffff);
    }

    protected void showLoading(int color){
        if(mEmptyContainer == null){
            mEmptyContainer = (ViewGroup) view.findViewById(R.id.emptyLayout);
        }
        // Each call appends a new spinner without clearing the container, so repeated calls stack
        // spinners until hideLoading or a fade-out removes all children.
        LoadingItem loadingItem = (LoadingItem)mFragmentActivity.getLayoutInflater().inflate(R.layout.loading_item, null);
        mEmptyContainer.addView(loadingItem);
        mEmptyContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setBackgroundColor(color);
        // The listener makes the overlay clickable, so it takes taps that would otherwise reach
        // the views underneath.
        mEmptyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //loading block the click

            }
        });
    }
    /**
     * Any exception is printed and swallowed, leaving the overlay as it was at that point.
     */
    protected void dataEmpty() {
        try {
            if(mEmptyContainer == null){
                mEmptyContainer = (ViewGroup) view.findViewById(R.id.emptyLayout);
            }
            mEmptyContainer.removeAllViews();
            TextView tv = new TextView(getActivity());
            tv.setPadding(DisplayUtil.dp2px(getActivity(), 80), DisplayUtil.dp2px(getActivity(), 10)
                    , DisplayUtil.dp2px(getActivity(), 80), DisplayUtil.dp2px(getActivity(), 10));
            // A null or empty emptyTitle selects the built-in fallback text.
            if(emptyTitle != null && !emptyTitle.equals(""))
                tv.setText(emptyTitle);
            else
                tv.setText("暂时没有更多的内容艺术家正在努力的创作中");
            tv.setLineSpacing(DisplayUtil.dp2px(getActivity(), 6), 1f);
            tv.setTextSize(16);
            tv.setTextColor(getResources().getColor(R.color.tab_text_selected));
            tv.setGravity(Gravity.CENTER);
            mEmptyContainer.addView(tv);
            // Replaces the do-nothing listener from showLoading, so taps now go to emptyClick.
            mEmptyContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyClick();
                }
            });
            mEmptyContainer.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void emptyClick() {

    }

    protected  void hideAnimOutLoading(){
        hideAnimOutLoading(400);
    }

    protected void hideLoading() {
        if (mEmptyContainer != null) {
            mEmptyContainer.removeAllViews();
            mEmptyContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Does nothing if the container was never found.
     */
    protected  void hideAnimOutLoading(long duration){
        if (mEmptyContainer != null) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(mEmptyContainer,"alpha",1.0f,0.0f);
            oa.setDuration(duration);
            oa.start();
            Animator.AnimatorListener mListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mEmptyContainer.removeAllViews();
                    mEmptyContainer.setVisibility(View.GONE);
                    // Restores full opacity so a later show call is not left invisible at alpha 0.
                    mEmptyContainer.setAlpha(1.0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };
            oa.addListener(mListener);
        }
    }

    /**
     * Uses the empty container without a null check, so configView must have run; unlike the other
     * show methods it also hides the content area.
     */
    protected  void showEmpty(String tips){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_item , null);
        TextView tvTips = (TextView)view.findViewById(R.id.tvTips);
        tvTips.setText(tips);
        mEmptyContainer.removeAllViews();
        mEmptyContainer.addView(view);
        mEmptyContainer.setVisibility(View.VISIBLE);
        if (mContentContainer != null) {
            mContentContainer.setVisibility(View.GONE);
        }
    }

    protected  void hideEmptyData(){
        if (mEmptyContainer != null) {
            mEmptyContainer.removeAllViews();
            mEmptyContainer.setVisibility(View.GONE);
        }
    }

    public void showLoadIng(Context ctx) {
        try {
            // A null context before the dialog exists means nothing is shown; later contexts are
            // ignored once it is built.
            if (loadingDialog == null && ctx != null)
                loadingDialog = new LoadingDialog.Builder(ctx)
                        .create();
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context argument is unused.
     */
    public void dissMissLoadIng(Context ctx) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    protected Fragment getFragment() {
        return this;
    }

    @Override
    protected void lazyLoad() {
    }
    /**
     * Treats every row as the height of the first visible child: position 3, height 100 and top
     * -40 give 3 * 100 - (-40) = 340. An empty list gives 0.
     */
    public int getScrollY(ListView mListView){
        int scrollY = 0;
        View firstChild = mListView.getChildAt(0);
        if (firstChild != null)
        {
            //             如果第一个children存在的时候，我们便开始进行滑动距离的计算，这里我们采用ListView中Item高度*第一个Visible的Item数量 - 第一个Item的头部高的负数（注：即负-top）
            int firstVisiblePosition = mListView.getFirstVisiblePosition();
            int top = firstChild.getTop();
//             Item的高度
            int itemHeight = firstChild.getHeight();
            scrollY = (firstVisiblePosition * itemHeight) - top;
        }
        return scrollY;
    }
}
