/*
 * Runs a verified artist's publishing flow on the app's own screens against the stub API server.
 * The test signs in, opens the publish form from the Me page, fills it and publishes. It then
 * finds the work on the Me page and deletes it, and a second test records a voice guide. Device
 * images come from a content provider registered for the media store authority, backed by the
 * static images list that photo fills. The sub-screens for description, size and price are each
 * confirmed with their title-bar text button. signOut returns the main screen to its first tab and
 * clears the user and the audio source so the next test starts clean.
 */
package com.ixlelor.artgoer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginFlowTest;
import com.ixlelor.artgoer.business.accout.LoginPhoneActivity;
import com.ixlelor.artgoer.business.me.ArtistSpeckRecorderActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.PublishEndpoints;

/** A verified artist publishes a work from the Me page, finds it among the page's works and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class PublishWorksJobTest {

    /** The device's images as the media store lists them (path, date added). */
    static final List<Object[]> images = new ArrayList<Object[]>();

    /** The media store's images table, answered from the list above. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the DATA column (the file path) is given; projection, selection, arguments and
            // sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // Rows come out newest first: with river.png added before hill.png, row 0 is hill.png
            // and row 1 is river.png.
            for (int i = images.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[] {images.get(i)[0]});
            }
            return cursor;
        }

        /**
         * The remaining operations do nothing: no type, no inserted Uri, and zero rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The main screen last opened. */
    private Activity main;

    /** Back on the home tab and signed out, as the next start expects. */
    @After
    public void signOut() {
        // main is null when a test failed before opening the main screen, so there is no tab group
        // to reset.
        if (main != null) {
            RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
            // Back to the first tab, because the main screen keeps its last tab in a static and
            // the next test's main screen would open on the Me tab.
            tabs.getChildAt(0).performClick();
        }
        UserInfoModel.getInstance().clear();
        // Removes the tone source set by the recording test, so later audio reads are not fed by
        // it.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Writes a 16×12 PNG filled with one color into the app's external files directory and adds
     * its path to the images the provider lists.
     */
    public static void photo(String name, int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Only the path is stored, which is all the provider's query returns.
        images.add(new Object[] {file.getPath()});
    }

    private Activity openMePage() throws Exception {
        main = AppRun.main();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        // The last child of the tab group is the Me tab.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        AppRun.settle(main);
        return main;
    }

    /**
     * The title bar's right text button is how each of these screens confirms; settling lets its
     * request or result finish.
     */
    private static void tapTitleText(Activity screen) throws Exception {
        ((BaseTitlebar) screen.findViewById(R.id.title_bar)).getRightTextButton().performClick();
        AppRun.settle(screen);
    }

    /** Picks the image at that place of the picker the publish screen opens, and hands it back. */
    public static void pickImage(Activity publish, int position) throws Exception {
        publish.findViewById(R.id.choose_img).performClick();
        // The image button opens a dialog; its album entry starts the app's picker activity, taken
        // by AppRun.next.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_img_album).performClick();
        Activity picker = AppRun.next();
        GridView grid = find(picker.getWindow().getDecorView());
        // The grid is searched for in the picker's view tree, and the item view is built from the
        // adapter, because the grid's own children are not there before layout.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        assertTrue(picker.isFinishing());
        // The picker's result is delivered by hand, with the original request Intent, the result
        // code and the result Intent.
        shadowOf(publish).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.settle(publish);
    }

    /**
     * Depth-first search that returns the first GridView in the tree, or null if there is none.
     */
    private static GridView find(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void artistPublishesAWorkWithTwoImagesAndSeesItOnTheMePage() throws Exception {
        ApiServer server = ApiServer.shared();
        // Registered under the media store authority, so the image selector's queries reach
        // MediaStoreProvider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        photo("river.png", Color.BLUE);
        photo("hill.png", Color.GREEN);

        // Sign in on the app's phone login screen as the verified artist of the seed
        final Activity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginName)).setText("13800000040");
        ((EditText) login.findViewById(R.id.loginPassword)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // One settle may not deliver the login reply, so it is repeated until the screen finishes
        // or ten seconds of wall-clock time pass.
        for (long end = System.currentTimeMillis() + 10000; !login.isFinishing() && System.currentTimeMillis() < end; ) {
            AppRun.settle(login);
        }
        // Id 40 is the seed's verified artist, who is shown the publish entry on the Me page.
        assertEquals(40, UserInfoModel.getInstance().getId());

        // The Me page offers publishing to a verified artist
        openMePage();
        main.findViewById(R.id.publish_work).performClick();
        Activity publish = AppRun.next();
        assertEquals(PublishWorksActivity.class, publish.getClass());

        // Publishing needs the accredit agreement, then at least one picture (the server refuses)
        tapTitleText(publish);
        // With the agreement unchecked, publishing stops at this toast before any picture check.
        assertEquals("请阅读并同意授权协议", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.accredit_check).performClick();
        tapTitleText(publish);
        assertEquals("请上传作品图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!publish.isFinishing());
        // Nothing has reached the server for user 40 yet.
        assertTrue(PublishEndpoints.published(server, 40).isEmpty());

        // Two pictures from the device's images, each picked in the app's image selector
        pickImage(publish, 0);
        pickImage(publish, 1);

        publish.findViewById(R.id.works_desc_layout).performClick();
        Activity desc = AppRun.next();
        ((EditText) desc.findViewById(R.id.work_desc)).setText("山间的晨光");
        tapTitleText(desc);
        assertTrue(desc.isFinishing());

        publish.findViewById(R.id.works_size_layout).performClick();
        Activity size = AppRun.next();
        ((EditText) size.findViewById(R.id.work_kuan)).setText("80");
        ((EditText) size.findViewById(R.id.work_gao)).setText("60");
        // Width 80 and height 60 are typed here; the server receives them as "60*80", height
        // first.
        tapTitleText(size);
        assertTrue(size.isFinishing());

        publish.findViewById(R.id.works_price_layout).performClick();
        Activity price = AppRun.next();
        ((EditText) price.findViewById(R.id.price)).setText("1200");
        tapTitleText(price);
        assertTrue(price.isFinishing());

        tapTitleText(publish);
        // Publishing succeeds and closes the form, and the server holds exactly one work for user
        // 40.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        List<Map<String, Object>> published = PublishEndpoints.published(server, 40);
        assertEquals(1, published.size());
        // The two picked images arrive as one comma-separated worksPic value.
        assertEquals(2, String.valueOf(published.get(0).get("worksPic")).split(",").length);
        assertEquals("山间的晨光", published.get(0).get("worksDesc"));
        assertEquals("60*80", published.get(0).get("worksSize"));
        assertEquals("1", published.get(0).get("sellType"));
        assertEquals(1200, published.get(0).get("sellPrice"));
        // worksWidth "16" is the pixel width of the images made by photo.
        assertEquals("16", published.get(0).get("worksWidth"));
        assertEquals(0, published.get(0).get("exhibitId"));

        // Started again, the Me page lists the new work from the server
        openMePage();
        // Opening the Me page again builds a new main screen, whose works pager is filled from the
        // server.
        ViewPager works = (ViewPager) main.findViewById(R.id.works_pager);
        assertEquals(1, works.getAdapter().getCount());

        // Its delete button, confirmed in the dialog, deletes it on the server and from the page
        View root = main.getWindow().getDecorView();
        // Measuring and laying out the window at 1080×1920 makes the pager add its page views, so
        // getChildAt(0) finds the first work's page.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        works.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // The delete button shows a popup window; its yes button sends the delete, and settling
        // lets the reply empty the pager.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.yesBtn).performClick();
        AppRun.settle(main);
        assertEquals(0, works.getAdapter().getCount());
        assertTrue(PublishEndpoints.published(server, 40).isEmpty());
    }

    @Test
    public void artistRecordsAVoiceGuideForTheWork() throws Exception {
        // The microphone hears a tone (a buffer at a time, as a device delivers it).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // A square wave: eight samples at +3000 then eight at -3000, repeating every 16
                // samples.
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = (short) (i % 16 < 8 ? 3000 : -3000);
                }
                try {
                    // The short sleep paces the buffers like a device; if interrupted, the read
                    // returns 0 samples.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        // This test signs in through the shared login flow helper rather than the phone screen
        // directly.
        main = LoginFlowTest.signIn("13800000040", "123456");
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        AppRun.settle(main);
        main.findViewById(R.id.publish_work).performClick();
        Activity publish = AppRun.next();
        publish.findViewById(R.id.works_voice_layout).performClick();
        ArtistSpeckRecorderActivity recorder = (ArtistSpeckRecorderActivity) AppRun.next();

        // Held for 12 s, the button records; let go, the recording is converted and listed.
        View button = recorder.findViewById(R.id.btn_speck);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idling the main looper for twelve seconds counts as the button being held that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ListView list = (ListView) recorder.findViewById(R.id.speck_list);
        // The conversion finishes off the main thread, so the test alternates looper time with
        // real sleeps until the static recorder list has an entry or ten seconds pass.
        for (long end = System.currentTimeMillis() + 10000; ArtistSpeckRecorderActivity.recorderList.isEmpty()
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the twelve seconds the button was held.
        assertEquals("12", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        // Checked and confirmed, the publish form shows the voice guide added.
        row.findViewById(R.id.image_check).performClick();
        tapTitleText(recorder);
        assertTrue(recorder.isFinishing());
        // Closes the finished recorder, then resumes the form by hand so it reads the checked
        // recording.
        AppRun.closeFinished();
        ((PublishWorksActivity) publish).onResume();
        assertEquals("已添加", ((TextView) publish.findViewById(R.id.works_voice)).getText().toString());
        // Left unpublished, the form forgets the recording.
        publish.onBackPressed();
        // Backing out of the form without publishing clears the static checked flag of the
        // recorder.
        AppRun.closeFinished();
        assertFalse(ArtistSpeckRecorderActivity.allChecked);
    }
}
