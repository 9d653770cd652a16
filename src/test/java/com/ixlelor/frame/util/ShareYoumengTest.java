/*
 * Robolectric tests of ShareYoumeng's share panel and third-party sign-in on a bare Activity. The
 * share test takes the latest AlertDialog as the panel, clicks its Weixin entry and reads the
 * chooser Intent that the activity started. The sign-in test runs the main looper, then checks the
 * toast and that the token callback stayed silent.
 */
package com.ixlelor.frame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Share and third-party sign-in through the app's ShareYoumeng.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareYoumengTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void weixinPickedOnPanelGetsTheWorksTitleTextImageAndLink() {
        // The arguments are image URL, text, link and title. The asserts below find the text and
        // link joined by a newline in EXTRA_TEXT and the title in EXTRA_SUBJECT.
        ShareYoumeng.shareContentImageUrl(activity, "http://img.example/w1.jpg", "春日展", "http://art.example/w/1", "花开");

        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(6, panel.getListView().getAdapter().getCount());
        assertEquals("微信", panel.getListView().getAdapter().getItem(0).toString());
        shadowOf(panel).clickOnItem(0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started Intent is a chooser, and the send Intent it wraps sits in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("花开", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("春日展\nhttp://art.example/w/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("http://img.example/w1.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void qqSignInWithoutAccountTellsFailureAndNoToken() {
        final boolean[] told = new boolean[1];
        ShareYoumeng.login(activity, SHARE_MEDIA.QQ, new LoginYouMengTokenDemo() {
            @Override
            public void LoginToken(String token, SHARE_MEDIA type, String expires_in) {
                told[0] = true;
            }
        });
        // The sign-in result comes through the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("失败...", ShadowToast.getTextOfLatestToast());
        assertFalse(told[0]);
    }
}
