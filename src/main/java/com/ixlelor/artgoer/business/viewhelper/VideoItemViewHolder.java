/*
 * Holds the views of one video list row and fills them from a VideoPlayVoModel. The constructor
 * stores the context and item view, then looks up the cover, title, label and viewer-count views.
 * bind loads the cover and sets the three texts; it can run again on a recycled row.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.VideoPlayVoModel;

public class VideoItemViewHolder extends BaseViewHelper {
	private TextView titleText;
	private TextView labelText;
	private TextView peopleNumText;
	private ImageView coverImage;
	private View itemView;

	public VideoItemViewHolder(Context context, View itemView) {
		this.context = context;
		this.itemView = itemView;
		initViews();
	}

	private void initViews() {
		coverImage = (ImageView)itemView.findViewById(R.id.image_live_view);
		titleText = (TextView)itemView.findViewById(R.id.tv_title);
		labelText = (TextView) itemView.findViewById(R.id.tv_lable);
		peopleNumText = (TextView)itemView.findViewById(R.id.tv_people_num);
	}

	public void bind(VideoPlayVoModel item) {
		loadCover(item.coverUrl);
		titleText.setText(item.videoName);
		// Concatenating with "" turns the number into text; likewise a null label shows as "null"
		// rather than throwing.
		peopleNumText.setText("" + item.viewerNum);
		labelText.setText("" + item.labelName);
	}

	public void loadCover(String cover) {
		// The thumbnail URL is built by the application's helper at 750 by 450 and is shown with
		// ARGB display options.
		String url = ArtGoerApplication.buildThumbnailUrl(cover, 750, 450);
		ImageLoader.getInstance().displayImage(url, coverImage, ArtGoerApplication.getArgbDisplayOptions(), null);
	}
}
