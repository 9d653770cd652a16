/*
 * Checks the application Robolectric creates from the manifest: it must be the app's own class and
 * the object its static instance holds. Starting it must also have initialised the image loader
 * and created a push agent. The second test checks how buildThumbnailUrl turns an image address
 * into a request for a given width and height.
 */
package com.ixlelor.artgoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application the manifest names, as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class ArtGoerApplicationTest {

    @Test
    public void manifestApplicationStartsWithImageLoaderAndPush() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ArtGoerApplication);
        // assertSame, not equals: the static must hold the very object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), ArtGoerApplication.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(ArtGoerApplication.getInstance().getPushAgent() != null);
    }

    @Test
    public void thumbnailUrlAsksTheImageHostForTheSize() {
        assertEquals("http://img.example.com/a.jpg?imageView2/2/w/400/h/300",
                ArtGoerApplication.buildThumbnailUrl("http://img.example.com/a.jpg", 400, 300));
        // an earlier size request is replaced, not appended
        assertEquals("http://img.example.com/a.jpg?imageView2/2/w/100/h/100",
                ArtGoerApplication.buildThumbnailUrl("http://img.example.com/a.jpg?imageView2/1/w/9/h/9", 100, 100));
        // local paths and missing urls stay as they are
        assertEquals("/sdcard/a.jpg", ArtGoerApplication.buildThumbnailUrl("/sdcard/a.jpg", 400, 400));
        // A null address gives null back rather than throwing.
        assertNull(ArtGoerApplication.buildThumbnailUrl(null, 400, 400));
    }
}
