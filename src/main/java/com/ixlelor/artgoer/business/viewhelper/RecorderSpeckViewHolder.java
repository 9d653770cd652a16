/*
 * Binds one recorded voice clip row: check state, duration text, and tap handlers for playing and
 * selecting. bind stores the recorder and position that both listeners read at tap time. Because
 * recorder is null until then, showSpeck and playRecord work only after bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.RecorderSpeckModel;
import com.ixlelor.frame.util.StringUtils;

public class RecorderSpeckViewHolder extends BaseViewHelper {

	private View itemView;
	private ImageView checkImage;
	private TextView timeView;
	/**
	 * Package-level so the play listener can pass it to the player for animation.
	 */
	ImageView speckImage;
	OnPositionSelectedListener listener;
	int position;
	RecorderSpeckModel recorder;
	public boolean playing = false;

	public RecorderSpeckViewHolder(Context context, View view) {
		this.context = context;
		this.itemView = view;
		bindViews();
		
	}

	private void bindViews() {
		speckImage = (ImageView)itemView.findViewById(R.id.image_speck);
		checkImage = (ImageView)itemView.findViewById(R.id.image_check);
		timeView = (TextView)itemView.findViewById(R.id.tv_time);
	}
	
	/**
	 * New listeners replace those from any earlier bind. The speck image's parent must be a
	 * LinearLayout or the cast fails.
	 */
	private void bindListeners() {
		((LinearLayout)speckImage.getParent()).setOnClickListener(new RecorderPlayClickListener(this));
		checkImage.setOnClickListener(new RecorderCheckClickListener(this));
	}
	
	public void showSpeck() {
		// With an empty path the image keeps its current visibility and drawable.
		if (!StringUtils.isEmpty(recorder.filePath.getPath())) {
			speckImage.setVisibility(View.VISIBLE);
			speckImage.setImageResource(R.drawable.audio_3);
		}
	}

	public void setListener(OnPositionSelectedListener listener) {
		this.listener = listener;
	}

	public void bind(RecorderSpeckModel recorder, int position) {
		this.recorder = recorder;
		this.position = position;
		// Each bind sets the check image from isCheck, so a recycled row never keeps the previous
		// row's state.
		if (recorder.isCheck) {
			checkImage.setImageResource(R.drawable.checked);
		} else {
			checkImage.setImageResource(R.drawable.icon_uncheck);
		}
		timeView.setText(recorder.fileTime);
		// The media player is prepared only for clips that have a path; an empty path skips it.
		if (!StringUtils.isEmpty(recorder.filePath.getPath())){
			ArtGoerApplication.initMediaPlayer();
		}
		
		bindListeners();
	}

	public void playRecord() {
		if (!StringUtils.isEmpty(recorder.filePath.getPath())) {
			ArtGoerApplication.resumePlayAnimation(speckImage, 2);
		}
	}

}
