/*
 * Loads a file fully into memory with readBytes, and encodeBase64 turns those bytes into one
 * unbroken line of text. saveBitmap writes a picture to a file as JPEG and remembers it in the
 * shared cache under the file's path. decodeBitmap rebuilds a picture from encoded bytes.
 */
package com.ixlelor.lib.util.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a file and encodes it as Base64 text, for uploads sent as a form field; decodes and saves
 * pictures taken for a work being published.
 */
public class FileEncoder {

	/**
	 * Pictures saved by saveBitmap, by file path; the publish screen clears it when it ends.
	 */
	public static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static Bitmap decodeBitmap(byte[] data) {
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			// Quality is 90 of 100. The stream is closed in finally even if compress throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
		// The put runs only after the stream has closed without an exception. A second save to the
		// same path replaces the earlier picture in the map.
		cache.put(file.getPath(), bitmap);
	}

	public static byte[] readBytes(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static String encodeBase64(byte[] data) {
		// NO_WRAP leaves out the line breaks Base64 would otherwise insert.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
