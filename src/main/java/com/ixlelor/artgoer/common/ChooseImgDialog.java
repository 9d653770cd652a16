/*
 * A builder for a picture-choice dialog that is shown as an ArtCustomDialog. The setters store
 * listeners for camera, album and preview. create hides each button whose listener is missing,
 * gives the others ChooseImg button listeners built from the builder, layout and dialog, and lets
 * cancel simply close the dialog.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;

/**
 * 选择图片的对话框：拍照、从相册选择，以及（只选了一张图时）预览
 */
public class ChooseImgDialog {

	public static class Builder {
		private final Context context;
		private final boolean showPreview;
		/** 拍照 */
		View.OnClickListener firstButtonListener;
		/** 从相册选择 */
		View.OnClickListener secondButtonListener;
		/** 预览 */
		View.OnClickListener thirdButtonListener;

		public Builder(Context context) {
			this(context, false);
		}

		/**
		 * showPreview decides whether the preview button can appear at all; the one-argument
		 * constructor leaves it off.
		 */
		public Builder(Context context, boolean showPreview) {
			this.context = context;
			this.showPreview = showPreview;
		}

		public Builder setCameraListener(View.OnClickListener listener) {
			firstButtonListener = listener;
			return this;
		}

		public Builder setAlbumListener(View.OnClickListener listener) {
			secondButtonListener = listener;
			return this;
		}

		/**
		 * setPhotoListener, setAddImageListener and setAlbumListener all write the same field, so
		 * the last of them called wins.
		 */
		public Builder setPhotoListener(View.OnClickListener listener) {
			return setAlbumListener(listener);
		}

		public Builder setAddImageListener(View.OnClickListener listener) {
			return setAlbumListener(listener);
		}

		public Builder setPreviewListener(View.OnClickListener listener) {
			thirdButtonListener = listener;
			return this;
		}

		public ArtCustomDialog create() {
			ArtCustomDialog dialog = new ArtCustomDialog(context, R.style.Dialog);
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog_choose_img, null);
			// Whether the stored listener is null decides visibility at create time; the click
			// itself goes to the ChooseImg button listener built with this builder.
			bind(layout.findViewById(R.id.choose_img_camera), firstButtonListener,
					new ChooseImgFirstButtonListener(this, layout, dialog));
			bind(layout.findViewById(R.id.choose_img_album), secondButtonListener,
					new ChooseImgSecondButtonListener(this, layout, dialog));
			View preview = layout.findViewById(R.id.choose_img_preview);
			if (showPreview) {
				bind(preview, thirdButtonListener, new ChooseImgThirdButtonListener(this, layout, dialog));
			} else {
				preview.setVisibility(View.GONE);
			}
			// A null listener makes DialogButtonListener dismiss the dialog, so the 0 passed as
			// which is not used.
			layout.findViewById(R.id.choose_img_cancel).setOnClickListener(
					new DialogButtonListener(dialog, null, 0));
			// The layout was inflated without a parent and carries no layout params of its own, so
			// full width and content height are passed here.
			dialog.setContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return dialog;
		}

		private void bind(View button, View.OnClickListener listener, View.OnClickListener click) {
			if (listener == null) {
				button.setVisibility(View.GONE);
			} else {
				button.setOnClickListener(click);
			}
		}
	}
}
