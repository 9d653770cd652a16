package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;
import android.view.View;

import com.ixlelor.frame.util.ShareActionListener;
import com.ixlelor.frame.util.ShareYoumeng;

/**
 * 分享弹窗：收集要分享的图片、文字、标题和链接，弹出时打开分享平台面板。调用方一律把图片地址传给
 * setContent、把分享文字传给 setImageUrl，这里按此使用。
 */
public class ShareDialog {

	private final Context context;
	/** 图片地址 */
	private String content;
	/** 分享文字 */
	private String imageUrl;
	private String title;
	private String url;
	private ShareActionListener shareCallback;

	private ShareDialog(Context context) {
		this.context = context;
	}

	public static ShareDialog create(Context context) {
		return new ShareDialog(context);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setShareCallback(ShareActionListener shareCallback) {
		this.shareCallback = shareCallback;
	}

	/** 打开分享面板（面板自己从底部弹出） */
	public void showAtBottom(View anchor) {
		ShareYoumeng.shareContentImageUrl(context, content, imageUrl, url, title);
	}
}
