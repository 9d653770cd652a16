/*
 * Switches the introduction screen into edit mode on click. The read-only hint and text are
 * hidden, and the editor is shown prefilled with the user's current profile. The send button is
 * then set up and the keyboard is raised for the focused editor.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class UserIntroduceEditClickListener implements OnClickListener {
    final UserIntroduceActivity activity;

    UserIntroduceEditClickListener(UserIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleBar.setTitle("编辑");
        activity.introHint.setVisibility(View.GONE);
        activity.introText.setVisibility(View.GONE);
        activity.introEdit.setVisibility(View.VISIBLE);
        activity.introEdit.setText(activity.user.getPersonalProfile());
        activity.initSendButton();
        // Focus is requested before the keyboard is toggled, so typed input goes into the editor.
        activity.introEdit.requestFocus();
        // 自动弹出键盘
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard only while it is hidden; if the keyboard is already
        // showing, this call hides it instead.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
