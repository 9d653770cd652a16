/*
 * Handles the HTTP reply that lists online chat-room members for a LiveInfoHolder. The body is
 * logged and parsed with Gson into Response2<LiveUserMessage>, using OnlineMemberTypeToken so the
 * generic type survives. A non-null result updates the member count, replaces the holder's
 * chatRoomUsers contents and refreshes its userAdapter.
 */
package com.ixlelor.artgoer.live.util;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveUserMessage;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class OnlineMemberResponseHandler extends AsyncHttpResponseHandler {

	final LiveInfoHolder owner;

	OnlineMemberResponseHandler(LiveInfoHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Only logs; the holder's count and list keep their previous values.
		Logger.verbose("直播在线成员失败:");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String mString = new String(responseBody);
			Logger.verbose("直播在线成员:" + mString);
			Type type = new OnlineMemberTypeToken(this).getType();
			Gson mGson = new Gson();
			Response2<LiveUserMessage> response = mGson.fromJson(mString, type);
			LiveUserMessage mUserMessage = response.getResult();
			// A null result leaves the holder unchanged; any parse or update exception is caught
			// and printed.
			if (mUserMessage != null) {
				owner.setUserNum(mUserMessage.userNum);
				// The list is cleared and refilled in place so that userAdapter, which shows this
				// list, picks up the new members.
				owner.chatRoomUsers.clear();
				owner.chatRoomUsers.addAll(mUserMessage.chatRoomUserList);
				owner.userAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
