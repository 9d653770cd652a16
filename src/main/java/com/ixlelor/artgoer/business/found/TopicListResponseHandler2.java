/*
 * Handles one topic page request. Success hides loading, ends the refresh and parses the body with
 * fastjson into a response whose data list goes to applyTopics. Failure shows the error view
 * whatever page was asked for, and ends the refresh. A parse error on success is printed and
 * leaves the rows unchanged.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.List;

import org.apache.http.Header;

class TopicListResponseHandler2 extends AsyncHttpResponseHandler {

	final TopicListFragment2 owner;
	
	TopicListResponseHandler2(TopicListFragment2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			
			owner.hideLoading();
			// The refresh ends before parsing, so the spinner stops even if parsing throws.
			owner.refreshView.onRefreshComplete();
			
			String content = new String(responseBody);
			Logger.verbose("图文分类数据" + content);
			
			Response3<TopicVoModel> response = JSON.parseObject(content, new TopicListTypeReference(this));
			List<TopicVoModel> topicVos = response.getData();
			owner.applyTopics(topicVos);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		owner.hideLoading();
		owner.showErrorView();
		owner.refreshView.onRefreshComplete();
	}
	
}
