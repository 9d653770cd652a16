/*
 * Binds one TopicSecondModel to a reusable topic list row. bind fills, in order, the author
 * header, labels, title, location, collapsible description, reply and praise counts, picture or
 * video grid, hot comments, delete icon and send time. The listener, runnable and handler classes
 * in this package keep a reference back to the holder and reach into its public views and context,
 * so each holder is the state shared by everything tapped in its row. bind is the only place that
 * reads setShowAttention, setShowComments, setShowLabels and setDeleteListener, so they must be
 * called before bind to affect it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.PictureGridAdapter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.WorksLabelModel;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TopicViewHolder4 extends BaseViewHelper {
    private View itemView;
    public NoScrollGridView gridView;
    private PictureGridAdapter pictureAdapter;
    /**
     * Set only through setDeleteListener. bind shows the delete icon exactly when this is
     * non-null, and every row bound by this holder shares the one listener.
     */
    private View.OnClickListener deleteClickListener;
    /**
     * When false, bind hides the attention button; the viewer's own topics hide it regardless.
     */
    private boolean showAttention = true;
    /**
     * When false, bind hides the hot-comment block instead of rebuilding it.
     */
    private boolean showComments = true;
    public ImageView avatarView;
    public ImageView deleteView;
    public ImageView verifyIcon;
    public TextView nameView;// 人名字
    public TextView attentionView;// 关注按钮
    public TextView titleView;// 名称
    public TextView positionView;
    public TextView descView;
    public TextView showMoreView;

    /*标签*/
    private ArtFlowLayout labelLayout;
    private boolean showPictures = false;
    /**
     * When false, bind hides the label row without touching its children.
     */
    private boolean showLabels = true;

    public LinearLayout commentListView;
    public TextView replyCountView;
    public TextView praiseView;
    private TextView sendDateView;

    /**
     * The context is later cast to Activity to inflate labels and to open the image viewer, so it
     * must be one. Views are looked up here so they exist before the first bind.
     */
    public TopicViewHolder4(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        this.bindViews();
    }

    /**
     * The click listener is reset even when the url is null. A null url shows the empty placeholder
     * instead of the previous user's image.
     */
    private void loadAvatar(String url, Integer userId) {
        if (url != null) {
            ImageLoader.getInstance().displayImage(url, avatarView, ArtGoerApplication.getDisplayOptions(), null);
        } else {
            ImageLoader.getInstance().displayImage(null, avatarView, ArtGoerApplication.getDisplayOptions(), null);
        }
        avatarView.setOnClickListener(new AvatarClickListener2(this, userId));
    }

    /**
     * Shows the topic's labels as one line of clickable chips with 15dp padding and 10dp right and
     * top margins; a null or empty list hides the row.
     */
    private void renderLabels(List<WorksLabelModel> worksLabelList) {
        if (worksLabelList != null&&worksLabelList.size()>0) {
            labelLayout.setVisibility(View.VISIBLE);
            labelLayout.setMaxLine(1);/*最大行数*/
            int paddingHeight = DisplayUtil.dp2px(context, 15);
            int paddingWidth = DisplayUtil.dp2px(context, 15);
            labelLayout.setItemPadding(paddingWidth,paddingHeight);/*设置上下左右padding*/
            labelLayout.setMarginRight(DisplayUtil.dp2px(context, 10));/*每个标签设置的是右边距*/
            labelLayout.setMarginTop(DisplayUtil.dp2px(context, 10));
            // Cleared before adding, because a reused row still holds the previous topic's chips.
            labelLayout.removeAllViews();
            for (int i = 0; i < worksLabelList.size(); i++) {
                labelLayout.addView(createLabelView(worksLabelList.get(i).labelName,worksLabelList.get(i).labelId));
            }
        } else {
            labelLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        labelLayout=(ArtFlowLayout) itemView.findViewById(R.id.art_flow);//标签
        avatarView = (ImageView) itemView.findViewById(R.id.header_logo1);
        verifyIcon = (ImageView) itemView.findViewById(R.id.image_tag);
        deleteView = (ImageView) itemView.findViewById(R.id.image_comment_dele);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        sendDateView = (TextView) itemView.findViewById(R.id.tv_send_date);
        attentionView = (TextView) itemView.findViewById(R.id.btn_attention);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        descView = (TextView) itemView.findViewById(R.id.tv_desc);
        showMoreView = (TextView) itemView.findViewById(R.id.tv_show);
        positionView = (TextView) itemView.findViewById(R.id.position_info);
        praiseView = (TextView) itemView.findViewById(R.id.praiseNum);
        replyCountView = (TextView) itemView.findViewById(R.id.replyTimes);
        gridView = (NoScrollGridView) itemView.findViewById(R.id.grid_view);
        commentListView = (LinearLayout)itemView.findViewById(R.id.comment_list);
    }

    /**
     * Inflates one label chip with its icon hidden; TypeClickListener receives labelId and hands
     * it to the topic group screen. The Activity's inflater is used, so a non-Activity context
     * throws ClassCastException here.
     */
    private View createLabelView(final String labelName, final int labelId) {
        View typeItemView = ((Activity)context).getLayoutInflater().inflate(R.layout.item_text_filter, null, false);
        TextView typeName = (TextView) typeItemView.findViewById(R.id.TypeName);
        typeItemView.setOnClickListener(new TypeClickListener(this,labelId));
        ImageView typeImage = (ImageView) typeItemView.findViewById(R.id.TypeImage);
        typeImage.setVisibility(View.GONE);
        typeName.setText(labelName);
        return typeItemView;
    }

    private TextView createCommentView() {
        TextView commentView = new TextView(context);
        LinearLayout.LayoutParams commentLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        commentLayout.setMargins(0, 0, 0, DisplayUtil.dp2px(context, 8f));
        commentView.setLayoutParams(commentLayout);
        commentView.setTextColor(0xff666666);
        commentView.setTextSize(14f);
        commentView.setSingleLine(true);
        return commentView;
    }

    /**
     * 1 gives the pressed color and icon, 0 the plain ones; any other value leaves the current
     * style.
     */
    void updatePraise(int isPriase) {
        if (isPriase == 1) {
            praiseView.setTextColor(0xffea5520);
            ToastUtil.setDrawableLeft(context.getApplicationContext(), praiseView, R.drawable.btn_support_press);

        } else if (isPriase == 0) {
            praiseView.setTextColor(0xff999999);
            ToastUtil.setDrawableLeft(context.getApplicationContext(), praiseView, R.drawable.btn_support);
        }
    }

    /**
     * Posts to the praise URL built from the topic id and its current isTopicParise, not the
     * toggled value. The local flag and count change only when PraiseResponseHandler8 sees status
     * "200", so a failed request leaves the row as it was.
     */
    void togglePraise(TopicSecondModel model) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getPraiseUrl(model.id,model.isTopicParise,5);
        Logger.debug("添加和取消喜欢："+url+"?"+params.toString());
        HttpHelper.getClient().post(url, params, new PraiseResponseHandler8(this,model));
    }

    /**
     * DateUtils2 parses createAt with the dateTimeFormat pattern. The Calendar only turns the Date
     * into epoch milliseconds for toRelativeTime, whose text is shown.
     */
    private void showSendDate(String sendDate) {
        Date date = DateUtils2.parseDate(sendDate, DatePatterns.dateTimeFormat);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        sendDateView.setText(DateUtils2.toRelativeTime(c.getTimeInMillis()));

    }

    /**
     * When joinNum is positive, empties and rebuilds the hot-comment preview: one ellipsized line
     * per hotCommentList entry with the commenter name styled by UserNameSpan3, plus a trailing
     * view-all line when joinNum exceeds 3. Tapping anywhere in the block opens the full list
     * through CommentListClickListener.
     */
    private void showHotComments(TopicSecondModel model) {
        if(model.joinNum>0) {
            commentListView.setVisibility(View.VISIBLE);
            commentListView.setOnClickListener(new CommentListClickListener(this,model));
            commentListView.removeAllViews();
            for(ExhibitWorkCommentModel exhibitWorkCommentModel : model.hotCommentList) {
                TextView view = createCommentView();
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
                SpannableStringBuilder exhibitNameStr = new SpannableStringBuilder(exhibitWorkCommentModel.userName);
                exhibitNameStr.append(": ").append(exhibitWorkCommentModel.commentTxt);
                // The span covers only the name: userName "ab" with commentTxt "hi" gives "ab: hi"
                // with only its first two characters styled.
                exhibitNameStr.setSpan(new UserNameSpan3(this), 0, exhibitWorkCommentModel.userName.length(), 0);
                view.setText(exhibitNameStr);
                commentListView.addView(view);
            }
            // Example: joinNum 5 adds this view-all line after the hot comments, while joinNum 3
            // does not.
            if (model.joinNum > 3) {
                TextView view = createCommentView();
                view.setEllipsize(TextUtils.TruncateAt.END);
                // Replaces the full-width params from createCommentView so the line wraps its text
                // and right-hand drawable, with 4dp above and 10dp below.
                LinearLayout.LayoutParams commentLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                commentLayout.setMargins(0, DisplayUtil.dp2px(context,4), 0, DisplayUtil.dp2px(context,10));
                view.setLayoutParams(commentLayout);
                view.setTextColor(0xff949494);
                view.setCompoundDrawablePadding(DisplayUtil.dp2px(context,10));
                ToastUtil.setDrawableRight(context.getApplicationContext(),view,R.drawable.show_right);
                view.setText("查看全部评论");
                commentListView.addView(view);
            }
        } else {
            if(model.hotCommentList==null) {
                commentListView.setVisibility(View.GONE);
            } else {
                commentListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The item listener is attached first and reads model.pictures only when a cell is tapped.
     */
    private void showPictureGrid(TopicSecondModel model) {
        gridView.setOnItemClickListener(new WorkItemClickListener2(this,model));
        // A video topic overwrites model.pictures with one entry carrying the cover picPath and
        // the video URL. The grid then shows one cell, and later readers of the model see that
        // list too.
        if (!StringUtils.isEmpty(model.topicVideo)) {
            List<PictureVoModel> pictures = new ArrayList<PictureVoModel>();
            PictureVoModel pictureVoModel = new PictureVoModel();
            pictureVoModel.picPath = model.topicVideoPic;
            pictureVoModel.topicVideo = model.topicVideo;
            pictures.add(pictureVoModel);
            model.pictures = pictures;
        }
        if (gridView != null && model.pictures != null && model.pictures.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setFocusable(true);
            pictureAdapter = new PictureGridAdapter(context,model.pictures);
            gridView.setAdapter(pictureAdapter);
            // Columns follow the picture count: 1 gives one column, 2 or 4 give two, anything else
            // gives three. For example, 5 pictures fill a row of 3 and a row of 2.
            int size = model.pictures.size();
            if(size == 1) {
                gridView.setNumColumns(1);
            } else if(size == 2||size==4) {
                gridView.setNumColumns(2);
            } else {
                gridView.setNumColumns(3);
            }
            gridView.setHorizontalSpacing(DisplayUtil.dp2px(context,5));
            gridView.setVerticalSpacing(DisplayUtil.dp2px(context,5));
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    public TextView getSendDateView() {
        return sendDateView;
    }

    /**
     * 0 shows the unwatched style and 1 the watched style; other values keep the current look.
     * WatchResponseHandler and UnwatchResponseHandler call this after a successful request.
     */
    public void updateAttention(int isWatch) {
        if (isWatch == 0) {
            attentionView.setBackgroundResource(R.drawable.btn_attention_no);
            attentionView.setText("关注");
            attentionView.setTextColor(0xff000000);
        } else if (isWatch == 1) {
            attentionView.setText("已关注");
            attentionView.setBackgroundResource(R.drawable.btn_attention_yes);
            attentionView.setTextColor(0xffffffff);
        }
    }

    /**
     * Only bind reads this, so set it before binding; null makes the next bind hide the delete
     * icon.
     */
    public void setDeleteListener(View.OnClickListener listener) {
        this.deleteClickListener = listener;
    }

    /**
     * The badge appears only when verifySrc is 2 and verifyStatus is 1. Any other combination
     * hides it, which also clears a badge left by a previous topic.
     */
    protected void showVerifyIcon(TopicSecondModel model) {
        verifyIcon.setVisibility(View.VISIBLE);
        if (((model.verifySrc == 2) && ((model.verifyStatus == 1)))) {

            verifyIcon.setImageResource(R.drawable.authentication_head_small);
        } else {
            verifyIcon.setVisibility(View.GONE);
        }
    }

    /**
     * post delays ExpandTextRunnable until the view has been laid out with the new text, so its
     * line count can be measured; the toggle listener is attached immediately.
     */
    public void setDescription(String description) {
        descView.post(new ExpandTextRunnable(this,description));
        ExpandToggleListener toggleListener=new ExpandToggleListener(this);
        showMoreView.setOnClickListener(toggleListener);
    }

    public void setShowAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }

    /**
     * Rebinds the row's sections for this model and attaches fresh listeners that capture it, so
     * taps act on the model bound last.
     */
    public void bind(TopicSecondModel model) {
        loadAvatar(model.headPic, model.userId);
        showVerifyIcon(model);
        if (showLabels) {
            renderLabels(model.topicLabelList);
        } else {
            labelLayout.setVisibility(View.GONE);
        }
        nameView.setText(model.userName);
        // The button is hidden for the viewer's own topics and when showAttention is false.
        if (model.userId != UserInfoModel.getInstance().getId()
                && showAttention) {
            if (attentionView != null) {
                attentionView.setVisibility(View.VISIBLE);
                updateAttention(model.isWatch);
                attentionView.setOnClickListener(new AttentionClickListener3(this,model));
            }
        } else {
            attentionView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(model.topicName)) {
            titleView.setText(model.topicName);
        }
        if (!StringUtils.isEmpty(model.cityPosition)) {
            positionView.setText(model.cityPosition);
            positionView.setVisibility(View.VISIBLE);
        } else {
            positionView.setText("暂时没有位置");
            positionView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(model.topicDesc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(model.topicDesc);
            // The tag holds the description ExpandTextRunnable last measured. When it matches,
            // bind restores the collapsed four-line state and label without posting a new
            // measurement, and the toggle keeps whatever visibility that measurement set.
            String descTag = (String) descView.getTag();
            if (descView.getTag() != null && model.topicDesc.equals(descTag)) {
                descView.setMaxLines(4);
                showMoreView.setText("展开");
                ToastUtil.setDrawableRight(context.getApplicationContext(),showMoreView,R.drawable.show_down);
            } else {
                // Five lines stays in force until the posted ExpandTextRunnable either clamps the
                // text to four or hides the toggle.
                descView.setMaxLines(5);
                setDescription(model.topicDesc);
            }
        } else {
            descView.setVisibility(View.GONE);
            showMoreView.setVisibility(View.GONE);
        }
        replyCountView.setText(model.joinNum + "");
        if(praiseView!=null){
            renderPraise(model);
        }

        showPictureGrid(model);
        if(showComments){
            showHotComments(model);
        }else{
            commentListView.setVisibility(View.GONE);
        }
        if (deleteClickListener != null) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(deleteClickListener);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(model.createAt)) {
            showSendDate(model.createAt);
        }
    }



    public void setShowComments(boolean showComments) {
        this.showComments = showComments;
    }

    /**
     * Public for callers that refresh only the praise part. The new PraiseClickListener6 captures
     * this model, the same object PraiseResponseHandler8 later updates.
     */
    public void renderPraise(TopicSecondModel model) {
        praiseView.setText(model.praiseNum + "");
        updatePraise(model.isTopicParise);
        praiseView.setOnClickListener(new PraiseClickListener6(this,model));
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }
}
