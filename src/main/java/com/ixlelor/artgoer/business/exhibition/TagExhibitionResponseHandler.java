/*
 * Handles one page of tag search results for TagExhibitionFragment. Both paths hide the loading
 * view and end the refresh indicator. Success parses the body with fastjson into
 * Response3<SpecialVoModel> and hands its data list, which may be null, to appendExhibitions.
 * Exceptions on the success path are caught and printed.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.SpecialVoModel;

import java.util.List;

import org.apache.http.Header;

class TagExhibitionResponseHandler extends AsyncHttpResponseHandler {
    final TagExhibitionFragment fragment;

    TagExhibitionResponseHandler(TagExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        fragment.hideLoading();
        fragment.pullList.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (fragment.pageIndex > 1)
            fragment.pageIndex--;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            fragment.hideLoading();
            fragment.pullList.onRefreshComplete();
            String string = new String(bytes);
            Logger.verbose("专题" + string);
            Response3<SpecialVoModel> response = JSON
                    .parseObject(string, new TagExhibitionTypeRef(this));
            List<SpecialVoModel> models = response.getData();
            // appendExhibitions chooses between replacing and appending from the fragment's
            // current pageIndex.
            fragment.appendExhibitions(models);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
