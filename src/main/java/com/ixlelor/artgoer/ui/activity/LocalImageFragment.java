/*
 * Shows one locally stored picture, zoomable, as a page of the local image pager. newInstance puts
 * the page position and image bean into the arguments, and onCreate reads them back. onCreateView
 * inflates the layout and loads the picture by its local path. A tap on the picture goes to
 * LocalImageTapListener, which closes the host activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.image.big.widget.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.data.PublishIamgeBean;

public class LocalImageFragment extends BaseFragment {

	/**
	 * The values travel in the arguments Bundle, which the framework keeps when it recreates the
	 * fragment, so the image bean has to be Serializable.
	 */
	public static LocalImageFragment newInstance(int position, PublishIamgeBean image) {
		LocalImageFragment f = new LocalImageFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putSerializable("_imageItem", image);
		f.setArguments(args);
		return f;
	}

	private PhotoView photoView;
	private int position;
	private PublishIamgeBean imageItem;

	public LocalImageFragment() {
		super();
	}

	private void initPhotoView() {
		photoView = (PhotoView) rootView.findViewById(R.id.image);
		ImageLoader.getInstance().displayImage("file://" + imageItem.getLocalPath(), photoView, ArtGoerApplication.getImageOptions());
		photoView.setMaxScale(2.5f);
		photoView.setOnViewTapListener(new LocalImageTapListener(this));
	}

	/**
	 * Reads the position and the image item from the arguments.
	 * 
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		this.position = args.getInt("position", 0);
		this.imageItem = (PublishIamgeBean) args.getSerializable("_imageItem");
	}

	/**
	 * Inflates the layout and sets up the photo view.
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 *      android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_show_local_image, container, false);
		// initPhotoView uses rootView and imageItem, so it must come after the inflate and after
		// onCreate has set imageItem.
		initPhotoView();
		return rootView;
	}

}
