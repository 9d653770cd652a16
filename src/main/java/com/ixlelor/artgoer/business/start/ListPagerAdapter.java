/*
 * Pages a fixed list of prebuilt views through a ViewPager: the page object for each position is
 * the view itself, added to the container when shown and removed when destroyed. No page state is
 * saved or restored.
 */
package com.ixlelor.artgoer.business.start;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter { 
    //界面列表 
    private List<View> views; 
    public ListPagerAdapter (List<View> views){ 
        this.views = views; 
    } 
    //销毁position位置的界面 
    @Override 
    public void destroyItem(View container, int position, Object object) { 
       ((ViewPager) container).removeView(views.get(position));
    } 
    @Override 
    public void finishUpdate(View container) { } 
    //获得当前界面数 
    @Override 
    public int getCount() { 
        // A null list yields zero pages instead of throwing.
        if (views != null) 
        { 
            return views.size(); 
        } 
        return 0; 
    } 
    //初始化position位置的界面 
    @Override 
    public Object instantiateItem(View container, int position) { 
    	((ViewPager) container).addView(views.get(position), 0);
        // The view doubles as the page key, which is why isViewFromObject can compare by identity.
        return views.get(position);
    } 
    @Override 
    public boolean isViewFromObject(View view, Object object) { 
        return view == object; 
    } 
    @Override 
    public void restoreState(Parcelable state, ClassLoader loader) { 
    } 
    @Override 
    public Parcelable saveState() { 
        // Returning null tells the pager this adapter has no state to keep across recreation.
        return null; 
    } 
    @Override 
    public void startUpdate(View container) { 
    } 
}
