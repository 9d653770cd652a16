/*
 * Stand-in for the photo cropper library org.hybridsquad.android.library, which no registry
 * serves: written here from the app's calls. The settings of one capture-and-crop: where the
 * photo goes.
 */
package org.hybridsquad.android.library;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class CropParams {

    /** Where the camera writes the photo and the cropped result is read from. */
    public Uri uri;

    public CropParams() {
        // Only the photo's uri is kept here, while the library's CropParams also holds crop
        // settings such as aspect ratio and output size.
        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "crop_cache_file.jpg"));
    }
}
