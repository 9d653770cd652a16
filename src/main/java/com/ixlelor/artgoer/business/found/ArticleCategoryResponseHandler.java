/*
 * Handles the reply to one article-category page request and feeds it to the fragment that sent
 * it. Success and failure both end the loading view and the pull-to-refresh animation. Success
 * parses the JSON body into topics for appendItems, and failure shows the load-failed view.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

class ArticleCategoryResponseHandler extends AsyncHttpResponseHandler {

    final ArticleCategoryFragment fragment;

    ArticleCategoryResponseHandler(ArticleCategoryFragment articleCategoryFragment) {
        this.fragment = articleCategoryFragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        fragment.hideLoading();
        fragment.showLoadFailed();
        fragment.refreshList.onRefreshComplete();
        // Undoes the increment that a pull-up made before sending: a failed request for page 3
        // sets page back to 2. Page 1 is never lowered.
        if (fragment.page > 1) {
            fragment.page--;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        try {
            // Loading and refresh state are cleared before parsing, so a bad body still leaves the
            // list out of its loading state; its exception is caught and printed.
            fragment.hideLoading();
            fragment.refreshList.onRefreshComplete();
            String resonpse = new String(bytes);
            Logger.verbose("图文分类数据" + resonpse);
            // The TypeReference subclass carries Response3<TopicVoModel>, so fastjson builds typed
            // items.
            Response3<TopicVoModel> response = JSON.parseObject(resonpse, new ArticleCategoryTypeReference(this));
            List<TopicVoModel> topics = response.getData();
            fragment.appendItems(topics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
