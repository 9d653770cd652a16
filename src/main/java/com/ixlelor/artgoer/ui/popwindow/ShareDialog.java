/*
 * Builds the bottom share popup from the pop_share layout and wires the cancel button and six
 * platform buttons to small listeners that call back into it. Callers fill title, content, image
 * and link through the setters before showing it. A platform tap goes to share, which dismisses
 * the popup and hands those fields to ShareYoumeng. The result comes back through
 * SharePostListener to whatever ShareActionListener is stored when the result arrives.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;

import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ShareActionListener;
import com.ixlelor.frame.util.ShareYoumeng;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗：从底部弹出，持有要分享的标题、内容、图片和链接；点选平台后经 ShareYoumeng 分享，
 * 分享结果交给 ShareActionListener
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
		setClickListenerById(R.id.share_weixin, new SharePlatformClickListener(this, SHARE_MEDIA.WEIXIN));
		setClickListenerById(R.id.share_weixin_circle, new SharePlatformClickListener(this, SHARE_MEDIA.WEIXIN_CIRCLE));
		setClickListenerById(R.id.share_qq, new SharePlatformClickListener(this, SHARE_MEDIA.QQ));
		setClickListenerById(R.id.share_qzone, new SharePlatformClickListener(this, SHARE_MEDIA.QZONE));
		setClickListenerById(R.id.share_sina, new SharePlatformClickListener(this, SHARE_MEDIA.SINA));
		setClickListenerById(R.id.share_douban, new SharePlatformClickListener(this, SHARE_MEDIA.DOUBAN));
	}

	/** 关闭弹窗，把内容分享到选中的平台 */
	void share(SHARE_MEDIA platform) {
		dismiss();
		// The fields are read at tap time, so setters called any time before the tap take effect.
		ShareYoumeng.shareToPlatform(activity, platform, imageUrl, content, url, title, new SharePostListener(this));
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
		// Only the outside-touch setting of the wrapped popup is changed.
		popupWindow.setOutsideTouchable(dismiss);
	}
}
