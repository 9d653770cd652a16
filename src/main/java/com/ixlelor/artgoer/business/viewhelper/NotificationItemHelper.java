/*
 * Fills one notification list row from a push model and wires up its tap handling. bind stores the
 * model, type and listener in package-visible fields, loads the avatar, shows the unread badge for
 * status "0" and picks the text by type. Types with a picture show it in the arrow image and
 * attach a click listener. A click calls followUser, which posts a read request. On success the
 * request sets the model's status to "1" and calls the listener, so bind must run before any
 * click.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.util.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UmengPushListModel;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.StringUtils;

public class NotificationItemHelper extends BaseViewHelper {

    private CircleImageView2 avatarImage;
    private TextView unreadCountText;
    private TextView nameText;
    private TextView messageText;
    private ImageView arrowImage;
    private TextView dateText;

    /**
     * These three fields are package-visible so the click and response handlers can read the row's
     * current state; each bind overwrites pushModel and msgType.
     */
    UmengPushListModel pushModel;
    int msgType;
    /**
     * The context passed to ActivityNavigator on clicks; it is set once, in the constructor.
     */
    Context hostContext;


    public NotificationItemHelper(Context context, View rootView) {
        hostContext = context;
        initViews(context, rootView);
    }

	/**
	 * Looks up the child views once per row. A missing ID leaves a null field, and bind would then
	 * fail on it.
	 */
	private void initViews(Context context, View rootView) {
		avatarImage = (CircleImageView2) rootView.findViewById(R.id.avatar);
		unreadCountText = (TextView)rootView.findViewById(R.id.unread_msg_number);
		nameText = (TextView)rootView.findViewById(R.id.name);
		dateText = (TextView) rootView.findViewById(R.id.tv_date);
		messageText = (TextView)rootView.findViewById(R.id.message);
		arrowImage = (ImageView)rootView.findViewById(R.id.arrowRight);
	}

    /**
     * Rows are recycled, so every branch sets the arrow's visibility. Cases 20 and unknown
     * types hide it, though the click listener stays attached from an earlier bind.
     */
    public void bind(UmengPushListModel pushModel, FollowStatusListener statusListener) {
        this.statusListener = statusListener;
        this.msgType = pushModel.getMsgType();
        this.pushModel = pushModel;
        loadAvatar(pushModel.getHeadPic());
        // getStatus() must not be null. "0" shows the unread badge; any other value hides it.
        if (pushModel.getStatus().equals("0")) {
        	unreadCountText.setVisibility(View.VISIBLE);
        }else {
			unreadCountText.setVisibility(View.GONE);
		}
        dateText.setVisibility(View.VISIBLE);
        // createAt is parsed with the dateTimeFormat pattern, then formatted by
        // DateUtils.getTimestampString.
        dateText.setText(DateUtils.getTimestampString(DateUtils2.parseDate(pushModel.getCreateAt(), DatePatterns.dateTimeFormat)));

        nameText.setText(pushModel.getUserName());
        // Cases 21, 22, 24 and 25 show a thumbnail when a picture URL is present. Only those
        // branches attach a click listener, through showWorkImage.
        switch (msgType) {
            case 20:
                arrowImage.setVisibility(View.GONE);
                messageText.setText("关注了你");
                break;
            case 21:
                if (!StringUtils.isEmpty(pushModel.getWorksPic())) {
                    String imageUrl = buildThumbnailUrl(pushModel.getWorksPic(), 200, 200);
                    showWorkImage(imageUrl);
                } else {
                    arrowImage.setVisibility(View.GONE);
                }
                messageText.setText(pushModel.getUserName() + "赞了你的发言，恭喜你获得1个积分");
                break;
            case 22:
                if (!StringUtils.isEmpty(pushModel.getWorksPic())) {
                    String imageUrl = buildThumbnailUrl(pushModel.getWorksPic(), 200, 200);
                    showWorkImage(imageUrl);
                } else {
                    arrowImage.setVisibility(View.GONE);
                }
                // With a works name the text quotes it; otherwise it falls back to the user name
                // plus a generic reply.
                if (!StringUtils.isEmpty(pushModel.getWorksName())) {
                    messageText.setText("回复了你对\"" + pushModel.getWorksName() + "\"的发言");
                } else {
                    messageText.setText(pushModel.getUserName() + "回复了你的发言");
                }
                break;
            case 24:
                // Cases 24 and 25 take their picture from the curiosity URL instead of the works
                // picture.
                if (!StringUtils.isEmpty(pushModel.getCuriosityPicUrl())) {
                    String imageUrl = buildThumbnailUrl(pushModel.getCuriosityPicUrl(), 200, 200);
                    showWorkImage(imageUrl);
                } else {
                    arrowImage.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(pushModel.getTopicName())) {
                    messageText.setText("回复了你对\"" + pushModel.getTopicName() + "\"的发言");
                } else {
                    messageText.setText(pushModel.getUserName() + "回复了你的发言");
                }
                break;
            case 25:
                if (!StringUtils.isEmpty(pushModel.getCuriosityPicUrl())) {
                    String imageUrl = buildThumbnailUrl(pushModel.getCuriosityPicUrl(), 200, 200);
                    showWorkImage(imageUrl);
                } else {
                    arrowImage.setVisibility(View.GONE);
                }
                messageText.setText(pushModel.getUserName() + "赞了你的发言，恭喜你获得1个积分");
                break;
            case 26:
                arrowImage.setVisibility(View.GONE);
                // A topic name that is blank or exactly "." falls back to the generic reply text.
                // A null name also falls back to the generic reply text.
                if (pushModel.getTopicName() != null && !StringUtils.isEmpty(pushModel.getTopicName().trim()) && !pushModel.getTopicName().equals(".")) {
                    messageText.setText("回复了你对\"" + pushModel.getTopicName() + "\"的发言");
                } else {
                    messageText.setText(pushModel.getUserName() + "回复了你的发言");
                }
                break;
            case 27:
                arrowImage.setVisibility(View.GONE);
                messageText.setText(pushModel.getUserName() + "赞了你的发言，恭喜你获得1个积分");
                break;
            case 30:
                arrowImage.setVisibility(View.GONE);
                messageText.setText(pushModel.getUserName() + "评论了你的话题");
                break;
            case 31:
                arrowImage.setVisibility(View.GONE);
                // Same topic-name test as case 26: a null, blank or "." name gives the generic
                // reply text.
                if (pushModel.getTopicName() != null && !StringUtils.isEmpty(pushModel.getTopicName().trim()) && !pushModel.getTopicName().equals(".")) {
                    messageText.setText("回复了你对\"" + pushModel.getTopicName() + "\"的发言");
                } else {
                    messageText.setText(pushModel.getUserName() + "回复了你的发言");
                }
                break;
            default:
                arrowImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null URL skips loading, so a recycled row keeps the avatar of the row it last showed.
     */
    private void loadAvatar(String avatarUrl) {
        if (avatarUrl != null) {
            ImageLoader.getInstance().displayImage(avatarUrl, avatarImage, ArtGoerApplication.getRgbDisplayOptions(), null);
        }
    }

    /**
     * Makes the arrow image visible, loads the thumbnail into it and attaches a fresh click
     * listener. The listener reads pushModel when tapped, so it follows the latest bind.
     */
    private void showWorkImage(String imageUrl) {
        arrowImage.setVisibility(View.VISIBLE);
        if (imageUrl != null) {
            ImageLoader.getInstance().displayImage(imageUrl,
                    arrowImage,
                    ArtGoerApplication.getRgbDisplayOptions(),
                    null);
        }
        arrowImage.setOnClickListener(new NotificationClickListener(this));
    }

    /**
     * Appends an image-processing query for a WebP thumbnail. For example, "a.jpg" with 200 and
     * 200 gives "a.jpg?imageMogr2/format/webp/thumbnail/200x200". The sizes are inserted exactly
     * as given.
     */
    private String buildThumbnailUrl(String imageUrl, int widthDp, int heightDp)  {
        String url = imageUrl + "?imageMogr2/format/webp/thumbnail/" + widthDp + "x" + heightDp;
        return url;
    }

    /**
     * Assigned at the start of each bind and called by FollowResponseHandler3 after a successful
     * post.
     */
    FollowStatusListener statusListener;

    /**
     * NotificationClickListener passes the push model's id here. The request URL comes from
     * setReadMessagePushUrl, and FollowResponseHandler3 handles the reply.
     */
    void followUser(int position) {

        ApiRequestParams params = new ApiRequestParams();
        String url = params.setReadMessagePushUrl(position);
        Logger.err("关注地址：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new FollowResponseHandler3(this));

    }

    /**
     * Builds a work model carrying only the work id, which is all openWorks receives here; other
     * fields keep their defaults.
     */
    ExhibitWorkVoModel convertToWorkVo(UmengPushListModel pushModel) {
        ExhibitWorkVoModel workVo = new ExhibitWorkVoModel();
        workVo.id = pushModel.getWorkId();
        return workVo;
    }

}
