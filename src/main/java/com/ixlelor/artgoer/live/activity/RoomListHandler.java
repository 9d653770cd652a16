package com.ixlelor.artgoer.live.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

/**
 * Handles one grid page and checks whether the login has expired.
 */
class RoomListHandler extends AsyncHttpResponseHandler {

    final LiveRoomListActivity activity;
    final boolean refresh;

    RoomListHandler(LiveRoomListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * Errors while showing failure state are swallowed so the callback cannot crash.
     */
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        if (!refresh) {
            // Undo the pull-up bump so the same page is requested again.
            activity.pageNo--;
        }
        try {
            activity.hideEmptyLayout();
            activity.showNetworkError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        activity.hideEmptyLayout();
        activity.roomList.setVisibility(View.VISIBLE);
        activity.roomList.onRefreshComplete();
        // A parse error or empty body is handled as a failed load.
        Response3 model = null;
        try {
            model = JSON.parseObject(new String(bytes),
                    new GalleryResponseType(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            onFailure(i, headers, bytes, null);
            return;
        }

        // An expired login (toasted and signed out by isLoginFailure) skips all list changes and shows the empty view.
        if (!model.isLoginFailure(activity)) {
            if (refresh) {
                // Refresh clears rows before the new page is added.
                activity.rooms.clear();
            }

            if (model.getData() == null || model.getData().size() == 0) {
                activity.roomList.setHasMoreData(false);
                // Undo the pull-up bump, e.g. 4 back to 3; on a refresh of page 1 this drops the
                // page number to 0.
                activity.pageNo--;
            }

            activity.onRoomsLoaded(model.getData());
        } else {
            activity.showDefaultEmptyView();
        }
    }

}
