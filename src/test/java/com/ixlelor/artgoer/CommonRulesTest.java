/*
 * Runs three independent checks in the Robolectric application context. A cache folder holding a
 * 2048-byte file is measured, formatted and emptied. Deadline dates are counted in days from today
 * and sorted into past and future. An emoji filter strips emoji from an edit field as text is set.
 */
package com.ixlelor.artgoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.util.CacheUtil;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Rules the settings, publishing and input screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cacheIsMeasuredAndClearedDownToTheEmptyLabel() throws Exception {
        File dir = new File(context.getCacheDir(), "img");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"));
        // 2048 zero bytes make the folder hold at least 2 KB; other cache files may add more,
        // hence the >= below.
        out.write(new byte[2048]);
        out.close();

        long size = CacheUtil.getFolderSize(context.getCacheDir());
        assertTrue(size >= 2048);
        // 2048 / 1024 = 2, printed with two decimals and the KB unit.
        assertEquals("2.00KB", CacheUtil.formatSize(2048));

        CacheUtil.clearMemory(context);
        // Both the memory and the disk cache are cleared before the folder is measured again.
        CacheUtil.clearDiskCache(context);
        // the settings screen treats exactly this text as "no cache"
        assertEquals("0.0Byte", CacheUtil.formatSize(CacheUtil.getFolderSize(context.getCacheDir())));
    }

    @Test
    public void deadlinesCountDaysFromTodayAndRejectThePast() {
        SimpleDateFormat day = new SimpleDateFormat(DatePatterns.dateFormat);
        // Dates are built from now plus or minus whole days, so the day counts expected are
        // exactly +3 and -2.
        String inThreeDays = day.format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        String twoDaysAgo = day.format(new Date(System.currentTimeMillis() - 2 * 86400000L));

        assertEquals(3, DateUtils2.daysBetween(inThreeDays));
        assertEquals(-2, DateUtils2.daysBetween(twoDaysAgo));
        // A date three days ahead is in the future, so isNotInFuture is false; for two days ago it
        // is true.
        assertFalse(DateUtils2.isNotInFuture(DateUtils2.parseDate(inThreeDays, DatePatterns.dateFormat)));
        assertTrue(DateUtils2.isNotInFuture(DateUtils2.parseDate(twoDaysAgo, DatePatterns.dateFormat)));
        // text that is no date counts as not in the future, so the form refuses it
        assertTrue(DateUtils2.isNotInFuture(DateUtils2.parseDate("明天", DatePatterns.dateFormat)));
    }

    @Test
    public void emojiTypedIntoAFilteredFieldIsRemoved() {
        EditText edit = new EditText(context);
        new EmojiFilter.TextChangedListener(context).attachTo(edit);

        // The escape is one surrogate pair forming a single emoji. The filter must remove both
        // halves, leaving the four Chinese characters.
        edit.setText("好看\uD83D\uDE00的画");
        assertEquals("好看的画", edit.getText().toString());
        assertTrue(EmojiFilter.isEmojiFree("普通文字 abc"));
        // A single character from the Basic Multilingual Plane, with no surrogate pair, must also
        // count as emoji.
        assertFalse(EmojiFilter.isEmojiFree("\u2764"));
    }
}
