/*
 * Holds two external-storage values read once when the class loads: whether the card state is
 * "removed", and the app folder path under external storage. Neither value is refreshed later.
 */
package com.ixlelor.artgoer.core.util;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

	private static final String TAG = StorageUtils.class.getSimpleName();

	public static boolean sdCardRemoved = Environment.getExternalStorageState().equals("removed") ? true : false;

	public static String storagePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "ExampleApp";
}
