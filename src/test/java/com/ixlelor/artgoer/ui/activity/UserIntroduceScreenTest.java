/*
 * Opens UserIntroduceActivity for a user built in the test and checks what the screen shows.
 * `open` puts that user under the application extra "toUserIntroduce" and only then builds the
 * activity, so the screen gets its user without any Intent. Each test sets the signed-in id in
 * UserInfoModel before opening the screen, and the id it gives decides whether the page counts as
 * one's own. The @After clears the signed-in user so the next test starts signed out.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** The introduction screen (UserIntroduceActivity): who sees the hint, and the edit mode of one's own page. */
@RunWith(RobolectricTestRunner.class)
public class UserIntroduceScreenTest {

    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
    }

    private static UserIntroduceActivity open(int userId, String profile) {
        UserModel user = new UserModel();
        user.setId(userId);
        user.setPersonalProfile(profile);
        // This must come before buildActivity, because setup() runs the activity through create
        // and resume, and the screen reads its user then.
        ArtGoerApplication.getInstance().putExtra("toUserIntroduce", user);
        return Robolectric.buildActivity(UserIntroduceActivity.class).setup().get();
    }

    @Test
    public void anotherUsersEmptyIntroductionShowsTheFixedLine() {
        UserInfoModel.getInstance().setId(7);
        // Id 8 differs from the signed-in 7, so the page belongs to someone else.
        UserIntroduceActivity screen = open(8, "");
        assertEquals("这是一位神秘的艺术家~", screen.introHint.getText().toString());
        assertEquals(View.VISIBLE, screen.introHint.getVisibility());
        assertEquals(View.GONE, screen.introText.getVisibility());
    }

    @Test
    public void ownIntroductionOpensForEditingAndRefusesEmoji() throws Exception {
        UserInfoModel.getInstance().setId(7);
        // The same id as the signed-in user, 7, makes the page one's own, which is what lets the
        // title button switch to editing.
        UserIntroduceActivity screen = open(7, "画画");
        assertEquals("画画", screen.introText.getText().toString());

        screen.findViewById(R.id.titlebar_right_button).performClick();
        assertEquals(View.VISIBLE, screen.introEdit.getVisibility());
        assertEquals("画画", screen.introEdit.getText().toString());

        // The surrogate pair is an emoji; the expected "画画油画" shows that the input filter drops
        // only the emoji and keeps the text after it.
        screen.introEdit.append("\uD83D\uDE00油画");
        assertEquals("画画油画", screen.introEdit.getText().toString());

        // The server refuses the save (this login is unknown to it): the introduction stays as it was
        ApiServer.shared();
        // A second tap on the same title button saves the edit.
        screen.findViewById(R.id.titlebar_right_button).performClick();
        AppRun.settle(screen);
        assertEquals("画画", screen.introText.getText().toString());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
