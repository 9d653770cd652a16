/*
 * Supplies MyCollectActivity's ViewPager with one fragment per entry in a list of CollectType
 * values. getCount follows the list size. getItem builds a new fragment for the tab at a position,
 * and FragmentStatePagerAdapter calls it whenever a page needs a fragment it has not kept.
 */
package com.ixlelor.artgoer.business.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.ixlelor.artgoer.common.BaseFragment;

import java.util.List;

/**
 * 我的收藏页面适配器
 */
public class MyCollectPagerAdapter extends FragmentStatePagerAdapter {
    final MyCollectActivity activity;
    private List<CollectType> types;
    private ViewPager pager;

    /**
     * The given list is kept by reference rather than copied.
     */
    public MyCollectPagerAdapter(MyCollectActivity activity, FragmentManager fm, List types, ViewPager container) {
        super(fm);
        this.activity = activity;
        this.types = types;
        this.pager = container;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return types == null ? 0 : types.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each of the seven CollectType values has its own branch, so fragment stays null only for
        // a null element.
        BaseFragment fragment = null;
        if (types.get(position) == CollectType.article) {
            fragment = new FavoriteArticlesFragment();
        } else if (types.get(position) == CollectType.special) {
            fragment = new SpecialListFragment();
        } else if (types.get(position) == CollectType.topic) {
            fragment = new TopicListFragment();
        } else if (types.get(position) == CollectType.picture) {
            fragment = new MyPicturesFragment();
        } else if (types.get(position) == CollectType.work) {
            fragment = new PersonalWorksFragment();
        } else if (types.get(position) == CollectType.display) {
            fragment = new CollectExhibitFragment();
        } else if (types.get(position) == CollectType.goods) {
            fragment = new CollectGoodsFragment();
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }
}
