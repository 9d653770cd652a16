/*
 * Supplies the shared base for exhibition list screens: it inflates the fm_display layout, finds
 * the pull-to-refresh list and sets up empty data lists, then leaves subclasses to fill them.
 * Banner clicks read an index from the slider's bundle, look up the matching TopicVoModel in
 * topicVoModels and open a screen chosen by its topicType. startAnimOut slides the list up by
 * currentHight. The isAnimationRunning flag lets only one slide run at a time, and it is reopened
 * when the animation ends.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.ArtCountTypeAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.HuoDongActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseDisplayFm extends ArtGoerCommonFragment implements BaseSliderView.OnSliderClickListener, OnDismissCallback {

    protected PullToRefreshListView mPullRefreshListView;
    protected ArtCountTypeAdapter mAdapter;
    protected ArtAdapter mHotAdapter;
    protected ListView mListView;
    protected List<Object> displayModels;
    protected List<ExhibitCityVoModel> itemHotCitydate;
    protected List<TopicVoModel> topicVoModels;
    protected View viewDisplay, viewDisplay1, viewHotDisplay;
    protected RelativeLayout tab_view;
    protected Context context;
    protected MainActivity.MyOnTouchListener myOnTouchListener;

    protected ImageView mTitleImage;

    /**
     * Paging state starts at page 1 of an unknown total, ten items per page; this class never
     * reads these counters.
     */
    protected int currentPage = 1;
    protected int totalPage = 0;
    protected int pageNum = 10;
    /**
     * Pixels the list slides up in translateAnimalOut; at 0 the slide moves nothing.
     */
    protected int currentHight = 0;


    /**
     * True means a new slide-out may start; it is false while one is playing.
     */
    protected Boolean isAnimationRunning = true;
    protected Integer titleduration = 300;
    protected boolean mIsTitleHide = false;
    protected boolean mIsAnim = false;

    protected float lastX = 0.0f;
    protected float lastY = 0.0f;
    protected boolean isDown = false;
    protected boolean isUp = false;
    /**
     * Filled in onCreateView with the device's scaled touch slop, in pixels.
     */
    protected int minmOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.fm_display, container, false);
        // The lists are rebuilt on every view creation, so after a recreate onSliderClick finds
        // nothing until a subclass refills topicVoModels.
        displayModels = new ArrayList<Object>();
        itemHotCitydate = new ArrayList<ExhibitCityVoModel>();
        topicVoModels = new ArrayList<TopicVoModel>();
        // Must follow the inflate, because findViews reads view; subclasses can override it to
        // find more views.
        findViews();

        ViewConfiguration configuration = ViewConfiguration.get(context);
        minmOffset = configuration.getScaledTouchSlop();
        return view;
    }

    protected void findViews() {
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
    }

    public String getStringById(int strid) {
        return mFragmentActivity.getString(strid);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The slider's bundle must carry "extra" as an index into topicVoModels; an index out of
        // range throws IndexOutOfBoundsException.
        int position = slider.getBundle().getInt("extra");
        TopicVoModel model = topicVoModels.get(position);
        // A topicType other than 1, 2 or 3 does nothing.
        switch (model.topicType) {
            case 1: // 展览
                MobclickAgent.onEvent(context, getStringById(R.string.um_action_banner));
                ArtActivitesManager.toDisplayDetail(mFragmentActivity, model.businessId, "");
                break;
            case 2:
                MobclickAgent.onEvent(context, getStringById(R.string.um_search_talent_institutions));
                ArtActivitesManager.toSpecialExhibit(mFragmentActivity, model.id, model.topicName);
                break;
            case 3:

                // Type 3 opens the activity screen with the whole model packed into its Params.
                toAction(model);
                break;
        }
    }

    private void toAction(TopicVoModel model) {
        HuoDongActivity.Params mParams = new HuoDongActivity.Params();
        mParams.model = model;
        ArtActivitesManager.toHuoDong(mFragmentActivity, mParams);
    }


    public void tab_view(RelativeLayout tab_view) {
        this.tab_view = tab_view;
    }

    @Override
    public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
    }

    /**
     * Inflating with a null root means the item's root layout parameters are not resolved against
     * any parent.
     */
    public View getPupWindowView() {
        return LayoutInflater.from(context).inflate(R.layout.item_hot_category,null);
    }

    protected void startAnimOut() {
        try {
            // Both checks are needed: the flag blocks a second slide while one plays, and nothing
            // runs until a subclass sets mTitleImage.
            if (isAnimationRunning && mTitleImage != null) {
                isAnimationRunning = false;
                mTitleImage.clearAnimation();
                translateAnimalOut();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void translateAnimalOut() {
        try {
            // The slide goes from y 0 to -currentHight; with currentHight 120, for example, the
            // list moves up 120 pixels.
            TranslateAnimation inAnimation = new TranslateAnimation(0, 0, 0, -currentHight);
            inAnimation.setDuration(titleduration);
            // fillAfter keeps the list at its end position until onAnimationEnd clears the
            // animation.
            inAnimation.setFillAfter(true);
            mPullRefreshListView.startAnimation(inAnimation);
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mPullRefreshListView.clearAnimation();
                    // The existing layout parameters are copied so that only the margins change,
                    // and all of them are reset to 0.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPullRefreshListView.getLayoutParams());
                    params.setMargins(0, 0, 0, 0);
                    mPullRefreshListView.setLayoutParams(params);
                    // Reopens the gate so startAnimOut can run again.
                    isAnimationRunning = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
