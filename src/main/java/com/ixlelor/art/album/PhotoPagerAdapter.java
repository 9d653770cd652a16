/*
 * Serves a list of page views to a ViewPager, with each view standing as its own page key.
 */
package com.ixlelor.art.album;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The selected pictures' pages; a null list has no pages.
 */
class PhotoPagerAdapter extends PagerAdapter {
    final PhotoActivity activity;
    ArrayList<View> views;

    PhotoPagerAdapter(PhotoActivity activity, ArrayList<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so the pager stays empty rather than failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as its key, so identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view is added and returned, so a view can sit in only one container at a time.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only takes the view out of the container; it stays in the list for later use.
        container.removeView((View) object);
    }

    /** A deleted page is gone: every page is placed again. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
