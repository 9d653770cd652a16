/*
 * Checks that the push switch on SetSwitchPushActivity writes through NoticeSettings to a
 * shared-preferences file named after the signed-in user's id. The state survives reopening the
 * screen and does not carry over to another user. The user id is cleared after the test so the
 * file name does not leak into other tests.
 */
package com.ixlelor.artgoer.business.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.SlideSwitchView;
import com.ixlelor.artgoer.core.util.NoticeSettings;
import com.ixlelor.artgoer.core.util.NoticeType;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push switches screen (SetSwitchPushActivity) and the per-user prefs it writes (NoticeSettings). */
@RunWith(RobolectricTestRunner.class)
public class NoticeSwitchesTest {

    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
    }

    private static SlideSwitchView switchOf(SetSwitchPushActivity activity, int id) {
        return (SlideSwitchView) activity.findViewById(id);
    }

    @Test
    public void pushSwitchedOffIsKeptForThatUserOnly() {
        // User id 1 makes the settings file "notice_file1".
        UserInfoModel.getInstance().setId(1);
        SetSwitchPushActivity screen = Robolectric.buildActivity(SetSwitchPushActivity.class).setup().get();
        // With no stored value, the push switch starts on.
        assertTrue(switchOf(screen, R.id.switch_push).isChecked());

        switchOf(screen, R.id.switch_push).performClick();
        // The key is read with a default of true, so false here proves the click stored a value.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("notice_file1", Context.MODE_PRIVATE)
                .getBoolean("umeng_push", true));

        SetSwitchPushActivity reopened = Robolectric.buildActivity(SetSwitchPushActivity.class).setup().get();
        // The reopened screen reads the stored value back, while the chat switch keeps its
        // default.
        assertFalse(switchOf(reopened, R.id.switch_push).isChecked());
        assertTrue(switchOf(reopened, R.id.switch_chat).isChecked());

        // Another id reads another file, where push is still on by default.
        UserInfoModel.getInstance().setId(2);
        assertTrue(NoticeSettings.isNoticeEnabled(NoticeType.umeng_push));
    }
}
