/*
 * Receives one page of ArtistWorksFragment's works as a Response3 list and updates the fragment's
 * rows, page counter and paging flag. reload is the flag passed to loadWorks: true for page 1,
 * false for a further page.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

/**
 * Handles one page of the artist's works: reload replaces the list, otherwise the page is
 * appended.
 */
class WorkListResponseHandler extends AsyncHttpResponseHandler
{
    final ArtistWorksFragment fragment;
    final boolean reload;

    WorkListResponseHandler(ArtistWorksFragment fragment, boolean reload)
    {
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        fragment.worksListView.setVisibility(View.VISIBLE);
        fragment.hideLoading();
        Type type = new WorkListResponseType(this).getType();
        Response3<ExhibitWorkVoModel> response = new Gson().fromJson(new String(responseBody), type);
        // Runs on every successful reply, with data or without, so the pull indicator always
        // stops.
        fragment.worksListView.onRefreshComplete();
        // The list is cleared only once the reply arrives, so the old rows stay visible meanwhile.
        if (reload) {
            fragment.works.clear();
        }
        List<ExhibitWorkVoModel> list = response.getData();
        // An empty page after existing rows is the end: paging stops and the page is stepped
        // back so the next load does not skip one.
        if ((list == null || list.size() == 0) && fragment.works.size() > 0) {
            fragment.worksListView.setHasMoreData(false);
            fragment.page--;
        }
        // A non-null list, even an empty one, goes through appendWorks. A null one still needs the
        // explicit redraw, since works may just have been cleared.
        if (list != null) {
            fragment.appendWorks(list);
        } else {
            fragment.worksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        fragment.hideLoading();
        fragment.worksListView.onRefreshComplete();
        // Only a load-more advanced page before asking; a reload has set it to 1 and keeps it.
        if (!reload) {
            fragment.page--;
        }
        ToastUtil.show(fragment.activity, "网络异常,请稍后再试！");
    }
}
