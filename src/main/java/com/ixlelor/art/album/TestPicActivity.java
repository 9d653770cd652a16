/*
 * Shows the device's image buckets in a grid and hands clicks to BucketItemClickListener.
 * ImageManager is initialised before the buckets are loaded. Loading also decodes an add-picture
 * icon into a static field.
 */
package com.ixlelor.art.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import com.ixlelor.art.R;
import com.ixlelor.art.album.utils.BucketAdapter;
import com.ixlelor.art.album.utils.ImageBucket;
import com.ixlelor.art.album.utils.ImageManager;

import java.util.List;

public class TestPicActivity extends Activity {
	List<ImageBucket> imageBuckets;
	GridView gridView;
	BucketAdapter bucketAdapter;
	ImageManager imageManager;
	/**
	 * Static, so the decoded icon is shared across instances and replaced each time a screen is
	 * created.
	 */
	public static Bitmap addPicIcon;

	private void loadBuckets() {
		imageBuckets = imageManager.getBuckets(false);
		addPicIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
	}

	private void initGridView() {
		gridView = (GridView) findViewById(R.id.gridview);
		bucketAdapter = new BucketAdapter(this, imageBuckets);
		gridView.setAdapter(bucketAdapter);
		gridView.setOnItemClickListener(new BucketItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		imageManager = ImageManager.getInstance();
		imageManager.init(getApplicationContext());
		// Must run before initGridView, because the adapter is built from imageBuckets.
		loadBuckets();
		initGridView();
	}
}
