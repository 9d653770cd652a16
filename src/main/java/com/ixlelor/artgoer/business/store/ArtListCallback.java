/*
 * Handles the HTTP reply for one page of the original-art list. Both outcomes end the
 * pull-to-refresh animation; failure shows a network toast, while success hides the empty layout,
 * parses the JSON with Gson into a Response3 of ExhibitWorkVoModel and hands the list to the
 * activity along with the refresh flag fixed at construction.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class ArtListCallback extends AsyncHttpResponseHandler {
  final OriginalArtActivity activity;
  /**
   * True for a pull-down reload, false for loading a further page; passed to showArtworks
   * unchanged.
   */
  final boolean isRefresh;

  ArtListCallback(final OriginalArtActivity activity,
                  final boolean refresh) {
    this.activity = activity;
    this.isRefresh = refresh;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    activity.pullGridContainer.onRefreshComplete();
    ToastUtil.show(activity, "网络不给力哦");
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    // The refresh spinner stops on success and on failure; onFailure also shows a toast.
    activity.pullGridContainer.onRefreshComplete();
    activity.hideEmptyLayout();

    // Decoded with the platform default charset.
    String s = new String(responseBody);

    Logger.verbose("原创艺术列表:" + s);

    Type type = new ArtListTypeToken(this).getType();

    Response3<ExhibitWorkVoModel> response3 = new Gson().fromJson(s, type);

    List<ExhibitWorkVoModel> data = response3.getData();

    // A reply without a data list leaves the current grid contents untouched.
    if (data != null) {
      activity.showArtworks(data, isRefresh);
    }
  }
}
