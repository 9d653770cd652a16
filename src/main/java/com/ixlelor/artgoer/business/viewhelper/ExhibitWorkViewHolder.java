/*
 * Binds one exhibit work to a list row and wires its buttons to listener classes that reach back
 * into this holder's package-private fields. bind stores the work, position, user id and type,
 * then loads the image, title and counts. It shows the audio icon only when the work has audio,
 * and shows delete and edit only when the logged-in user's id equals userId. Deletion runs through
 * DeleteWorkClickListener, a confirmation dialog and deleteWork, whose handler reports position to
 * callback. Praise clicks change work.praise and work.goodTimes in place.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;
import com.ixlelor.frame.util.StringUtils;

public class ExhibitWorkViewHolder extends BaseViewHelper {

	/**
	 * Set to true by WorkAudioClickListener when playback is started.
	 */
	public boolean audioPlaying = false;
	private ImageView deleteBtn;
	private ImageView editBtn;
	private TextView titleText;
	/**viewer*/
	private TextView viewNumText;
	ImageView workImage;
	ImageView speckIcon;
	ImageView likeIcon;
	TextView lookCountText;
	int position;
	int type;
	ExhibitWorkVoModel work;
	private int userId;
	private View rootView;
	Animation scaleAnim;
	/**
	 * Set through setCallback; the yes button sends the delete request only when this is non-null.
	 */
	PositionCallback callback;
	
	public ExhibitWorkViewHolder(Context context, View convertView) {
		super();
		this.context = context;
		initViews(convertView);
	}
	
	private String buildThumbUrl(ExhibitWorkVoModel work) {
		double screenWith = DisplayUtil.getScreenWidth((Activity)context);//用户屏幕的宽度
		double screenHeight = DisplayUtil.dp2px(context, 300);//定义图片最高高度为300dp
		// parseInt throws NumberFormatException when a stored dimension is not a plain integer,
		// and bind does not catch it.
		int workHeight = Integer.parseInt(work.worksHeight);//作品原图高度
		int workWidth = Integer.parseInt(work.worksWidth);//作品原图宽度
		//是否需要切割图片？每张图片都需要按屏幕宽度进行缩放，图片缩放的高度如超过最大高度则需要切割，否则不需要
		double zoomHeight = workHeight * screenWith / workWidth;//缩放后的高度
		// Example: on a 1080 px wide screen where 300dp is 900 px, a 2000x3000 work scales to
		// 3000*1080/2000 = 1620 px high and is capped to 900. Being wider than the screen, it gets
		// thumbnail/1080x900. A 600x800 work keeps thumbnail/600x800.
		if (screenHeight < zoomHeight) {
			zoomHeight = (int)screenHeight;
		}
		StringBuffer sb = new StringBuffer(work.worksPic);
		if((int)screenWith < workWidth){
			/*
			 * 以下规则加载图片规则：
			 * 1.缩放图片，webp格式图片
			 * 2.图片的宽，不能超过屏幕分辨率的宽度
			 * 3.图片的高，不能超过300dp的高
			 */
			sb.append("?imageMogr2/format/webp/thumbnail/")
			.append((int)screenWith).append("x").append((int)zoomHeight);
		} else {//原图小于屏幕分辨率的宽度，则不予缩放
			sb.append("?imageMogr2/format/webp/thumbnail/")
			.append(workWidth).append("x").append(workHeight);
		}
		return sb.toString();
	}
	
	private void initViews(View convertView) {
		scaleAnim = AnimationUtils.loadAnimation(context, R.anim.scale);
		rootView = convertView;
		deleteBtn = (ImageView) convertView.findViewById(R.id.btn_delete);
		editBtn = (ImageView) convertView.findViewById(R.id.btn_editor);
		speckIcon = (ImageView) convertView.findViewById(R.id.work_speck);
		workImage = (ImageView) convertView.findViewById(R.id.workImage);
		titleText = (TextView) convertView.findViewById(R.id.workstitle);
		likeIcon = (ImageView) convertView.findViewById(R.id.work_like);
		viewNumText = (TextView) convertView.findViewById(R.id.work_viewNum);
		lookCountText = (TextView) convertView.findViewById(R.id.look_count);
	}
	
	void setLikeIcon(boolean favorite) {
		if (favorite) {
			likeIcon.setImageResource(R.drawable.icon_favorite_press);
		} else {
			likeIcon.setImageResource(R.drawable.icon_collect_white);
		}
	}
	
	/**
	 * Created lazily by DeleteWorkClickListener and reused for later deletions from this holder.
	 */
	ScreenWidthDialog deletePopup;
	
	/**
	 * Sent as a GET built from userId and the work id; the reply goes to
	 * DeleteWorkResponseHandler.
	 */
	final void deleteWork() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getDeleteArtistWorksUrl(userId, work.id+"");
		DeleteWorkResponseHandler handler = new DeleteWorkResponseHandler(this);
		HttpHelper.getClient().get(url, params, handler);
		
	}
	
	public void bindImage() {
		final String imgpath = buildThumbUrl(work);
		Logger.verbose("imgpaht:"+imgpath);
		// The tag records the URL this row expects, so WorkImageLoadingListener can drop a bitmap
		// that arrives after the row was rebound.
		workImage.setTag(imgpath);
		// loadImage does not put the bitmap into a view; the listener sets it on workImage itself.
		ImageLoader.getInstance().loadImage(imgpath, ArtGoerApplication.getArgbDisplayOptions(), new WorkImageLoadingListener(this));
		rootView.setOnClickListener(new WorkItemClickListener(this));
	}
	
	public void setCallback(PositionCallback callback) {
		this.callback = callback;
	}

	public void bind(ExhibitWorkVoModel work, int position, int userId, int type) {
		this.type = type;
		this.work = work;
		this.position = position;
		this.userId = userId;
		// A null work leaves every view as it was, so a reused row keeps the previous work's
		// content.
		if (work != null) {
			bindImage();
			bindTitle();
			bindCounts();
			
			if (!StringUtils.isEmpty(work.workAudio)) {
				speckIcon.setVisibility(View.VISIBLE);
				ArtGoerApplication.initMediaPlayer();
			} else {
				speckIcon.setVisibility(View.GONE);
			}
			
			speckIcon.setOnClickListener(new WorkAudioClickListener(this, work, position));
			
			// Delete and edit appear only on the logged-in user's own works; otherwise they are
			// hidden, which also clears them on reused rows.
			if (UserInfoModel.getInstance().getId() == userId) {
				deleteBtn.setVisibility(View.VISIBLE);
				deleteBtn.setOnClickListener(new DeleteWorkClickListener(this));
				editBtn.setVisibility(View.VISIBLE);
				editBtn.setOnClickListener(new WorkShareClickListener(this));
			} else {
				deleteBtn.setVisibility(View.GONE);
				editBtn.setVisibility(View.GONE);
			}
			
			setLikeIcon(this.work.praise);
			likeIcon.setOnClickListener(new PraiseClickListener(this));
		}
	}
	
	/**
	 * 设置点赞按钮可见性
	 */
	public void setLookCountVisible(boolean visible) {
		lookCountText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void bindTitle() {
		titleText.setText(work.workName);
	}
	
	/**
	 * 设置浏览量按钮可见性
	 */
	public void setViewNumVisible(boolean visible) {
		viewNumText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void bindCounts() {
		viewNumText.setText("" + work.viewerNum);
		lookCountText.setText("" + work.goodTimes);
	}
	
	/**
	 * 开始播放音频动画
	 */
	public void startSpeckAnim() {
		// Needs a prior bind with a non-null work, because work is dereferenced here without a
		// check; showPlayIcon has the same need.
		if (!StringUtils.isEmpty(work.workAudio)) {
			ArtGoerApplication.resumePlayAnimation(speckIcon, 1);
		}
	}
	
	/**
	 * 显示播放按钮
	 */
	public void showPlayIcon() {
		if (!StringUtils.isEmpty(work.workAudio)) {
			speckIcon.setVisibility(View.VISIBLE);
			speckIcon.setImageResource(R.drawable.icon_paly3);
		}
	}
}
