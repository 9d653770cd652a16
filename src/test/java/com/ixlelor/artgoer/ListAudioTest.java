/*
 * Drives the application's static audio player with one registered clip. Robolectric's media
 * shadow is told the clip lasts 5000 ms. playAudio is then called for rows 3 and 5, and the shared
 * playingPosition and each row's icon are checked as play moves between rows. Play must stop on a
 * repeated tap and again when the play mode changes.
 */
package com.ixlelor.artgoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The one voice clip a work list plays at a time, as the list rows read it. */
@RunWith(RobolectricTestRunner.class)
public class ListAudioTest {

    private static final String CLIP = "http://media.example.com/work.mp3";

    @Test
    public void tappingARowPlaysItTappingAgainOrLeavingStopsIt() {
        // Without registered media info, Robolectric's player has no data for this source. The
        // info gives a duration of 5000 ms and a preparation delay of 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ImageView row3 = new ImageView(RuntimeEnvironment.getApplication());
        ImageView row5 = new ImageView(RuntimeEnvironment.getApplication());

        ArtGoerApplication.playAudio(CLIP, row3, 3, 1);
        // The shared position now names row 3, and that row's icon is an animation while it plays.
        assertEquals(3, ArtGoerApplication.playingPosition);
        assertTrue(row3.getDrawable() instanceof AnimationDrawable);

        // another row takes over; the first one shows its play icon again
        ArtGoerApplication.playAudio(CLIP, row5, 5, 1);
        assertEquals(5, ArtGoerApplication.playingPosition);
        assertTrue(!(row3.getDrawable() instanceof AnimationDrawable));

        // the same row again stops it
        ArtGoerApplication.playAudio(CLIP, row5, 5, 1);
        // -1 means that no row is playing.
        assertEquals(-1, ArtGoerApplication.playingPosition);

        ArtGoerApplication.playAudio(CLIP, row3, 3, 1);
        ArtGoerApplication.changePlayMode(2);
        assertEquals(-1, ArtGoerApplication.playingPosition);
    }
}
