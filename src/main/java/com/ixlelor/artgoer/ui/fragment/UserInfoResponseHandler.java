/*
 * Completes PersonalHomeFragment.loadUserInfo. On success it parses the body into a
 * Response2<UserModel> and stores the result in the fragment's static currentUser. It refreshes
 * the stored login user when the ids match, then lets the fragment choose its child view. A login
 * failure opens the login screen instead.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.lang.reflect.Type;

import org.apache.http.Header;

class UserInfoResponseHandler extends AsyncHttpResponseHandler {
	final PersonalHomeFragment fragment;

	UserInfoResponseHandler(PersonalHomeFragment personalHomeFragment) {

		this.fragment = personalHomeFragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		try {
			// Failure only hides progress; the previous currentUser and child fragment stay as
			// they were.
			this.fragment.hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String str = null;
		try {
			str = new String(responseBody);
			this.fragment.onRequestSuccess();
			Type userType = new UserResponseType(this).getType();
			Response2<UserModel> response = (Response2<UserModel>) new Gson()
					.fromJson(str, userType);
			if (!response.isLoginFailure(this.fragment.activity)) {
				fragment.currentUser = response.getResult();

				// Only the logged-in user's own profile updates and syncs UserInfoModel; another
				// user's profile leaves it untouched.
				if (fragment.currentUser.getId() == UserInfoModel.getInstance()
						.getId()) {
					UserInfoModel.getInstance().update(fragment.currentUser);
					UserInfoModel.getInstance().sync();
				}
				this.fragment.showUserView();
			} else {
				ActivityNavigator.openLogin((Context) this.fragment.activity);
			}

		} catch (Exception e) {
			// Reached on any exception, such as a null response or result, so showUserView is not
			// called and the current view stays.
			System.out.println("123123132");
		}
	}
}
