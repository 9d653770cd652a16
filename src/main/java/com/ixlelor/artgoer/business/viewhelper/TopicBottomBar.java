/*
 * Drives the bottom bar under a topic, with heart, comment, collect and share buttons plus a reply
 * input and a send button. bind must run before any button click, because every click path reads
 * the bound topic. Heart and collect clicks post requests, and their response handlers update the
 * topic flags and icons through setHeartState and setCollectState. The comment button opens the
 * comment list and the share button opens a share dialog. ReplyFocusListener shares draftReply and
 * replyFocused with this class and swaps the buttons for the send button while the input has
 * focus.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicDetailInfo;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;

public class TopicBottomBar extends BaseViewHelper implements View.OnClickListener {
    public View rootView;
    public ImageView commentButton;
    public ImageView shareButton;
    public ImageView heartButton;
    public ImageView collectButton;
    public EditText replyInput;
    public TextView commentCount;
    public TextView sendButton;
    /**
     * A new dialog replaces this one on every showShare call.
     */
    ShareDialog sharePopup;
    TopicDetailInfo topic;
    /**
     * Holds the reply text while the input is unfocused. It is null until the first blur.
     */
    String draftReply = null;
    /**
     * Tracks whether the reply input has focus. ReplyFocusListener sets it, and focusReply reads
     * it.
     */
    boolean replyFocused = false;
    /**
     * Topic kind that is sent with the praise request and used to pick analytics events. It stays
     * 4 until bind sets it.
     */
    private int barType = 4;

    /**
     * Views are wired immediately, so rootView must already contain the bar's layout.
     */
    public TopicBottomBar(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initViews();
    }

    void setHeartState(boolean heart) {
        this.heartButton.setImageResource(heart ? R.drawable.btn_heart_big_press
                : R.drawable.btn_heart_big);
    }

    void setCollectState(boolean collect) {
        this.collectButton
                .setImageResource(collect ? R.drawable.icon_favorite_press
                        : R.drawable.icon_collect);
    }

    /**
     * Attaches the emoji filter as a text listener and the focus listener that swaps the two
     * button sets.
     */
    private void setupReplyInput() {

        EmojiFilter.TextChangedListener listener = new EmojiFilter.TextChangedListener(
                context);
        listener.attach(replyInput);
        replyInput.setOnFocusChangeListener(new ReplyFocusListener(this));
    }

    /**
     * The send button and the comment count start hidden. Steps after the first exception are
     * skipped, so views assigned later stay null.
     */
    public void initViews() {
        try {
            this.replyInput = (EditText) rootView.findViewById(R.id.reply_text);
            this.sendButton = (TextView) rootView.findViewById(R.id.btn_send);
            this.sendButton.setVisibility(View.GONE);
            // This must come after replyInput is looked up, because it attaches listeners to that
            // view.
            this.setupReplyInput();
            this.heartButton = (ImageView) rootView.findViewById(R.id.image_heart);
            this.commentCount = (TextView) rootView.findViewById(R.id.comment_num);
            this.commentCount.setVisibility(View.GONE);
            this.commentButton = (ImageView) rootView.findViewById(R.id.image_comment);
            this.collectButton = (ImageView) rootView.findViewById(R.id.image_collect);
            this.shareButton = (ImageView) rootView.findViewById(R.id.image_share);
            // All four buttons share this object's onClick, which switches on the view id.
            this.heartButton.setOnClickListener(this);
            this.commentButton.setOnClickListener(this);
            this.collectButton.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
        } catch (Exception ex) {
            // views missing from the layout are ignored
        }
    }

    /**
     * For example, 12 shows "12", while 0 or a negative count hides the text and clears it.
     */
    public void setCommentCount(int count) {
        if (count > 0) {
            this.commentCount.setVisibility(View.VISIBLE);
            this.commentCount.setText("" + count);
        } else {
            this.commentCount.setVisibility(View.GONE);
            this.commentCount.setText(null);
        }
    }

    /**
     * Send clicks go to the caller's listener, not to onClick.
     */
    public void setSendClickListener(View.OnClickListener listener) {
        this.sendButton.setOnClickListener(listener);
    }

    /**
     * Posts a request to remove the topic from the collection, with the second URL argument fixed
     * at 0. CollectCancelHandler updates the flag and icon only when status "200" arrives.
     */
    private void cancelCollect() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDeleteLikesTopicAndExhibitUrl(topic.getTopicId(), 0);
        Logger.err("取消收藏:" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new CollectCancelHandler(this));
    }

    /**
     * Posts the matching add request. CollectAddHandler sets the flag and the pressed icon on
     * success.
     */
    private void addCollect() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getAddLikesTopicAndExhibitUrl(topic.getTopicId(), 0);
        Logger.verbose("添加收藏:" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new CollectAddHandler(this));
    }

    /**
     * The flag argument is 1 when the topic is already praised and 0 otherwise, so the same call
     * both likes and unlikes. For example, isPraise true sends 1, and the handler later flips the
     * flag to false.
     */
    private void togglePraise() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getPraiseUrl(topic.getTopicId(), topic.isPraise() ? 1 : 0, barType);
        Logger.verbose("添加和取消喜欢：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new PraiseToggleHandler(this));
    }

    /**
     * Stores the topic and type and sets both icons from the topic's flags. After this, state
     * changes come only from the response handlers.
     */
    public void bind(TopicDetailInfo topic, int barType) {
        this.topic = topic;
        this.barType = barType;
        setCollectState(topic.isCollection());
        setHeartState(topic.isPraise());
    }

    /**
     * Empties the input and makes the send button clickable again.
     */
    public void clearReply() {
        this.replyInput.setText("");
        this.sendButton.setClickable(true);
    }

    /**
     * Acts only while the reply input has focus. Making the enclosing reply layout focusable and
     * requesting focus on it moves focus off the input. That runs the blur branch of
     * ReplyFocusListener, which saves the draft and restores the normal buttons.
     */
    public void focusReply() {
        if (replyFocused) {
            LinearLayout replyAndSend = (LinearLayout) rootView.findViewById(R.id.reply_layout);
            replyAndSend.setFocusable(true);
            replyAndSend.setFocusableInTouchMode(true);
            replyAndSend.requestFocus();
        }
    }

    /**
     * Builds a fresh share dialog from the topic's share picture, content, URL and title, and
     * shows it at the bottom anchored to the share button.
     */
    public void showShare() {
        sharePopup = ShareDialog.create(context);
        sharePopup.setImageUrl(topic.getSharePic());
        sharePopup.setContent(topic.getShareContent());
        sharePopup.setUrl(topic.getShareUrl());
        sharePopup.setTitle(topic.getShareTitle());
        sharePopup.setShareCallback(new ShareCallback(this));
        sharePopup.showAtBottom(this.shareButton);
    }

    @Override
    public void onClick(View v) {
        // Comment and heart clicks need a logged-in user, and logged-out users are sent to login.
        switch (v.getId()) {
            case R.id.image_comment:
                if (UserInfoModel.getInstance().isLogin()) {
                    // Analytics events fire only for bar types 4 and 5. Other types skip them and
                    // still open the list.
                    switch (barType) {
                        case 4:
                            AnalyticsUtil.onEventByResId(context,
                                    R.string.um_baidu_click_17);
                            break;
                        case 5:
                            AnalyticsUtil.onEventByResId(context,
                                    R.string.um_baidu_click_32);
                            break;
                    }
                    ActivityNavigator.openRichTextCommentList(context,
                            topic.getTopicId(), barType);
                } else {
                    ActivityNavigator.openLogin(context);
                }

                break;
            case R.id.image_heart:
                if (UserInfoModel.getInstance().isLogin()) {
                    togglePraise();
                } else {
                    ActivityNavigator.openLogin(context);
                }
                break;
            // The analytics block runs before the login check, so collect clicks are counted even
            // for logged-out users.
            case R.id.image_collect: {
                switch (barType) {
                    case 4:
                        AnalyticsUtil
                                .onEventByResIds(
                                        context,
                                        R.string.um4_2_0_baidu_click_15,
                                        R.string.um4_2_0_baidu_click_15_str);
                        break;
                    case 5:
                        AnalyticsUtil.onEventByResId(context,
                                R.string.um_baidu_click_33);
                        break;
                }
            }
            if (UserInfoModel.getInstance().isLogin()) {
                // The current collection flag picks the request: a collected topic is cancelled
                // and any other topic is added.
                if (topic.isCollection()) {
                    cancelCollect();
                } else {
                    addCollect();
                }
            } else {
                ActivityNavigator.openLogin(context);
            }
            break;
            case R.id.image_share:
                // Share records an event only for type 4 and needs no login.
                switch (barType) {
                    case 4:
                        AnalyticsUtil
                                .onEventByResIds(
                                        context,
                                        R.string.um4_2_0_baidu_click_16,
                                        R.string.um4_2_0_baidu_click_16_str);
                        break;
                }
                showShare();
                break;
            default:
                break;
        }
    }
}
