package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Handles the reply to the personal-introduction update for UserIntroduceActivity.
 */
class UserIntroduceResponseHandler extends AsyncHttpResponseHandler {

    UserIntroduceResponseHandler(final UserIntroduceActivity activity) {
        super();
        this.activity = activity;
    }

    final UserIntroduceActivity activity;

    /**
     * Whatever happens, the finally block refreshes the profile view and closes the progress
     * dialog, so the screen never stays blocked.
     */
    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
        try {
            this.activity.showNetworkError();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            this.activity.updateProfileView();
            this.activity.dismissProgressDialog();
        }
    }

    /**
     * The parsed response is never read. On any reply the locally entered introduction is copied
     * onto the user.
     */
    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseString) {
        try {
            this.activity.fadeOutEmptyLayout(100L);
            final String content = new String(responseString);
            final Type typeOfT = new UserIntroduceTypeToken(this).getType();
            final Response2<String> response = new Gson().fromJson(content, typeOfT);
            // If parsing throws, this line is skipped, but finally still refreshes the view and
            // closes the dialog.
            this.activity.user.setPersonalProfile(this.activity.introduction);
            // Only the own page edits: the stored profile follows, as the introduction editor reads it.
            UserInfoModel.getInstance().setPersonalProfile(this.activity.introduction);
            UserInfoModel.getInstance().sync();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            this.activity.updateProfileView();
            this.activity.dismissProgressDialog();
        }
    }
}
