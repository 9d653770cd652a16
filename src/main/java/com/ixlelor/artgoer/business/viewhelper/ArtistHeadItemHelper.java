/*
 * Fills the header of an artist's page from an ArtistVoModel and wires up its buttons. The
 * constructor looks up every view once, so the activity's content view must already be set. bind
 * then loads the avatar, name, fans count and follow icon, and sets click listeners that each
 * receive this helper. The handler and those listeners call back into refreshFollowState and
 * setFansCount, which read the artist that bind stored.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

/**
 * 艺术家主页头部：头像、毛玻璃背景、名字、粉丝数和关注、私信按钮
 */
public class ArtistHeadItemHelper {

	Context context;
	/**
	 * Set only by bind and null until then, so refreshFollowState would throw if it ran before the
	 * first bind with a non-null artist.
	 */
	ArtistVoModel artist;
	/** 关注或取消关注成功后刷新关注状态和粉丝数 */
	Handler handler = new ArtistHeadFansHandler(this);
	View headBgLayout;
	private ImageView avatarImage;
	private TextView nameText;
	private TextView fansText;
	private ImageView followButton;
	private View letterButton;
	private View moreButton;
	private View userHomeButton;

	public ArtistHeadItemHelper(Activity activity) {
		context = activity;
		headBgLayout = activity.findViewById(R.id.head_bg_layout);
		avatarImage = (ImageView) activity.findViewById(R.id.image_user_head);
		nameText = (TextView) activity.findViewById(R.id.tv_user_name);
		fansText = (TextView) activity.findViewById(R.id.tv_fans_count);
		followButton = (ImageView) activity.findViewById(R.id.iv_artist_follow);
		letterButton = activity.findViewById(R.id.imgae_letter_user);
		moreButton = activity.findViewById(R.id.iv_artist_more);
		userHomeButton = activity.findViewById(R.id.tv_artist_home);
	}

	/**
	 * 绑定艺术家信息；自己的主页显示编辑入口，别人的主页显示关注和私信
	 */
	public void bind(ArtistVoModel artist) {
		if (artist == null) {
			return;
		}
		this.artist = artist;
		ImageLoader.getInstance().displayImage(artist.headPic, avatarImage, ArtGoerApplication.getDisplayOptions());
		// Requests the same address a second time with no target view and hands the loaded picture
		// to ArtistHeadBlurImageListener.
		ImageLoader.getInstance().loadImage(artist.headPic, new ArtistHeadBlurImageListener(this));
		nameText.setText(artist.userName);
		setFansCount(artist.fansNum);
		refreshFollowState();

		// Boxes the logged-in user's id and compares it with artist.id through equals. On a match,
		// the follow and letter buttons hide and the more button shows.
		boolean isMe = Integer.valueOf(UserInfoModel.getInstance().getId()).equals(artist.id);
		followButton.setVisibility(isMe ? View.GONE : View.VISIBLE);
		letterButton.setVisibility(isMe ? View.GONE : View.VISIBLE);
		moreButton.setVisibility(isMe ? View.VISIBLE : View.GONE);

		// Every bind replaces these listeners, so they always refer to this helper; the close
		// listener also gets the artist passed in this call.
		avatarImage.setOnClickListener(new ArtistHeadAvatarClickListener(this));
		followButton.setOnClickListener(new ArtistHeadFollowListener(this));
		letterButton.setOnClickListener(new ArtistHeadDetailListener(this));
		moreButton.setOnClickListener(new ArtistHeadMoreListener(this));
		userHomeButton.setOnClickListener(new ArtistHeadCloseListener(this, artist));
	}

	void refreshFollowState() {
		followButton.setImageResource(artist.watch ? R.drawable.btn_following : R.drawable.btn_follow);
	}

	void setFansCount(int fansNum) {
		fansText.setText("粉丝 " + fansNum);
	}
}
