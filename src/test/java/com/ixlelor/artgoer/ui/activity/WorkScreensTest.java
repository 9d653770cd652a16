/*
 * Tests the single big-image viewer, the work and picture viewers, the liker row layout and the
 * report screen against the shared stub ApiServer. @Before starts that server and clears the
 * signed-in user, so each test begins signed out. Viewers get their picture through the Intent's
 * "picUrl", built from the system property "artgoer.server", or a list through the application
 * extra "workslist". Replies that arrive later are awaited in one of two ways: by idling the main
 * looper, or by calling AppRun.step() in a loop with a ten-second wall-clock limit. The report
 * test first signs in through logIn, which stores the id and token the report request needs.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.image.big.widget.photoview.PhotoView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.view.LikePeopleLayout;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** The job's screens that are in the build: the single big-image viewer and the report screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkScreensTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    @Test
    public void bigImageViewerShowsThePictureAndATapClosesIt() {
        Intent intent = new Intent().putExtra("picUrl", System.getProperty("artgoer.server") + "/uploads/0");
        ShowSingleBigImageActivity viewer = Robolectric.buildActivity(ShowSingleBigImageActivity.class, intent)
                .setup().get();
        PhotoView photo = (PhotoView) viewer.findViewById(R.id.image);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // This viewer keeps its download button hidden.
        assertEquals(View.GONE, viewer.findViewById(R.id.imgae_down).getVisibility());

        assertFalse(viewer.isFinishing());
        long now = SystemClock.uptimeMillis();
        // The down and up events share the down time `now` at the same point, 50 ms apart, so
        // together they form a single tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Moving the main looper's clock on by a second runs any tap handling that was posted with
        // a delay before the finish is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aLikerRowMeasuredBeforeItHasAWidthDoesNotCrash() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LikePeopleLayout likers = new LikePeopleLayout(activity);
        likers.addView(android.view.LayoutInflater.from(activity).inflate(R.layout.item_like_people, null, false));
        // An UNSPECIFIED spec of size 0 gives the layout no width; the test asserts only that
        // measuring yields width 0 and does not throw.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        likers.measure(unspecified, unspecified);
        assertEquals(0, likers.getMeasuredWidth());
    }

    @Test
    public void workViewerOpenedWithoutAListStaysOpenWhenTheNextPageArrives() {
        // With null under "workslist" the viewer has no list, so picUrl is its only picture.
        ArtGoerApplication.getInstance().putExtra("workslist", null);
        Intent intent = new Intent().putExtra("picUrl", System.getProperty("artgoer.server") + "/uploads/0");
        ActivityController<ShowWorkBigImageActivity> controller = Robolectric
                .buildActivity(ShowWorkBigImageActivity.class, intent).setup();
        ShowWorkBigImageActivity viewer = controller.get();
        // LocalBroadcastManager delivers on the main looper, so the idle() below is what lets the
        // viewer receive this next-page signal.
        LocalBroadcastManager.getInstance(viewer).sendBroadcast(new Intent("com.ixlelor.load.next.works.back"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewer.isFinishing());
        controller.destroy();
    }

    @Test
    public void picturesViewerKeepsARemovedPictureOutWhenTheNextPageArrives() {
        List<PictureVoModel> pictures = new ArrayList<PictureVoModel>();
        for (int i = 0; i < 3; i++) {
            PictureVoModel picture = new PictureVoModel();
            // This gives three pictures with paths /uploads/0, /uploads/1 and /uploads/2.
            picture.picPath = "/uploads/" + i;
            pictures.add(picture);
        }
        ArtGoerApplication.getInstance().putExtra("workslist", pictures);
        ActivityController<ShowBigImageActivity> controller = Robolectric
                .buildActivity(ShowBigImageActivity.class, new Intent()).setup();
        ShowBigImageActivity viewer = controller.get();
        // This takes the first picture out; after the next-page broadcast the size of 2 shows the
        // page's arrival did not bring it back.
        viewer.onCollectChanged(0);
        LocalBroadcastManager.getInstance(viewer).sendBroadcast(new Intent("com.ixlelor.load.next.works.back"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewer.pictures.size());
        controller.destroy();
    }

    @Test
    public void reportGoesToTheServerAndClosesTheScreen() throws Exception {
        logIn("13800000001");
        // Seed comment 1 on work 1 was written by user 2.
        Intent intent = new Intent().putExtra("reportUserId", 2).putExtra("reportCommentId", 1);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        assertEquals("广告骚扰", ((TextView) report.findViewById(R.id.ReportTypeName2)).getText().toString());

        // The default type 7 needs a reason: an empty one sends nothing.
        report.findViewById(R.id.submit_btn).performClick();
        // The button is still enabled, which shows no request started; compare the disabled button
        // after a real send below.
        assertTrue(report.findViewById(R.id.submit_btn).isEnabled());

        report.findViewById(R.id.ReportTypeName2).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.ReportTypeImage2).getVisibility());
        EditText reason = (EditText) report.findViewById(R.id.report_text);
        reason.setText("发广告");
        // The counter shows typed characters against the 300 limit: "发广告" is 3.
        assertEquals("3/300", ((TextView) report.findViewById(R.id.textcount)).getText().toString());
        // an emoji typed over a selected word is refused as well
        reason.setSelection(1, 3);
        // Characters 1 to 3 ("广告") are replaced by the emoji; the unchanged text shows that the
        // whole replacement was refused, not only the emoji.
        reason.getText().replace(1, 3, "\uD83D\uDE00");
        assertEquals("发广告", reason.getText().toString());
        report.findViewById(R.id.submit_btn).performClick();
        assertFalse(report.findViewById(R.id.submit_btn).isEnabled());
        // Steps the app until the screen finishes or ten seconds of wall-clock time pass; the
        // assert after it reports a timeout.
        for (long end = System.currentTimeMillis() + 10000; !report.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        assertTrue(report.isFinishing());
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    private static void logIn(String mobileNo) throws InterruptedException {
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", mobileNo);
        // The password goes as the MD5 digest of "123456".
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        // A one-element array lets the anonymous handler write the reply; null means no answer
        // yet, and failure sets "" so the wait below ends as well.
        final String[] reply = new String[1];
        HttpHelper.getClient().post(login.getLoginUrl(), login, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                reply[0] = new String(body, StandardCharsets.UTF_8);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                reply[0] = "";
            }
        });
        for (long end = System.currentTimeMillis() + 10000; reply[0] == null && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
        // The anonymous TypeToken subclass keeps the generic type Response2<UserModel> for Gson.
        Response2<UserModel> user = new Gson().fromJson(reply[0], new TypeToken<Response2<UserModel>>() { }.getType());
        // Storing the id and token marks this user as signed in for the requests that follow.
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
    }
}
