/*
 * Handles one gallery page request. Success clears the loading and error states, ends the pull
 * refresh and parses the body into a gallery group that goes to applyGroupData. On failure the
 * connect-fail error view appears only when page one was requested, so a failed load-more keeps
 * the rows already shown. Exceptions in either path are printed and swallowed.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryGroupModel;
import com.ixlelor.artgoer.data.Response4;

import org.apache.http.Header;

class GalleryGroupResponseHandler extends AsyncHttpResponseHandler {

	final GalleryOrganizeFragment owner;
	
	GalleryGroupResponseHandler(GalleryOrganizeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			owner.hideLoading();
			owner.hideErrorView();
			owner.refreshListView.onRefreshComplete();
			
			// Decoded with the platform default charset.
			String content = new String(responseBody);
			
			// A new type reference keeps the full generic type Response4<GalleryGroupModel> at
			// runtime so fastjson can fill the data field.
			Response4<GalleryGroupModel> response = JSON.parseObject(content, new GalleryGroupTypeReference(this));
			GalleryGroupModel model = response.getData();
			owner.applyGroupData(model);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		try {
			owner.hideLoading();
			if (owner.pageIndex == 1) {
				owner.setEmptyText(owner.context.getResources().getString(R.string.connect_fail));
				owner.showErrorView(statusCode);
			}
			owner.refreshListView.onRefreshComplete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
