/*
 * A title bar view that inflates its own layout into itself and keeps references to the back,
 * title, center image, right image, right text and count views. Each setter changes one of those
 * views. The many alternate names all end in setLeftButton, setRightButton, setRightLeftButton or
 * setRightText, each of which makes the view it touches visible. The getters hand out the views so
 * callers can change them further.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

/**
 * 页面标题栏：左侧返回按钮，中间标题，右侧文字按钮、图片按钮和收藏按钮
 */
public class BaseTitlebar extends RelativeLayout {

	private ImageButton backButton;
	private TextView titleView;
	private ImageView imageCenter;
	private View centerTitleLine;
	private ImageButton rightTitleButton;
	private ImageButton rightLeftButton;
	private TextView rightTextButton;
	private TextView rightNumberView;

	public BaseTitlebar(Context context) {
		super(context);
		init(context);
	}

	public BaseTitlebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseTitlebar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// attachToRoot true puts the layout's views inside this RelativeLayout, which the
		// findViewById calls below rely on.
		LayoutInflater.from(context).inflate(R.layout.base_titlebar, this, true);
		// A background given in XML or a style is already applied by the super constructor and is
		// kept; the default color applies only when none is set.
		if (getBackground() == null) {
			setBackgroundColor(getResources().getColor(R.color.titlebar_background));
		}
		// The minimum height from resources keeps the bar at least that tall even when every child
		// is hidden.
		setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.titlebar_height));
		backButton = (ImageButton) findViewById(R.id.titlebar_back);
		titleView = (TextView) findViewById(R.id.titlebar_title);
		imageCenter = (ImageView) findViewById(R.id.titlebar_image_center);
		centerTitleLine = findViewById(R.id.titlebar_center_line);
		rightTitleButton = (ImageButton) findViewById(R.id.titlebar_right_button);
		rightLeftButton = (ImageButton) findViewById(R.id.titlebar_right_left);
		rightTextButton = (TextView) findViewById(R.id.titlebar_right_text);
		rightNumberView = (TextView) findViewById(R.id.titlebar_right_number);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public TextView getTitle() {
		return titleView;
	}

	public ImageView getImageCenter() {
		return imageCenter;
	}

	public View getCenterTitleLine() {
		return centerTitleLine;
	}

	// ---------------------------------------------------------------- 左侧

	public void setLeftButton(int resId, OnClickListener listener) {
		// All the left-side aliases below end here, so a change to this method changes every one
		// of them.
		setImageButton(backButton, resId, listener);
	}

	public void setBackButton(int resId, OnClickListener listener) {
		setLeftButton(resId, listener);
	}

	public void setLeftIcon(int resId, OnClickListener listener) {
		setLeftButton(resId, listener);
	}

	public void setLeftImage(int resId, OnClickListener listener) {
		setLeftButton(resId, listener);
	}

	public void setLeftImageButton(int resId, OnClickListener listener) {
		setLeftButton(resId, listener);
	}

	public void addLeftImageView(int resId, OnClickListener listener) {
		setLeftButton(resId, listener);
	}

	public ImageButton getBackButton() {
		return backButton;
	}

	// ---------------------------------------------------------------- 右侧

	public void setRightButton(int resId, OnClickListener listener) {
		setImageButton(rightTitleButton, resId, listener);
	}

	/** 文字形式的右侧按钮 */
	public void setRightButton(String text, OnClickListener listener) {
		// This shares its name with the image version; a String argument selects this overload,
		// which shows the text button instead.
		setRightText(text, listener);
	}

	public void setRightIcon(int resId, OnClickListener listener) {
		setRightButton(resId, listener);
	}

	public void setRightImageButton(int resId, OnClickListener listener) {
		setRightButton(resId, listener);
	}

	public void setShareButton(int resId, OnClickListener listener) {
		setRightButton(resId, listener);
	}

	/** 右侧按钮旁的数字（如购物车件数），没有或为 0 时不显示 */
	public void setRightNumber(Integer number) {
		// null, 0 and negative numbers hide the badge; for example, 3 shows "3".
		if (number != null && number > 0) {
			rightNumberView.setText(String.valueOf(number));
			rightNumberView.setVisibility(View.VISIBLE);
		} else {
			rightNumberView.setVisibility(View.GONE);
		}
	}

	public ImageButton getRightTitleButton() {
		return rightTitleButton;
	}

	/** 右侧第二个图片按钮（收藏） */
	public void setRightLeftButton(int resId, OnClickListener listener) {
		setImageButton(rightLeftButton, resId, listener);
	}

	public void setFavoriteButton(int resId, OnClickListener listener) {
		setRightLeftButton(resId, listener);
	}

	public ImageButton getRight_left_Button() {
		return rightLeftButton;
	}

	public void setRightText(String text, OnClickListener listener) {
		// Setting text always makes the text button visible; nothing in this class hides it again,
		// even for null or empty text.
		rightTextButton.setText(text);
		rightTextButton.setOnClickListener(listener);
		rightTextButton.setVisibility(View.VISIBLE);
	}

	public void setRightText(int resId, OnClickListener listener) {
		// The string resource is resolved first, so an unknown id throws from getString.
		setRightText(getResources().getString(resId), listener);
	}

	public void setRightTextRes(int resId, OnClickListener listener) {
		setRightText(resId, listener);
	}

	public void setRightTextButton(String text, OnClickListener listener) {
		setRightText(text, listener);
	}

	public TextView getRightTextButton() {
		return rightTextButton;
	}

	/**
	 * Shared by all image buttons: it sets the icon and listener and makes the button visible, and
	 * no method here hides an image button again.
	 */
	private void setImageButton(ImageButton button, int resId, OnClickListener listener) {
		button.setImageResource(resId);
		button.setOnClickListener(listener);
		button.setVisibility(View.VISIBLE);
	}
}
