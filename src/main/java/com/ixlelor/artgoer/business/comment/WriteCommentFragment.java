/*
 * Screen for writing a new comment on a work. onCreateView builds the title bar, reads the work
 * image path from the intent, restores the draft keyed by exhibit and works id, and shows the
 * image. setupInput hides the list and points editText at inputView. The send button goes through
 * trySubmit, which checks login before submitText posts the comment for CommentSubmitHandler to
 * handle.
 */
package com.ixlelor.artgoer.business.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

public class WriteCommentFragment extends CommentFm {

	/**
	 * Image URL from the WorksImgPath extra; it may be null.
	 */
	String	imagePath;

	private void loadWorksImage() {
		if (imagePath != null) {
			worksImage.setVisibility(View.VISIBLE);
		}
		// Appends a 130 by 130 resize query to the path before loading it into worksImage.
		ImageLoader.getInstance().displayImage(imagePath + "?imageView2/1/w/130/h/130", worksImage, ArtGoerApplication.getRgbDisplayOptions(), null);
		worksImage.setOnClickListener(new WorksImageClickListener(this));
	}

	/**
	 * 尝试提交
	 * @return 是否已提交
	 */
	final boolean trySubmit() {
		boolean retVal = false;
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin((Context) activity);
		} else if (minLength < 1) {
			ToastUtil.show(activity, "点评不能少于1个字");
		} else {
			// The text is read before the field is cleared and then passed to submitText; only
			// this branch returns true.
			String content = editText.getText().toString();
			editText.setText(null);
			this.submitText(content);
			retVal = true;
		}
		return retVal;
	}

	@Override
	protected void submitText(String content) {
		// Disables the send button while posting. The content travels in the URL built by
		// addWorkComment, not in params.
		titleBar.getRightTitleButton().setEnabled(false);
		ToastUtil.show(activity, "正在提交点评……");
		System.out.println("输入的内容:" + content);
		ApiRequestParams params = new ApiRequestParams();
		String url = params.addWorkComment(getExhibitId(),getWorksId(), content);
		HttpHelper.getClient().post(url, params, new CommentSubmitHandler(this));
	}

	@Override
	public void setupInput() {
		super.setupInput();

		((View) inputView.getParent()).setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);

		// The original field is hidden, editText now refers to inputView, and inputView is nulled.
		// Later uses of editText, such as in trySubmit and onResume, therefore act on the visible
		// field.
		editText.setVisibility(View.GONE);
		editText = inputView;
		inputView = null;

		// The counter starts at 0/300 and is then refreshed from the current text.
		wordCount.setText("0/300");
		this.refreshCounter();

		editText.setSingleLine(false);
	}

	public void initTitleBar() {
		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitle("写点评");
		titleBar.setLeftButton(R.drawable.btn_back, new WriteBackClickListener(this));
		titleBar.setRightButton("发言", new SendClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		this.initTitleBar();

		imagePath = activity.getIntent().getStringExtra("WorksImgPath");
		// The draft key is exhibit_works, for example 3_8, which differs from
		// WorkCommentFragment's four-part reply keys.
		draftKey = getExhibitId() + "_" + getWorksId();
		editText.setText(getDraftText());
		loadWorksImage();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focuses the input each time the screen resumes.
		editText.requestFocus();
	}
}
