/*
 * Orders camera preview sizes by height, then by width, both ascending.
 */
package com.ixlelor.artgoer.core.util;

import android.hardware.Camera;

import java.util.Comparator;

public class PreviewSizeComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		// Elements that are not Camera.Size throw ClassCastException.
		return compareSize((Camera.Size)lhs,(Camera.Size)rhs);
	}
	
	/**
	 * Returns the difference, so 640x480 against 800x480 gives -160 and the narrower size sorts
	 * first.
	 */
	public int compareSize(Camera.Size previewSize1,Camera.Size previewSize2)
	{
		int size;
		if(previewSize1.height != previewSize2.height)
		{
			size=previewSize1.height - previewSize2.height;
		}
		else
		{
			size=previewSize1.width - previewSize2.width;
		}
		return size;
	}

}
