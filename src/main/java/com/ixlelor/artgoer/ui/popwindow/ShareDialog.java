package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;

import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ShareActionListener;

/**
 * 分享弹窗：从底部弹出，持有要分享的标题、内容、图片和链接，分享结果交给 ShareActionListener
 */
public class ShareDialog extends BasePopupWindow {

	String title;
	String content;
	String imageUrl;
	String url;
	String docId;
	ShareActionListener shareCallback;
	/** 弹出时不把宿主窗口调暗 */
	boolean alphaLocked;

	public ShareDialog(Context context) {
		super(context, R.layout.pop_share);
		setClickListenerById(R.id.btn_share_cancel, new ShareCancelClickListener(this));
	}

	public static ShareDialog create(Context context) {
		return new ShareDialog(context);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** 分享内容的文档id */
	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setShareCallback(ShareActionListener callback) {
		this.shareCallback = callback;
	}

	public void setAlphaLocked(boolean locked) {
		this.alphaLocked = locked;
	}

	/** 点到弹窗外面时是否关闭 */
	public void setDismissOnTouch(boolean dismiss) {
		popupWindow.setOutsideTouchable(dismiss);
	}
}
