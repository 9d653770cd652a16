/*
 * Hosts a two-page pager with exhibitions first and organisations second, plus a radio tab, a back
 * button, and a class button that opens a city filter popup. onCreateView inflates the layout and
 * then runs initViews, initTabListeners and initPager in that order, because each later step uses
 * views that an earlier step found. Tab clicks and page swipes both keep the checked tab and the
 * class button's visibility in step with the current page. Bundles given to handleBundle are
 * passed on to whatever BundleListener a page registered through ExhibitionHostCallback.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.CustomViewPager;
import com.ixlelor.artgoer.core.intf.BundleListener;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.ui.popwindow.CityFilterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 展览机构
 */
public class ExhibitionOrganFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private RadioButton exhibitionTab;
    private RadioButton organTab;
    private View backButton;
    View classButton;
    private ExhibitionPagerAdapter pagerAdapter;
    CustomViewPager viewPager;
    private List<ExhibitionType> typeList;
    /**
     * Shared with ExhibitionFilterClickListener, which binds it to this fragment again before each
     * showing.
     */
    CityFilterDialog filterPopup;

    /**
     * Set through ExhibitionHostCallback. While it is null, handleBundle forwards nothing.
     */
    BundleListener hostCallback;

    /**
     * Created at the end of initPager, so it is null until onCreateView has run.
     */
    HostCallback callback;

    private void initViews() {
        exhibitionTab = (RadioButton) rootView.findViewById(R.id.radio_exibition);
        organTab = (RadioButton) rootView.findViewById(R.id.radio_organ);
        classButton = rootView.findViewById(R.id.btn_class);

        backButton = rootView.findViewById(R.id.btn_back);

        // initFilter sets a listener on classButton, so it must run after the lookup above.
        initFilter();

        backButton.setOnClickListener(new ExhibitionBackClickListener(this));
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
        // A limit of 3 is more than the two pages, so both pages stay attached while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(3);

        filterPopup = CityFilterDialog.create(activity);
        filterPopup.setFragment(this);
    }

    private void initFilter() {
        View.OnClickListener filterListener = new ExhibitionFilterClickListener(this);
        filterPopup = CityFilterDialog.create(activity);
        filterPopup.setFragment(this);
        classButton.setOnClickListener(filterListener);
    }

    private void initTabListeners() {
        exhibitionTab.setOnClickListener(new ExhibitionTabClickListener(this));
        organTab.setOnClickListener(new OrganTabClickListener(this));
    }

    private void initPager() {
        // The order of this list sets the page indices: 0 is exhibitions and 1 is organisations.
        // These match the indices the tab listeners pass to setCurrentItem.
        typeList = new ArrayList<ExhibitionType>();
        typeList.add(ExhibitionType.exibition);
        typeList.add(ExhibitionType.organ);

        pagerAdapter = new ExhibitionPagerAdapter(this, activity
                .getSupportFragmentManager(), typeList,
                viewPager);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);

        callback = new ExhibitionHostCallback(this);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // The base handling runs first, and then the same bundle goes to the registered listener,
        // if there is one.
        super.handleBundle(bundle);

        if (hostCallback != null) {
            hostCallback.onBundleReady(bundle);
        }
    }

    /**
     * Reads the "exibtion_type" extra from the host activity's intent and returns 0 when the extra
     * is absent.
     */
    protected int getExhibitionType() {
        return activity.getIntent().getIntExtra(
                "exibtion_type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_exitbtion_organ, container,
                false);

        initViews();
        initTabListeners();
        initPager();

        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Maps the selected index back through typeList. The class button shows only on the
        // exhibition page, and selecting the organ page also logs an analytics event.
        if (typeList.get(index) == ExhibitionType.exibition) {
            exhibitionTab.setChecked(true);
            classButton.setVisibility(View.VISIBLE);
        } else if (typeList.get(index) == ExhibitionType.organ) {
            AnalyticsUtil.onEventByResId(
                    activity,
                    R.string.um3_4_0_baidu_click_29);
            organTab.setChecked(true);
            classButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
