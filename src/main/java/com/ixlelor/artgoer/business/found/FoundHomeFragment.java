/*
 * Builds the header of the found home page. onCreateView inflates the root list layout and a
 * separate header layout, then initViews looks up every section of that header. The sections are
 * filled later: showBanner loads up to nine ads into the slider and sizes it, showTags splits tags
 * into pages of six in a view pager with a circle indicator, and showRecommendUsers adds one row
 * per recommended user. Each TagGridAdapter gets this fragment as its ViewFactory, so grid cells
 * are built through createView. Slider auto-cycling starts in onResume and stops in onStop.
 */
package com.ixlelor.artgoer.business.found;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.TagGridAdapter;
import com.ixlelor.artgoer.adapter.ViewListPagerAdapter;
import com.ixlelor.artgoer.business.viewhelper.LabelViewHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.common.MutipleTouchViewPager;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.core.intf.ViewFactory;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.data.LableVoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.TopicExtra;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * 发现界面的首页
 */
public class FoundHomeFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener, ViewFactory {

    /**
     * Holds one inflated grid view per page of six tags. It is null until onCreateView runs, so
     * showTags and initNavigator depend on the view having been created first.
     */
    private ArrayList<View> gridViews = null;
    /**
     * Rebuilt on every showTags call around the current gridViews.
     */
    protected ViewListPagerAdapter gridAdapter;

    private Handler handler = new FoundHandler(this);

    /**
     * The list from the last non-empty showBanner call. onSliderClick indexes into it with each
     * slider's stored position, so it has to match the sliders currently shown.
     */
    protected List<AdvListModel> advList;
    /**
     * banner控件
     */
    protected SliderLayout sliderLayout;
    /**
     * Inflated separately from rootView. Every lookup in initViews, and the custom indicator
     * lookup in showBanner, searches this header rather than rootView.
     */
    protected View headerView;
    /**
     * banner的父控件
     */
    protected LinearLayout bannerLineLayout;
    /**
     * 标签布局,整个的
     */
    protected LinearLayout tagLineLayout;

    /**
     * 添加和推荐用户的外层布局
     */
    protected LinearLayout haveRecommendUserLayout;
    protected LinearLayout addLineLayout;

    /**
     * 推荐用户模块父布局
     */
    protected LinearLayout recommendUserLayout;

    /**
     * 标签--用于显示推荐标签
     */
    protected MutipleTouchViewPager viewPager;
    //标签索引
    protected MagicIndicator magicIndicator;

    protected LinearLayout showBgLayout;
    /**
     * 更多话题
     */
    protected View moreTopicLayout;

    /**
     * banner的布局
     */
    protected RelativeLayout bannerLayout;

    /**
     * Needs headerView to be inflated already; onCreateView calls it right after inflating the
     * header.
     */
    private void initViews() {
        tagLineLayout = (LinearLayout) headerView.findViewById(R.id.line_tag);
        viewPager = (MutipleTouchViewPager) headerView.findViewById(R.id.viewpage);
        magicIndicator = (MagicIndicator) headerView.findViewById(R.id.magic_indicator);
        sliderLayout = (SliderLayout) headerView.findViewById(R.id.slider);
        showBgLayout = (LinearLayout) headerView.findViewById(R.id.show_bg);
        haveRecommendUserLayout = (LinearLayout) headerView.findViewById(R.id.have_recommend_user);
        recommendUserLayout = (LinearLayout) headerView.findViewById(R.id.recommend_user);
        bannerLineLayout = (LinearLayout) headerView.findViewById(R.id.line_banner);
        bannerLayout = (RelativeLayout) headerView.findViewById(R.id.banner_layout);
        addLineLayout = (LinearLayout) headerView.findViewById(R.id.line_add);
        moreTopicLayout = headerView.findViewById(R.id.lay_more_topic);

        moreTopicLayout.setOnClickListener(new MoreTopicClickListener(this));
    }


    /**
     * 展示推荐用户
     */
    protected void showRecommendUsers(final List<UserModel> users) {
        recommendUserLayout.removeAllViews();
        for (int i = 0; i < users.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_user_recommend, null);
            CircleImageView2 imageview = (CircleImageView2) view.findViewById(R.id.index_list_image);
            ImageView imageviewTag = (ImageView) view.findViewById(R.id.image_tag);
            final TextView attentButton = (TextView) view.findViewById(R.id.btn_attention);
            // The follow button's first look comes from the user's isWatch flag, using the same
            // states as setAttentionState.
            setAttentionState(users.get(i).isWatch(), attentButton);
            imageviewTag.setVisibility(View.VISIBLE);

            // The badge appears only when verifySrc is 2 and verifyStatus is 1. Any other pair
            // hides the tag image entirely.
            if (users.get(i).getVerifySrc() == 2 && users.get(i).getVerifyStatus() == 1) {
                imageviewTag.setImageResource(R.drawable.authentication_head_small);
            } else {
                imageviewTag.setVisibility(View.GONE);
            }
            LinearLayout userLayout = (LinearLayout) view.findViewById(R.id.item_sort);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvAttentNum = (TextView) view.findViewById(R.id.tv_attent_num);
            final UserModel user = users.get(i);

            // The listener gets the watch-count text view and the button itself, so the follow
            // request's handler can change both on this row.
            attentButton.setOnClickListener(new FollowClickListener(this, user, tvAttentNum, attentButton));

            final int position = i;
            // The listener gets the whole list plus the index and only reads the user at that
            // index when the row is tapped.
            view.setOnClickListener(new UserItemClickListener(this, users, position));
            ImageLoader.getInstance().displayImage(users.get(i).getHeadPic(), imageview, ArtGoerApplication.getRgbDisplayOptions(), null);
            tvName.setText(users.get(i).getUserName());
            // Appending "" makes the count a String. Passing the int on its own to setText would
            // be taken as a string resource id.
            tvAttentNum.setText(users.get(i).getWatchNum() + "");

            recommendUserLayout.addView(view);
        }
    }

    /**
     * 展示轮播
     *
     * @param advlist 广告列表
     * @param isHead  是否是顶部轮播，顶部轮播需要设置可以轮播
     */
    protected void showBanner(List<AdvListModel> advlist, boolean isHead) {
        // A null or empty list collapses the slider to zero height and returns at once. advList
        // and the sliders already shown are left untouched.
        if (advlist == null || advlist.size() == 0) {
            ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
            params.height = 0;
            sliderLayout.setLayoutParams(params);
            return;
        }
        advList = advlist;
        // The old sliders are removed so a new list replaces them rather than being added to them.
        sliderLayout.removeAllSliders();
        bannerLineLayout.setVisibility(View.VISIBLE);
        int size;
        // At most nine sliders are built. For example, 12 ads produce sliders 0 to 8, and ads 9 to
        // 11 are not shown.
        if (advlist.size() > 9) {
            size = 9;
        } else {
            size = advlist.size();
        }
        for (int i = 0; i < size; i++) {
            TextSliderView textSliderView = new TextSliderView(activity);
            // A fixed query suffix is appended to each advPic URL, and every slider reports clicks
            // to this fragment's onSliderClick.
            textSliderView.description(advlist.get(i).advDesc)
                    .image(advlist.get(i).advPic + "?imageView2/5/w/750/h/450")
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);
            // The slider's index i is stored under "extra". onSliderClick reads it back to find
            // the matching entry in advList.
            Bundle bundle = new Bundle();
            textSliderView.bundle(bundle);
            textSliderView.getBundle()
                    .putInt("extra", i);
            sliderLayout.addSlider(textSliderView);
        }
        // Only the top banner gets the default transformer, the bottom-centre indicator, the
        // custom indicator from headerView and the selected and unselected point drawables.
        if (isHead) {
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderLayout.setCustomIndicator((PagerIndicator) headerView.findViewById(R.id.custom_indicator));
            sliderLayout.getPagerIndicator()
                    .setIndicatorStyleResource(R.drawable.selected_point, R.drawable.selectedun_point);
        }

        if (size == 0) {
            ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
            params.height = 0;
            sliderLayout.setLayoutParams(params);
        } else {
            // The top banner also restarts at the first slide and sets its slider duration to
            // 8000.
            if (isHead) {
                sliderLayout.setCurrentPosition(0);
                sliderLayout.setDuration(8000);
            }
            ViewGroup.LayoutParams params = sliderLayout.getLayoutParams();
            // The height is half the screen width in integer math; for example, a 1080-pixel-wide
            // screen gives 540.
            params.height = DisplayUtil.getScreenWidth(activity) * 1 / 2;
            sliderLayout.setLayoutParams(params);
        }
    }

    /**
     * Not watched gets the btn_attention_no background with black text, and watched gets
     * btn_attention_yes with white text. The text is emptied in both cases.
     */
    public void setAttentionState(boolean isAttent, TextView v) {
        if (!isAttent) {
            v.setBackgroundResource(R.drawable.btn_attention_no);
            v.setText("");
            v.setTextColor(Color.BLACK);
        } else if (isAttent) {
            v.setText("");
            v.setBackgroundResource(R.drawable.btn_attention_yes);
            v.setTextColor(Color.WHITE);
        }

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, Object data) {
        LabelViewHolder labelViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_tag_image, null, false);
            labelViewHolder = new LabelViewHolder(activity, convertView);
            convertView.setTag(labelViewHolder);
        } else {
            labelViewHolder = (LabelViewHolder) convertView.getTag();
        }
        labelViewHolder.bindLabel((LableVoModel) data);
        return convertView;
    }

    /**
     * 展示标签
     */
    protected void showTags(final List<LableVoModel> tags) {
        // A null or empty list hides the whole tag section and returns, leaving the previous pager
        // pages in place.
        if (tags == null || tags.size() == 0) {
            tagLineLayout.setVisibility(View.GONE);
            return;
        }
        tagLineLayout.setVisibility(View.VISIBLE);
        // Clearing first stops repeated calls from piling up pages.
        gridViews.clear();
        for (int i = 0; i < tags.size(); i++) {
            // One grid is inflated each time a new group of six starts. For example, 14 tags hit i
            // = 0, 6 and 12, giving 3 grids.
            if (i % 6 == 0) {
                View gridView = LayoutInflater.from(activity).inflate(R.layout.item_gridview, null);
                gridViews.add(gridView);
            }
        }
        for (int i = 0; i < gridViews.size(); i++) {
            NoScrollGridView gv = (NoScrollGridView) gridViews.get(i).findViewById(R.id.gridView);
            int size = tags.size();
            int stair = 6;
            List<LableVoModel> temp = null;
            // Every page but the last takes exactly six tags, and the last takes the rest. For 14
            // tags that gives [0,6), [6,12) and [12,14). subList returns views backed by tags, so
            // the caller's list should not be changed structurally afterwards.
            if (gridViews.size() > (i + 1)) {
                temp = tags.subList(i * stair, stair * (i + 1));
            } else {
                temp = tags.subList(i * stair, size);
            }
            gv.setAdapter(new TagGridAdapter(activity, temp, this));
        }
        gridAdapter = new ViewListPagerAdapter(gridViews);
        viewPager.setAdapter(gridAdapter);
        // The navigator is rebuilt after the pages, so its circle count matches the new gridViews
        // size.
        initNavigator();

    }

    /**
     * 初始化标签索引
     */
    protected void initNavigator() {
        CircleNavigator mCircleNavigator = new CircleNavigator(activity);

        mCircleNavigator.setFollowTouch(false);
        mCircleNavigator.setCircleCount(gridViews.size());
        mCircleNavigator.setCircleColor(activity.getResources().getColor(R.color.tv_cbcbcb_gray));
        mCircleNavigator.setCircleClickListener(new CircleClickListener(this));
        magicIndicator.setNavigator(mCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        gridViews = new ArrayList<>();
        headerView = inflater.inflate(R.layout.item_found_image, null, false);
        initViews();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling restarts every time the fragment resumes. It pairs with stopAutoCycle in
        // onStop.
        if (sliderLayout != null) {
            sliderLayout.startAutoCycle();
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        try {
            int a = slider.getBundle()
                    .getInt("extra");
            AnalyticsUtil.onEventByResIds(activity, R.string.um4_2_0_baidu_click_13, R.string.um4_2_0_baidu_click_13_str);
            //0--话题组，1话题，3活动，4图文
            if (advList.get(a).advType.equals("0")) {
                ActivityNavigator.openTopicGroupHomeDefault(activity, Integer.valueOf(advList.get(a).bussinessId));
            } else if (advList.get(a).advType.equals("2")) {
                ActivityNavigator.openTopicGroupHome(activity, Integer.valueOf(advList.get(a).bussinessId), advList.get(a).id);
            } else if (advList.get(a).advType.equals("1")) {
                ActivityNavigator.openHuatiHome(activity, Integer.valueOf(advList.get(a).bussinessId), 0, advList.get(a).id);
            } else if (advList.get(a).advType.equals("3")) {
                TopicExtra extra = new TopicExtra();
                extra.id = Integer.valueOf(advList.get(a).bussinessId);
                extra.needSearch = true;
                ActivityNavigator.openHuoDong(activity, extra);
            } else if (advList.get(a).advType.equals("4")) {
                ActivityNavigator.openRichText(activity, Integer.valueOf(advList.get(a).bussinessId), null, "", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Stops the slider cycling while the fragment is not visible.
        super.onStop();
        if (sliderLayout!=null){
            sliderLayout.stopAutoCycle();
        }
    }
}
