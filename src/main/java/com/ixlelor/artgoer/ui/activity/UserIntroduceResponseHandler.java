package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.ToastUtil;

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
     * Only a reply with status 200 copies the entered introduction onto the user; any other
     * status shows the server's message and the introduction stays as it was.
     */
    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseString) {
        try {
            this.activity.fadeOutEmptyLayout(100L);
            final String content = new String(responseString);
            final Type typeOfT = new UserIntroduceTypeToken(this).getType();
            final Response2<String> response = new Gson().fromJson(content, typeOfT);
            // If parsing throws, this is skipped, but finally still refreshes the view and
            // closes the dialog.
            if ("200".equals(response.getStatus())) {
                this.activity.user.setPersonalProfile(this.activity.introduction);
                // Only the own page edits: the stored profile follows, as the introduction editor reads it.
                UserInfoModel.getInstance().setPersonalProfile(this.activity.introduction);
                UserInfoModel.getInstance().sync();
            } else {
                ToastUtil.show(this.activity, response.getMessage());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            this.activity.updateProfileView();
            this.activity.dismissProgressDialog();
        }
    }
}
