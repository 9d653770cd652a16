/*
 * Supplies the pages of DesginSelectImageActivity's ViewPager: one ArtWorkListFragment per entry
 * of sortTypes, in list order. FragmentStatePagerAdapter calls getItem only when it has no live
 * fragment for a position. It may drop off-screen fragments and rebuild them later from their
 * saved state and arguments. Each fragment learns its category through a Bundle holding a label, a
 * numeric id string and the goods class read from the activity's intent. A page's content
 * therefore depends on both the tab and the goods class the activity was opened with.
 */
package com.ixlelor.artgoer.business.design;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class DesginImagePagerAdapter extends FragmentStatePagerAdapter {
	final DesginSelectImageActivity activity;
    /**
     * Same list instance the activity checks in onPageSelected, so page index i and tab i refer to
     * the same category.
     */
    private List<DesginHotSort> sortTypes;
    private ViewPager viewPager;

    public DesginImagePagerAdapter(DesginSelectImageActivity activity, FragmentManager fm, List sortTypes, ViewPager viewPager) {
        super(fm);
        this.activity = activity;
        this.sortTypes = sortTypes;
        this.viewPager = viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        if (sortTypes != null) {
            return sortTypes.size();
        } else {
            return 0;
        }
    }

    /**
     * Builds a fresh fragment for position i; for example, i = 2 holds desgin_hot3, giving sortId
     * "3" with its label. An entry matching none of the branches leaves fragment null.
     */
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        if (sortTypes.get(i) == DesginHotSort.desgin_hot1) {
            fragment = new ArtWorkListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sortType", "新潮咖");
            bundle.putString("sortId", "1");
            // Read at page creation, so every page gets the goodsClass extra of the current
            // intent, or 0 when it is absent.
            bundle.putInt("goodsClass", activity.getGoodsClass());
            fragment.setArguments(bundle);
        } else if (sortTypes.get(i) == DesginHotSort.desgin_hot2) {
            fragment = new ArtWorkListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sortType", "童趣卡通");
            bundle.putString("sortId", "2");
            bundle.putInt("goodsClass", activity.getGoodsClass());
            fragment.setArguments(bundle);

        } else if (sortTypes.get(i) == DesginHotSort.desgin_hot3) {
            fragment = new ArtWorkListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sortType", "文艺清新");
            bundle.putString("sortId", "3");
            bundle.putInt("goodsClass", activity.getGoodsClass());
            fragment.setArguments(bundle);

        } else if (sortTypes.get(i) == DesginHotSort.desgin_hot4) {
            fragment = new ArtWorkListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sortType", "中国风");
            bundle.putString("sortId", "4");
            bundle.putInt("goodsClass", activity.getGoodsClass());
            fragment.setArguments(bundle);

        } else if (sortTypes.get(i) == DesginHotSort.desgin_hot5) {
            fragment = new ArtWorkListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sortType", "浪漫梦幻");
            bundle.putString("sortId", "5");
            bundle.putInt("goodsClass", activity.getGoodsClass());
            fragment.setArguments(bundle);

        }else if (sortTypes.get(i) == DesginHotSort.desgin_hot6) {
            fragment = new ArtWorkListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sortType", "其他");
            bundle.putString("sortId", "6");
            bundle.putInt("goodsClass", activity.getGoodsClass());
            fragment.setArguments(bundle);

        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    
}
