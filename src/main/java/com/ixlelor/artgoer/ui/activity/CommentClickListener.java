/*
 * Checks the shared user model's login state on each click. A guest is sent to login, and a
 * logged-in user gets AnswerActivity with the topic id under the extra "id".
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * The question's answer button: asks for login first, otherwise opens the answer screen for this
 * topic; QAActivity shows the new answer when it resumes.
 */
class CommentClickListener implements View.OnClickListener {

    final QAActivity activity;

    CommentClickListener(QAActivity act) {
        activity = act;
    }

    public void onClick(View v) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin((Context) activity);
        } else {
            Intent intent = new Intent(activity, AnswerActivity.class);
            // The id comes from the topic that AnswersResponseHandler stored on the activity.
            intent.putExtra("id", activity.topic.id);
            activity.startActivity(intent);
        }
    }
}
