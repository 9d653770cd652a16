/*
 * Binds one comment or topic row to its views and runs its delete flow. bind stores the model,
 * position, type and delete flag, fills name, time and text, and precomputes the confirmation
 * text. The delete icon's DeleteClickListener shows a dialog whose confirm button calls
 * dispatchDelete. That method picks the topic or comment request by type, and the response
 * handlers report the stored position back through the OnCommentDeletedListener. findViews must
 * run before bind, and the constructor ensures this.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSendVoModel;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.StringUtils;

public class CommentViewHolder extends BaseViewHelper {

    private TopicSendVoModel topicSendModel;
    private UserCommentVoModel commentModel;
    /**
     * Position of the bound row, reported to callback.onDeleted by the response handlers after a
     * delete succeeds.
     */
    int position;
    private TextView descView;
    private TextView nameView;
    private TextView timeView;
    private ImageView deleteImage;
    /**
     * Created lazily by DeleteClickListener and reused afterwards; dismissed by the confirm and
     * cancel listeners.
     */
    ScreenWidthDialog deleteDialog;
    private boolean showDelete = false;
    /**
     * Confirmation text, recomputed from commentType on each bind.
     */
    String deleteText = "";
    /**
     * Selects both the request and the message: 1 for topics, and 2, 3 and 6 for comments, with 6
     * also switching the name and reply target to works. Other values send nothing and give an
     * empty message.
     */
    private int commentType = 1;
    public Fragment fragment;
    OnCommentDeletedListener callback;


    public CommentViewHolder(final Fragment fragment, final View view,
                             final OnCommentDeletedListener callback) {
        this.fragment = fragment;
        // The context comes from the fragment's activity, so the fragment must be attached when
        // the holder is built.
        this.context = this.fragment.getActivity();
        this.callback = callback;
        findViews(view);
    }

    private void setTime(final String time) {
        if (time != null) {
            // A time string that fails to parse is printed, and timeView keeps its previous text.
            try {
                timeView.setText(DateUtils2.toRelativeTimeFromString(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateDeleteVisibility() {
        if (showDelete) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {
            deleteImage.setVisibility(View.GONE);
        }
    }

    private void deleteTopic(final View view) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDelTopicUrl(topicSendModel.id, topicSendModel.topicGroupId);
        Logger.verbose(url + "?" + params.toString());
        // The handler gets the tapped view so it can enable it again once the response arrives.
        DeleteTopicResponseHandler handler = new DeleteTopicResponseHandler(this, view);
        HttpHelper.getClient().post(url, params, handler);
    }

    private void deleteComment(final View view) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDelMyCommentsUrl(commentModel.userId, commentModel.id);
        Logger.verbose(url + "?" + params.toString());
        DeleteCommentResponseHandler handler = new DeleteCommentResponseHandler(this, view);
        HttpHelper.getClient().post(url, params, handler);
    }

    /**
     * The view was disabled by ConfirmDeleteClickListener, and each response handler enables it
     * again.
     */
    void dispatchDelete(final View view) {
        switch (commentType) {
            case 1:
                deleteTopic(view);
                break;
            case 2:
                deleteComment(view);
                break;
            case 3:
                deleteComment(view);
                break;
            case 6:
                deleteComment(view);
                break;
            default:
                break;
        }
    }

    /**
     * Empty text hides the description instead of showing a blank line.
     */
    private void setDesc(final String desc) {
        if (!StringUtils.isEmpty(desc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty name leaves the text already in nameView in place.
     */
    private void setName(final String name) {
        if (!StringUtils.isEmpty(name)) {
            nameView.setText(name);
        }
    }

    public String getDeleteMessage() {
        String message = "";
        switch (commentType) {
            case 1:
                message = "你确定需要删除这条话题";
                break;
            case 2:
                message = "你确定需要删除这条评论";
                break;
            case 3:
                message = "你确定需要删除这条评论";
                break;
            case 6:
                message = "你确定需要删除这条评论";
                break;
            default:
                break;
        }
        return message;
    }

    public void bind(final int position, final UserCommentVoModel model, final int type,
                     final boolean showDelete) {
        if (model != null) {
            this.showDelete = showDelete;
            this.commentModel = model;
            this.position = position;
            commentType = type;
            setTime(model.createAt);
            if (type != 6) {
                // For non-works types, a blank or "." topic name, such as " " after trimming, goes
                // to setName(""), which ignores empty strings and so keeps the current name.
                if (StringUtils.isEmpty(model.topicName.trim())
                        || model.topicName.equals(".")) {
                    setName("");
                } else {
                    setName("" + model.topicName + "");
                }
            } else {
                setName("" + model.worksName + "");
            }
            setDesc(model.commentTxt);
            updateDeleteVisibility();
            // A new listener on each bind captures the current type and model for replies.
            descView.setOnClickListener(new ReplyClickListener(this, type, model));
            // Computed after commentType is set. DeleteClickListener copies it into the dialog
            // only when it first creates the dialog.
            deleteText = getDeleteMessage();
        }
    }

    @Override
    public void findViews(final View view) {
        descView = (TextView) view.findViewById(R.id.tv_comment_desc);
        nameView = (TextView) view.findViewById(R.id.tv_comment_name);
        timeView = (TextView) view.findViewById(R.id.tv_comment_time);
        deleteImage = (ImageView) view.findViewById(R.id.image_comment_dele);
        // Set once here rather than in bind, because the listener reads the holder's current state
        // when tapped.
        deleteImage.setOnClickListener(new DeleteClickListener(this));
    }
}
