/*
 * Base fragment for a pull-to-refresh sticky list. onCreateView inflates the layout, then
 * initViews looks up the views, wires StickyScrollListener and styles the list. Scroll position
 * flows both ways. getScrollTop reads the first view's scroll top, capped at
 * ArtsHomeActivity.stickyChildHeight minus headerHeight. scrollToOffset moves the list to a given
 * offset and skips tiny changes, and StickyScrollHandler can set the position from a message.
 * loadData and onScrollReset are empty hooks for subclasses, and stickyList stays null until
 * onCreateView has run.
 */
package com.ixlelor.artgoer.business.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.PullToRefreshStickListView;
import com.ixlelor.artgoer.common.StickyListView;

/*
 * base class for sticky list
 */
@SuppressLint("NewApi")
public class BaseStickyListFragment extends BaseFragment {

    protected LinearLayout lossLayout;
    protected StickyListView stickyList;
    protected PullToRefreshStickListView listView;
    protected final String logTag = "Artgoer";

    /**
     * Created when the fragment is constructed, so it uses the looper of that thread. Its messages
     * call stickyList.setSelectionFromTop and therefore need onCreateView to have run first.
     */
    protected Handler handler = new StickyScrollHandler(this);

    private void initViews(){
        lossLayout = (LinearLayout)rootView.findViewById(R.id.line_loss);
        listView = (PullToRefreshStickListView)rootView.findViewById(R.id.itemlist);
        // More rows load when the list is scrolled to its end, not when it is pulled up.
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);
        stickyList = listView.getRefreshableView();
        listView.setOnScrollListener(new StickyScrollListener(this));

        stickyList.setDivider(null);
        stickyList.setVerticalScrollBarEnabled(false);
        stickyList.setHorizontalScrollBarEnabled(false);
        stickyList.setSelector(R.color.list_color);
    }

    /**
     * set the list scroll offset
     */
    public void scrollToOffset(int offset){
        // Differences under 5 pixels are ignored. For example, asking for 102 while at 100 does
        // nothing, but asking for 105 moves the list.
        if (Math.abs(offset - getScrollTop()) < 5 ){
            return;
        }
        if (stickyList != null){
            // Row 0 with a negative top shifts the list up by offset. For example, offset 40
            // places row 0's top at -40.
            stickyList.setSelectionFromTop(0, -offset);
        }
    }

    public void onScrollReset(){

    }

    /**
     * Subclasses request their first page here.
     */
    protected void loadData(){

    }

    public int getScrollTop(){
        int offset = 0;
        if (stickyList != null){
            offset = stickyList.getFirstViewScrollTop();
            // With stickyChildHeight 300 and headerHeight 100, a scroll top of 250 is reported as
            // 200.
            if (offset > ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight){
                offset = ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight;
            }
        }
        return offset;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_fount_list, container, false);
        initViews();

        return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
