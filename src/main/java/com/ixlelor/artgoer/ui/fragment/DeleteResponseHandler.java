/*
 * Receives the reply to deleting the ticked works of ArtistWorksFragment and reads it as a
 * Response2 with an integer result. Any result other than 1, or a failed request, only shows a
 * toast, and the fragment's rows and selection stay as they were.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Handles deleting the selected works: result 1 reloads the list and clears the
 * selection, staying in edit mode.
 */
class DeleteResponseHandler extends AsyncHttpResponseHandler
{
    final ArtistWorksFragment fragment;

    DeleteResponseHandler(ArtistWorksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // DeleteResultType carries the generic type, because Java has no Response2<Integer>.class
        // literal.
        Type type = new DeleteResultType(this).getType();
        Response2<Integer> response = new Gson().fromJson(new String(responseBody), type);
        if (response.getResult() == 1) {
            fragment.worksListView.setHasMoreData(true);
            fragment.page = 1;
            fragment.loadWorks(true);
            // The selection is emptied next, so the label returns to 取消 (cancel), as
            // WorkItemClickListener sets it for an empty selection.
            fragment.editButton.setText("取消");
            fragment.selectedIds.clear();
        } else {
            ToastUtil.show(fragment.activity, "删除失败,请稍后再试！");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        ToastUtil.show(fragment.activity, "删除失败,请稍后再试！" + statusCode);
    }
}
