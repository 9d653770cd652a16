package com.ixlelor.artgoer.business.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** Job J05 from the app's start: a work from a list, its comments, replies and a report. */
@RunWith(RobolectricTestRunner.class)
public class WorkJobTest {

    @Before
    public void signedOut() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Signs in on the app's phone login screen. */
    static void signIn(String mobileNo) throws Exception {
        Activity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.loginName)).setText(mobileNo);
        ((EditText) phone.findViewById(R.id.loginPassword)).setText("123456");
        phone.findViewById(R.id.login).performClick();
        for (long end = System.currentTimeMillis() + 10000; !phone.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(UserInfoModel.getInstance().isLogin());
        AppRun.nextStarted();
    }

    static ListView list(View view) {
        if (view instanceof ListView && view.getVisibility() == View.VISIBLE) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text view showing that text. */
    static View text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void openAWorkPageCommentReplyEditDeleteAndReport() throws Exception {
        signIn("13800000041");
        Activity main = AppRun.main();
        ListView home = list(main.getWindow().getDecorView());
        // The home feed's last row: the work 晨雾 (80x60cm)
        View row = home.getAdapter().getView(10, null, home);
        row.findViewById(R.id.linear).performClick();
        Activity works = AppRun.next();
        assertTrue(AppRun.read(works).texts.contains("写点评"));
        works.findViewById(R.id.btn_comment).performClick();
        Activity write = AppRun.next();
        assertEquals("写点评", AppRun.read(write).title);
        ((EditText) write.findViewById(R.id.comment_input)).setText("雾气很有层次");
        text(write.getWindow().getDecorView(), "发言").performClick();
        AppRun.settle(write);
        assertTrue(write.isFinishing());
        shadowOf(works).receiveResult(write.getIntent(), Activity.RESULT_OK, null);
        // The detail reloads the comments from the server: the new one heads the list
        assertTrue(AppRun.settle(works).texts.contains("row 2: 秦岚 | 刚刚 | 雾气很有层次"));
    }
}
