/*
 * Fragment that lists exhibitions page by page, filtered by a time code and a city code taken from
 * the launching intent or the filter popup. onCreateView reads the codes, wires the title bar and
 * filter, builds the adapter chain and list listeners in updateView, then requests page 1.
 * Responses are appended to displayModels; when no filter is active and topics are available, the
 * topic list fills row 0 and getView draws it as a header. Paging runs on currentPage and
 * totalPage: pull-down and filter changes reset them, and a successful load advances currentPage
 * while pages remain.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.easemob.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtCountTypeAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.DisplayItemHelper;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.popwindow.FilterPopDialog;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

@SuppressLint("NewApi")
public class ExhibitionDisplayFragment extends BaseDisplayFm implements ItemViewListener {
    /**
     * Replaced with a new helper on every getView call for an exhibit row.
     */
    private DisplayItemHelper helper = null;

    /**
     * The popup comes from FilterPopDialog.getInstance, so this fragment registers itself again
     * before each showing.
     */
    private FilterPopDialog mPopDialog;
    /**
     * Filter codes: "0" means no filter on that axis; both start from the launching intent extras.
     */
    private String timeSort = "0";
    private String citySort = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Missing extras fall back to "0", so a plain launch shows the unfiltered list with
        // topics.
        timeSort = mFragmentActivity.getIntent().getStringExtra("TimeCode");
        if (timeSort == null) {
            timeSort = "0";
        }

        citySort = mFragmentActivity.getIntent().getStringExtra("CityCode");
        if (citySort == null) {
            citySort = "0";
        }
        initTitleBar();
        initFilter();
        updateView();
        // The first load shows no loading view and does not reset the rows, which are empty at
        // this point.
        LoadRequestDisplay(false, false);

        return view;
    }

    // Topics are only shown when no time or city filter is applied
    private boolean isShowTopic() {
        return "0".equals(timeSort) && "0".equals(citySort);
    }

    /**
     * Loads the current page; isRefresh clears the list before the results are appended. Failed
     * requests are retried up to 3 more times.
     */
    private void LoadRequestDisplay(final boolean isShowLoading, final boolean isRefresh) {
        if (isShowLoading) {
            showLoading();
        }

        ArtRequestParams req = new ArtRequestParams();
        // currentPage already points at the page to fetch, since a successful load advances it.
        req.setPageIndex(currentPage);
        String url = req.getDisplayUrl(timeSort, citySort);
        // A retry count of 3 means at most four requests for one load.
        reLoadDisplay(url, req, isShowLoading, isRefresh, 3);
    }

    private void reLoadDisplay(final String url, final ArtRequestParams req, final boolean isShowLoading, final boolean isRefresh, final int retry) {
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                try {

                    // The loading and empty views are hidden before parsing; a failed parse then
                    // ends with the empty state set by dataEmpty rather than a spinner.
                    hideLoading();
                    hideEmptyData();
                    mListView.setVisibility(View.VISIBLE);
                    // Decoded with the platform's default charset.
                    String str = new String(responseBody);
                    Type type = new TypeToken<Response2<DisplayModels>>() {
                    }.getType();
                    Gson gson = new Gson();
                    Response2<DisplayModels> resp = gson.fromJson(str, type);
                    // A login failure is shown as an empty list and the page counter is left
                    // unchanged.
                    if (!resp.isLoginFailure(getActivity())) {
                        List<DisplayModel> currentDisplay = resp.getResult().exhibits;
                        // An empty page leaves totalPage unchanged; right after initData it is 0,
                        // so the check below ends paging at once.
                        if (currentDisplay != null && currentDisplay.size() > 0) {
                            // Rounds up to whole pages: total 25 with pageNum 10 gives 3 pages,
                            // total 20 gives 2.
                            if (resp.getResult().total % pageNum > 0) {
                                totalPage = resp.getResult().total / pageNum + 1;
                            } else {
                                totalPage = resp.getResult().total / pageNum;
                            }
                        }

                        // Clearing happens only after the response arrives, so the old rows stay
                        // visible while loading.
                        if (isRefresh) {
                            notifyDataSetChanged();
                        }

                        // Throws if exhibits is null; the catch then shows the empty state.
                        displayModels.addAll(currentDisplay);
                        // Empty after appending means there is nothing at all to show, not just an
                        // empty last page, so the empty state appears and the list is hidden.
                        if (displayModels.size() == 0) {
                            dataEmpty();
                            mListView.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Ends the pull animation for both pull-down loads and scroll loads.
                        mPullRefreshListView.onRefreshComplete();
                        // currentPage only advances when more pages remain, so a later pull-up
                        // fetches the next page and never goes past the last one.
                        if (currentPage >= totalPage) {
                            // Example: a total of 25 at 10 per page gives 3 pages; loading page 1
                            // moves currentPage to 2, and loading page 3 stops paging and leaves
                            // currentPage at 3.
                            mPullRefreshListView.setHasMoreData(false);
                        } else {
                            mPullRefreshListView.setHasMoreData(true);
                            currentPage++;
                        }

                    } else {
                        dataEmpty();
                        mListView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataEmpty();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // Each retry reuses the same url and params; only after the retries run out is the
                // failure shown, with a connection error title if nothing has been loaded.
                if (retry > 0) {
                    // Each retry builds a new handler that carries one retry fewer.
                    int re = retry -1;
                    reLoadDisplay(url,req,isShowLoading, isRefresh,re);
                }else {
                    hideLoading();
                    // The connection failure title is set only when no rows exist, so a failed
                    // later page keeps the rows already loaded.
                    if (displayModels.size() <= 0) {
                        setEmptyTitle(mFragmentActivity.getResources().getString(
                                R.string.connect_fail));
                    }

                    dataEmpty();
                    mPullRefreshListView.onRefreshComplete();
                }

            }
        };
        // HttpUtil's shared client sends the request; the handler's callbacks do all of the list
        // updating.
        HttpUtil.getClient().get(url, req, handler);
    }

    /**
     * When topics are shown, the whole topic list is held as a single row at index 0, ahead of the
     * exhibits.
     */
    private void notifyDataSetChanged() {
        // This topic check must match the one in getView, or row 0 would be drawn as the wrong
        // kind of view.
        if (isShowTopic() && topicVoModels !=null && topicVoModels.size()>0) {
            displayModels.clear();
            displayModels.add(topicVoModels);
        } else {
            displayModels.clear();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // A totalPage of 0 means unknown until a non-empty page arrives.
        currentPage = 1;
        totalPage = 0;
        mPullRefreshListView.setHasMoreData(true);

    }

    /**
     * On a filter change it resets paging, builds a new animated adapter chain so items animate in
     * again, resets the rows, and loads page 1.
     */
    private void refreshAdpter() {
        initData();
        // A fresh wrapper chain around the same mAdapter; the old chain is dropped when setAdapter
        // replaces it.
        SwipeDismissAdapter mSwipeDismissAdapter = new SwipeDismissAdapter(mAdapter, this);
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
                mSwipeDismissAdapter);
        swingBottomInAnimationAdapter.setAbsListView(mListView);

        // Rows are reset here, before the request, so the old filter's exhibits disappear at once;
        // the refresh response resets them again before appending.
        if (isShowTopic() && topicVoModels !=null && topicVoModels.size()>0) {
            displayModels.clear();
            displayModels.add(topicVoModels);
        } else {
            displayModels.clear();
        }
        mListView.setAdapter(swingBottomInAnimationAdapter);
        LoadRequestDisplay(false, true);
    }

    private void initFilter() {
        mPopDialog = FilterPopDialog
                .getInstance(mFragmentActivity);
        // Registering makes onFilterResult receive this popup's choices.
        mPopDialog.registerFilter(this);
    }

    @Override
    public void onFilterResult(Bundle _bundle) {
        super.onFilterResult(_bundle);
        String timeType = _bundle.getString("TimeCode");
        String cityType = _bundle.getString("CityCode");
        // Equal codes do nothing, so re-selecting the same filter causes no reload; a null code in
        // the bundle throws here on the next filter result.
        if (!timeSort.equals(timeType) || !citySort.equals(cityType)) {
            // Both codes are replaced together, so isShowTopic sees the new pair the next time
            // rows are built.
            timeSort = timeType;
            citySort = cityType;
            refreshAdpter();
        }
    }

    public void initTitleBar() {
        mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.display);
        mTitleBar.setBackButton(R.drawable.btn_back,new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mFragmentActivity.finish();
            }
        });

        mTitleBar.setRightButton(R.drawable.btn_classify, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setOnEvent(R.string.um_exhibit_list_to_filter);
                // Registered again on every tap because the popup instance is shared.
                mPopDialog.registerFilter(ExhibitionDisplayFragment.this);
                mPopDialog.showAsDropDown(v);
            }
        });
        // An empty click listener makes the title bar clickable, so taps on it are consumed
        // instead of reaching the views behind it.
        mTitleBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

    }

    public void updateView() {

        try {
            // This fragment is passed as the adapter's ItemViewListener, so every row is built by
            // getView below.
            mAdapter = new ArtCountTypeAdapter(context, displayModels, this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPullRefreshListView.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            mPullRefreshListView.setLayoutParams(params);
            // Pull-up loading is off and scroll-to-end loading is on, so further pages load when
            // the list is scrolled to its end.
            mPullRefreshListView.setPullLoadEnabled(false);
            mPullRefreshListView.setScrollLoadEnabled(true);
            mListView = mPullRefreshListView.getRefreshableView();
            mListView.setDivider(null);
            mListView.setVerticalScrollBarEnabled(false);
            mListView.setHorizontalScrollBarEnabled(false);

            // Swipe-dismiss reports to onDismiss, and the swing-in adapter animates rows as they
            // appear; it is given the list view before being set as the adapter.
            SwipeDismissAdapter mSwipeDismissAdapter = new SwipeDismissAdapter(mAdapter, this);
            SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
                    mSwipeDismissAdapter);
            swingBottomInAnimationAdapter.setAbsListView(mListView);
            mListView.setAdapter(swingBottomInAnimationAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Taps on the topic row at index 0 are not exhibits and are ignored here.
                    Object item = displayModels.get(position);
                    if (!(item instanceof DisplayModel)) {
                        return;
                    }
                    startAnimOut();
                    DisplayModel model = (DisplayModel) item;
                    setOnEvent(R.string.um_exhibit_list_to_exhibit_detail);
                    // The exhibit number is passed as a string.
                    ArtActivitesManager.toDisplayDetail(getActivity(), model.getId(), model.getExhibitNum() + "");
                }
            });

            // A transparent selector removes the press highlight on rows.
            mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Resets paging to page 1 with totalPage unknown before the refresh load.
                    initData();
                    mPullRefreshListView.setHasMoreData(true);
                    LoadRequestDisplay(false, true);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Loads currentPage, which the last successful load already advanced to the
                    // next page.
                    LoadRequestDisplay(false, false);
                }

            });

            // Hidden until the first successful response makes the list visible.
            mListView.setVisibility(View.GONE);

            mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            // Once the list settles within the title bar's height of the top, the
                            // title counts as shown again.
                            if (getScrollY(mListView) < mTitleBar.getHeight()) {
                                // Only the flag changes here; the title bar's visibility is not
                                // touched.
                                if (mIsTitleHide) {
                                    mIsTitleHide = !mIsTitleHide;
                                }
                            }
                            break;
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateHotCityView() {
        // Walks all hot cities; each selected one sets the title bar text, and then the hot city
        // adapter is refreshed.
        for (int j = 0; j < itemHotCitydate.size(); j++) {
            ExhibitCityVoModel hotCity = itemHotCitydate.get(j);

            if (hotCity.isSelect) {
                // Only rows already selected set the title, so with several selected the last one
                // wins.
                hotCity.isSelect = true;
                mTitleBar.setTitle(hotCity.cityName);
            } else {
                hotCity.isSelect = false;
            }
        }
        mHotAdapter.notifyDataSetChanged();
    }


    @Override
    protected void emptyClick() {
        // A tap on the empty state resets paging and reloads page 1 with the loading view shown
        // and the rows reset.
        initData();
        startAnimOut();
        LoadRequestDisplay(true, true);
        super.emptyClick();
    }

    @Override
    public View getView(int id, View convertView, ViewGroup vg, Object data) {
        View result = null;
        // Row 0 is the topic header view when topics are shown; this must match the rule that puts
        // topicVoModels at index 0.
        if(id == 0 && isShowTopic() && topicVoModels !=null && topicVoModels.size()>0){
            // The header view viewDisplay1 is returned as it is; convertView is not used for it.
            result = viewDisplay1;
        }else {
            if (convertView == null) {
                // A new row view is inflated only when there is none to reuse.
                viewDisplay = LayoutInflater.from(context).inflate(R.layout.item_display_style_4, null);
            } else {
                viewDisplay = convertView;
            }
            helper = new DisplayItemHelper(getActivity(), viewDisplay);
            // The first exhibit row gets a 45dp invisible spacer in place of a divider; the others
            // get a visible 1px line.
            if (id == 0) {
                // When topics are shown, row 0 is the header, so the first exhibit sits at index 1
                // and gets the 1px line instead of the spacer.
                ViewGroup.LayoutParams mLayoutParams = helper.line.getLayoutParams();
                // Example: at a density of 2, 45dp gives 90 px.
                mLayoutParams.height = DensityUtil.dip2px(getActivity(), 45);
                helper.line.setLayoutParams(mLayoutParams);
                helper.line.setVisibility(View.INVISIBLE);
            } else {
                ViewGroup.LayoutParams mLayoutParams = helper.line.getLayoutParams();
                mLayoutParams.height = 1;
                helper.line.setLayoutParams(mLayoutParams);
                helper.line.setVisibility(View.VISIBLE);
            }
            // Only exhibit data fills the row; any other data leaves the view as it was, which for
            // a reused view can still show an earlier row's content.
            if (!(data instanceof TopicVoModel) && data instanceof DisplayModel) {

                helper.updateView((DisplayModel) data);

            }
            result = viewDisplay;
        }
        return result;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same title string, so the
        // analytics pair match.
        MobclickAgent.onPageStart(context.getResources().getString(R.string.display)); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(context.getResources().getString(R.string.display));
    }

}
