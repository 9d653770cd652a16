/*
 * Applies one page of followed galleries to the activity's shared galleries list. Success ends the
 * refresh and parses a Response3 of GalleryModel, emptying the list first when clearExisting is
 * set. A non-empty page is then appended, while an empty or null page marks the end of data and
 * steps pageIndex back. Failure ends the refresh, gives back a pulled-up page and shows the
 * connection-fail message.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

import org.apache.http.Header;

/**
 * 画廊列表响应处理handler
 */
class AttentionGalleryResponseHandler extends AsyncHttpResponseHandler{

    final AttentionGalleryActivity activity;
    /**
     * True to empty galleries before the new page is added; false appends to what is already
     * there.
     */
    final boolean clearExisting;

    AttentionGalleryResponseHandler(AttentionGalleryActivity activity, boolean clearExisting){
        super();
        this.activity = activity;
        this.clearExisting = clearExisting;

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.hideEmptyLayout();
        activity.showNetworkError();
        activity.refreshList.onRefreshComplete();
        // Only a failed pull-up gives its page back; the first load stays on page 1.
        if (activity.pageIndex > 1)
            activity.pageIndex--;
        activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
        activity.showDefaultEmptyView();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        activity.refreshList.onRefreshComplete();
        String json = new String(responseBody);
        Response3<GalleryModel> response = JSON.parseObject(
                json,
                new AttentionGalleryTypeReference(this)
        );

        if (!response.isLoginFailure(activity)) {
            if (activity.galleries != null && clearExisting)
                activity.galleries.clear();

            List<GalleryModel> galleries = response.getData();
            // An empty reply means there is no page at this index, so further pull-ups are
            // switched off and the index drops back; for example, page 4 returning nothing leaves
            // pageIndex at 3.
            if (galleries == null || galleries.size() <= 0) {
                activity.refreshList.setHasMoreData(false);
                activity.pageIndex--;
                activity.refreshAdapter();
            } else {
                activity.galleries.addAll(galleries);
                activity.refreshAdapter();
            }
        } else {
            activity.showDefaultEmptyView();
        }
    }
}
