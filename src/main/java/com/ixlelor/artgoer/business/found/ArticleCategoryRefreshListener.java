package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down resets to page 1, which makes appendItems replace the list. Loading more advances the
 * page and appends.
 */
class ArticleCategoryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ArticleCategoryFragment fragment;

    ArticleCategoryRefreshListener(ArticleCategoryFragment articleCategoryFragment) {
        this.fragment = articleCategoryFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is rolled back if the request fails, but not if it returns nothing, so after an
        // empty page the next load asks for the page after it.
        fragment.page++;
        fragment.loadData(false);
    }
}
