/*
 * Supplies MyCommentActivity's ViewPager with a new comment fragment for each CommentType in the
 * given list. getCount follows the list size and is zero for a null list.
 */
package com.ixlelor.artgoer.business.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class MyCommentPagerAdapter extends FragmentStatePagerAdapter {
    final MyCommentActivity activity;
    private List<CommentType> types;
    private ViewPager pager;

    /**
     * The raw types list is kept by reference as a List<CommentType>.
     */
    public MyCommentPagerAdapter(MyCommentActivity activity, FragmentManager fm, List types, ViewPager container) {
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
        return types == null ? 0 : types.size();
    }

    @Override
    public Fragment getItem(int position) {

        // article gives ImageCommentsFragment and special gives UserCommentListFragment. Any other
        // value, including work, gives UserCommentsFragment.
        return (types.get(position) == CommentType.article) ? (new ImageCommentsFragment()) :
                ((types.get(position) == CommentType.special) ? (new UserCommentListFragment()) :
                        (new UserCommentsFragment()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }
}
