/*
 * Robolectric tests of NEMediaPlayerProxy wrapping NEMediaPlayer on files in a temporary folder.
 * movie writes a minimal MP4 whose duration and width the player must read back. After
 * prepareAsync, idleUntilEvent runs the main looper until the first listener call lands in events.
 * Playback position then follows the main looper's clock, so idleFor moves a playing file toward
 * completion. Every listener must receive the proxy, not the wrapped player.
 */
package com.netease.neliveplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's player proxy over the NetEase player, on local files. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPathTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Records listener calls in order of arrival. The list is fresh for each test, since JUnit
     * builds a new instance each time.
     */
    private final List<String> events = new ArrayList<String>();

    /**
     * Frames wait for the clock, as in AppRun: a frame that an earlier test's looping animator
     * asks for would otherwise move the clock on by its frame delay in idle().
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** An MP4 header: ftyp, then moov with mvhd (duration in ms) and one video trak/tkhd. */
    private File movie(long durationMs) throws IOException {
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(mvhd);
        // mvhd holds an 8-byte header, version and flags, creation and modification times, and a
        // timescale of 1000, so the duration that follows counts milliseconds. Then come 80 zero
        // bytes for the rest of the box, 108 bytes in all.
        d.writeInt(108); d.writeBytes("mvhd"); d.writeInt(0); d.writeInt(0); d.writeInt(0);
        // The cast keeps only durations that fit in an int; the tests use 1500.
        d.writeInt(1000); d.writeInt((int) durationMs); d.write(new byte[80]);
        ByteArrayOutputStream trak = new ByteArrayOutputStream();
        d = new DataOutputStream(trak);
        // trak is 8 header bytes plus the 92-byte tkhd, giving 100.
        d.writeInt(100); d.writeBytes("trak");
        // tkhd has 8 header bytes and 76 zero bytes up to the size fields, then width 320 and
        // height 240 in 16.16 fixed point, so 320 is written as 320 << 16.
        d.writeInt(92); d.writeBytes("tkhd"); d.write(new byte[76]); d.writeInt(320 << 16); d.writeInt(240 << 16);
        // newFile fails if the name already exists, so each test can build only one movie.
        File file = folder.newFile("clip.mp4");
        d = new DataOutputStream(new FileOutputStream(file));
        // ftyp is 16 bytes: the header, brand isom and minor version 0.
        d.writeInt(16); d.writeBytes("ftypisom"); d.writeInt(0);
        // The moov size counts its own 8-byte header plus both children: 8 + 108 + 100 = 216.
        d.writeInt(8 + mvhd.size() + trak.size()); d.writeBytes("moov");
        d.write(mvhd.toByteArray()); d.write(trak.toByteArray());
        d.close();
        return file;
    }

    /** Preparing runs on a worker thread and reports on the main looper. */
    private void idleUntilEvent() throws InterruptedException {
        // Waits at most 400 rounds of 5 ms, about 2 seconds. The sleep gives the worker time, and
        // idle runs what it posted. With no event the method simply returns, and the asserts that
        // follow fail.
        for (int i = 0; i < 400 && events.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void localFilePlaysFromPreparedToCompletion() throws Exception {
        // The listeners check that they get this proxy, not the NEMediaPlayer inside it.
        final NEMediaPlayerProxy player = new NEMediaPlayerProxy(new NEMediaPlayer());
        player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer mp) {
                assertSame(player, mp);
                events.add("prepared");
                // Starting inside the prepared callback is why isPlaying is already true when the
                // wait ends.
                mp.start();
            }
        });
        player.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer mp) {
                assertSame(player, mp);
                events.add("completion");
            }
        });
        player.setDataSource(movie(1500).getPath());
        player.prepareAsync(RuntimeEnvironment.getApplication());
        idleUntilEvent();

        assertEquals(Arrays.asList("prepared"), events);
        // 1500 is the mvhd duration and 320 the tkhd width, both read back from the written
        // header.
        assertEquals(1500, player.getDuration());
        assertEquals(320, player.getVideoWidth());
        assertTrue(player.isPlaying());

        // 1000 ms idled gives position 1000, short of the 1500 end, so there is no completion yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, player.getCurrentPosition());
        assertEquals(Arrays.asList("prepared"), events);

        // 600 ms more reach 1600, past the end, so completion fires once and the position stops at
        // the 1500 duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList("prepared", "completion"), events);
        assertEquals(1500, player.getCurrentPosition());
        assertFalse(player.isPlaying());
    }

    @Test
    public void missingOrUnreadableSourcesReachTheCaller() throws Exception {
        final NEMediaPlayerProxy player = new NEMediaPlayerProxy(new NEMediaPlayer());
        try {
            // A file that does not exist fails at once with an IOException from setDataSource, not
            // through the error listener.
            player.setDataSource(new File(folder.getRoot(), "none.mp4").getPath());
            fail("a missing file opens");
        } catch (IOException expected) {
        }

        player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer mp) {
                events.add("prepared");
            }
        });
        player.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer mp, int what, int extra) {
                assertSame(player, mp);
                events.add("error");
                return true;
            }
        });
        // A text file opens fine but is not a movie, so the failure comes later, from preparing,
        // through onError.
        File text = folder.newFile("notes.txt");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not a movie at all".getBytes("UTF-8"));
        out.close();
        player.setDataSource(text.getPath());
        player.prepareAsync(RuntimeEnvironment.getApplication());
        idleUntilEvent();

        // Only the error arrives; prepared is never called.
        assertEquals(Arrays.asList("error"), events);
        assertFalse(player.isPlaying());
    }
}
