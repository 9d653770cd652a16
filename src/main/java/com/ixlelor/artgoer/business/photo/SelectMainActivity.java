/*
 * Subclasses the multi-image selector and writes "select_count_mode" 0 into the launching intent.
 * The write comes before super.onCreate, so the value is already there if the selector reads its
 * options during creation.
 */
package com.ixlelor.artgoer.business.photo;

import android.os.Bundle;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 相册选图: picks one photo from the device's album and returns its path under "select_result".
 */
public class SelectMainActivity extends MultiImageSelectorActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("select_count_mode", 0);
		super.onCreate(savedInstanceState);
	}
}
