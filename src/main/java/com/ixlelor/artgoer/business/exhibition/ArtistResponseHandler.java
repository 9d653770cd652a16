/*
 * Handles the HTTP reply for one artist page request. On success it stops the loading and refresh
 * indicators, parses the body as Response3<UserModel> and passes the data to showArtists. On
 * failure it shows an error view for page 1, or rolls page back for later pages. Exceptions in
 * either path are printed and swallowed.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import org.apache.http.Header;

class ArtistResponseHandler extends AsyncHttpResponseHandler {
	final ArtistListFragment fragment;

	ArtistResponseHandler(ArtistListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int responseCode, Header[] header,
			byte[] responseBody, Throwable throwable) {

		try {
			fragment.hideLoading();
			// 第一页失败时提示并显示错误界面
			if (fragment.page == 1) {
				fragment.showToast(fragment.context.getResources().getString(
						R.string.connect_fail));
				fragment.showErrorView(responseCode);
			} else {
				// Undoes the increment from a pull-up so that the next pull-up retries the same
				// page.
				fragment.page--;
			}
			fragment. refreshListView.onRefreshComplete();
		} catch (Exception ep) {
			ep.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int responseCode, Header[] header, byte[] responseBody) {
		try {

			fragment.hideLoading();
			fragment.hideEmptyLayout();
			fragment.refreshListView.onRefreshComplete();
			// Decodes with the platform default charset.
			String response = new String(responseBody);
			Logger.verbose("艺术家数据：" + response);
			ArtistResponseType artistType = new ArtistResponseType(
					this);
			Response3<UserModel> artistsResponse = JSON.parseObject(
					response, artistType);
			// getData() may be null or empty, and showArtists handles both cases.
			fragment.showArtists(artistsResponse.getData());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
