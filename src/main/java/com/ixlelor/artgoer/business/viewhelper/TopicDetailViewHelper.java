/*
 * Fills a topic detail header from a TopicSecondModel: author, avatar, date, reply and praise
 * counts, description, location, tags and a column of picture or video tiles, plus follow, praise,
 * report and back actions. The constructor finds the views, and setTitlebar must run before bind,
 * because bind sets the favourite icon on the title bar. Each action is a small listener class
 * that holds this helper, and for follow and praise also the same model object. Their response
 * handlers change that model and then call back into setAttentionState or updatePraiseState here.
 * Several casts require the context to be an Activity.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.WorksLabelModel;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TopicDetailViewHelper extends BaseViewHelper implements View.OnClickListener {

    private View rootView = null;

    private TextView titleView;				//话题标题
    private TextView commentTitleView;		//作者
    private TextView descView;				//话题描述
    private TextView dateView;				//日期
    private TextView replyCountView;		//回复数
    private TextView reportButton;		//举报
    public TextView attentionButton;		//关注按钮
    /**
     * Package-visible so PraiseResponseHandler3 can write the new count into it.
     */
    TextView praiseView;				//添加和取消喜欢
    public TextView positionView;			//位置
    private BaseTitlebar titlebar;

    private LayoutInflater inflater;
    /**
     * The last model passed to bind. AuthorClickListener and PictureClickListener read it at click
     * time, and showPictures may replace its pictures list.
     */
    TopicSecondModel topic;
    public CircleImageView2 headerLogo;
    public LinearLayout addViewContainer;
    public ArtFlowLayout tagLayout;										//标签容器

    public TopicDetailViewHelper(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;

        // This inflater is kept for the picture tiles; tag chips use the Activity's own inflater
        // instead.
        inflater = LayoutInflater.from(context);

        initViews();
    }

    public void initViews() {

        headerLogo = (CircleImageView2) rootView.findViewById(R.id.header_logo);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        // 隐藏标题
        titleView.setVisibility(View.GONE);

        commentTitleView = (TextView) rootView.findViewById(R.id.tv_comment_title);
        dateView = (TextView) rootView.findViewById(R.id.tv_send_date);
        replyCountView = (TextView) rootView.findViewById(R.id.replyTimes);
        praiseView = (TextView) rootView.findViewById(R.id.praiseNum);

        reportButton = (TextView) rootView.findViewById(R.id.btn_report);
        positionView = (TextView) rootView.findViewById(R.id.position_info);

        attentionButton = (TextView) rootView.findViewById(R.id.btn_attention);
        descView = (TextView) rootView.findViewById(R.id.tv_comment_desc);
        addViewContainer = (LinearLayout) rootView.findViewById(R.id.add_view);
        tagLayout = (ArtFlowLayout) rootView.findViewById(R.id.add_tag);
        // The tag row is capped at one line, with 15dp spacing in both directions and 10dp right
        // and top margins, each converted to pixels for the screen density.
        tagLayout.setMaxLine(1);
        tagLayout.setSpacing(DisplayUtil.dp2px(context, 15f), DisplayUtil.dp2px(context, 15f));
        tagLayout.setMarginRight(DisplayUtil.dp2px(context, 10f));
        tagLayout.setMarginTop(DisplayUtil.dp2px(context, 10f));
    }

    //显示关注按钮状态
    public void setAttentionState(int isWatch){

        if(isWatch == 0 ){
            attentionButton.setBackgroundResource(R.drawable.btn_attention_no);
            attentionButton.setText("关注");
            attentionButton.setTextColor(Color.BLACK);
        }else if(isWatch == 1){
            attentionButton.setText("已关注");
            attentionButton.setBackgroundResource(R.drawable.btn_attention_yes);
            attentionButton.setTextColor(Color.WHITE);
        }
    }

    public void setTitlebar(BaseTitlebar titlebar) {
        this.titlebar = titlebar;

        // The title is blank here; only the back button is set, and its listener finishes the
        // Activity.
        titlebar.setTitle("");

        titlebar.setLeftButton(R.drawable.btn_back, new TitlebarBackListener(this));
    }

    /**
     * Reads titlebar, so reaching this through bind before setTitlebar has run throws a
     * NullPointerException.
     */
    private void setFavoriteIcon(boolean isCollection) {
        titlebar.getRight_left_Button()
                .setImageResource(isCollection ? R.drawable.icon_favorite_press
                        : R.drawable.icon_collect);
    }

    /**
     * Binds every part of the header from one model and installs fresh listeners. Calling it again
     * with another topic redraws the header and points every action at the new model.
     */
    public void bind(TopicSecondModel topic) {
        this.topic = topic;

        commentTitleView.setText(topic.author);
        replyCountView.setText(topic.joinNum + "");
        // An empty createAt leaves the date view showing its previous text.
        if (!StringUtils.isEmpty(topic.createAt)) {
            setCreateDate(topic.createAt);
        }

        // The follow button is hidden on the signed-in user's own topics. For other topics it
        // shows the model's state and gets a listener that shares this model with the response
        // handlers.
        if(topic.userId == UserInfoModel.getInstance().getId()) {
            attentionButton.setVisibility(View.GONE);
        }else {
            if (attentionButton != null) {
                attentionButton.setVisibility(View.VISIBLE);
                setAttentionState(topic.isWatch);
                attentionButton.setOnClickListener(new FollowClickListener(this, topic));
            }
        }

        if (praiseView != null) {
            bindPraise(topic);
        }

        if (!StringUtils.isEmpty(topic.topicDesc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(topic.topicDesc);
        } else {
            descView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(topic.cityPosition)) {
            positionView.setText(topic.cityPosition);
            positionView.setVisibility(View.VISIBLE);
        } else {
            // With no location, placeholder text is set but the view is hidden.
            positionView.setText("暂时没有位置");
            positionView.setVisibility(View.GONE);
        }

        setFavoriteIcon(this.topic.collection);
        // The avatar loads as a 200 by 200 thumbnail.
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(topic.headPic, 200, 200), headerLogo,
                ArtGoerApplication.getRgbDisplayOptions(), null);

        // showPictures reads this.topic, so it must run after the assignment at the top of bind.
        showPictures();

        // This listener reads this.topic at click time instead of capturing the model.
        headerLogo.setOnClickListener(new AuthorClickListener(this));

        showTags(topic);
        bindReport(topic);

    }

    /**
     * Shows the count and icon from the model and attaches a listener that holds the same model
     * instance that PraiseResponseHandler3 later changes.
     */
    public void bindPraise(TopicSecondModel topic) {

        praiseView.setText(topic.praiseNum + "");
        updatePraiseState(topic.isTopicParise);

        praiseView.setOnClickListener(new PraiseClickListener2(this, topic));
    }

    /**
     * Builds the URL from the topic id, the current flag and a fixed 5, then posts it. The model
     * only changes when PraiseResponseHandler3 sees success, so a failed post leaves the old state
     * in place.
     */
    final void togglePraise(TopicSecondModel topic) {

        ApiRequestParams params = new ApiRequestParams();
        String url = params.getPraiseUrl(topic.id.intValue(), topic.isTopicParise, 5);
        Logger.verbose("添加和取消喜欢：" + url + "?" + params.toString());
        PraiseResponseHandler3 handler = new PraiseResponseHandler3(this, topic);
        HttpHelper.getClient().post(url, params, handler);
    }

    /**
     * Flag 1 gets the pressed icon and its colour, 0 the plain icon and colour; any other value
     * changes nothing. The drawable is set through the application context.
     */
    void updatePraiseState(int isTopicPraise) {
        if (isTopicPraise == 1) {
            praiseView.setTextColor(0xffea5520);
            ToastUtil.setTextDrawable(context.getApplicationContext(), praiseView, R.drawable.btn_support_press);
        } else if (isTopicPraise == 0) {
            praiseView.setTextColor(0xff999999);
            ToastUtil.setTextDrawable(context.getApplicationContext(), praiseView, R.drawable.btn_support);
        }
    }

    /**
     * Parses the server string with the shared date-time pattern and shows it as relative time;
     * the Calendar only turns the Date into milliseconds.
     */
    private void setCreateDate(String dateStr) {
        Date date = DateUtils2.parseDate(dateStr,
                DatePatterns.dateTimeFormat);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        dateView.setText(DateUtils2.toRelativeTime(cal.getTimeInMillis()));
    }

    // 动态显示图片
    private void showPictures() {
        // 清空原来的数据
        addViewContainer.removeAllViews();
        // A topic with a video is shown as one tile. Its pictures list is replaced by a single
        // entry holding the video URL and its cover, which also changes what PictureClickListener
        // reads later.
        if (!StringUtils.isEmpty(topic.topicVideo)) {
            List<PictureVoModel> pictures = new ArrayList<PictureVoModel>();
            PictureVoModel pic = new PictureVoModel();
            pic.picPath = topic.topicVideoPic;
            pic.topicVideo = topic.topicVideo;
            pictures.add(pic);
            topic.pictures = pictures;
        }
        // A null or empty list leaves the container empty after the clear above.
        if (topic.pictures != null && topic.pictures.size() > 0) {
            for (int i = 0; i < topic.pictures.size(); i++) {
                final int fi = i;
                View view = inflater.inflate(R.layout.item_huati_picture, null);
                ImageView imageview = (ImageView) view
                        .findViewById(R.id.image_pic_work);
                ImageView video = (ImageView) view.findViewById(R.id.image_video);
                RelativeLayout rl =(RelativeLayout) view.findViewById(R.id.item_picture);
                LinearLayout tran =(LinearLayout) view.findViewById(R.id.show_tran);


                // The listener keeps the tile's index, so a tap opens that entry in the gallery or
                // the player.
                imageview.setOnClickListener(new PictureClickListener(this, fi));
                // Still pictures load as 480 by 800 thumbnails.
                if (StringUtils.isEmpty(topic.pictures.get(i).topicVideo)) {
                    ImageLoader.getInstance().displayImage(
                            ArtGoerApplication.buildThumbnailUrl(
                                    topic.pictures.get(i).picPath,
                                    480, 800), imageview,
                            ArtGoerApplication.getRgbDisplayOptions(), null);
                    if (topic.pictures.get(i).picHeight != null && topic.pictures.get(i).picWidth != null) {
                        // The height keeps the picture's aspect ratio across the screen width
                        // minus 30dp. Example: picHeight 600 and picWidth 400 on a 1080px screen
                        // where 30dp is 90px give 1.5 × 990 = 1485px. Without both sizes the tile
                        // keeps its layout height.
                        int imageHeight=  (int) ((Float.valueOf(topic.pictures.get(i).picHeight)/Float.valueOf(topic.pictures.get(i).picWidth)) * (DensityUtil2.getScreenWidth(context) - DisplayUtil.dp2px(context, 30f)));

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
                        // Each sized tile is pushed 10dp below the one above it.
                        lp.topMargin=DisplayUtil.dp2px(context, 10f);

                        rl.setLayoutParams(lp);
                        // Still pictures hide the overlay and the play icon.
                        tran.setVisibility(View.GONE);
                        video.setVisibility(View.GONE);
                    }
                } else {
                    // Video covers load from picPath as given, without the thumbnail builder.
                    ImageLoader.getInstance().displayImage(
                            topic.pictures
                                    .get(i).picPath,
                            imageview,
                            ArtGoerApplication.getRgbDisplayOptions(), null);
                    ViewGroup.LayoutParams lp = imageview.getLayoutParams();
                    // Video tiles are square: the height equals the screen width minus 30dp, for
                    // example 990px on a 1080px screen where 30dp is 90px.
                    int imageHeight=   DensityUtil2.getScreenWidth(context) - DisplayUtil.dp2px(context, 30f);
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
                    rl.setLayoutParams(lp);
                    // The overlay and play icon mark the tile as a video.
                    tran.setVisibility(View.VISIBLE);
                    video.setVisibility(View.VISIBLE);
                }
                // Tiles are appended in list order, so the column matches the pictures list.
                addViewContainer.addView(view);

            }
        }
    }

    /**
     * Posts a report for the given topic id. FeedbackResponseHandler thanks the user whether the
     * post succeeds or fails.
     */
    void sendFeedback(int topicId) {

        ApiRequestParams params = new ApiRequestParams();

        String url = params.getFeedbackUrl(topicId);

        Logger.verbose("反馈接口：" + url + "?" + params.toString());

        FeedbackResponseHandler handler = new FeedbackResponseHandler(this);
        HttpHelper.getClient().post(url, params, handler);
    }

    private void bindReport(TopicSecondModel topic) {
        reportButton.setOnClickListener(new ReportClickListener(this, topic));
    }

    /**
     * Reuses the filter chip layout with its close icon hidden; the cast requires the context to
     * be an Activity.
     */
    private View createTagView(String tagName){
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_text_filter, null, false);
        TextView content = (TextView)view.findViewById(R.id.TypeName);
        ImageView close = (ImageView)view.findViewById(R.id.TypeImage);
        close.setVisibility(View.GONE);
        content.setText(tagName);
        return view;
    }

    /**
     * Old chips are removed first so rebinding does not stack tags. Then one chip is added per
     * label and the row is shown, or the row is hidden when the list is null or empty.
     */
    private void showTags(TopicSecondModel topic) {
        // 清空原来的数据
        tagLayout.removeAllViews();

        if (topic.topicLabelList != null && topic.topicLabelList.size() > 0) {
            for (WorksLabelModel ll : topic.topicLabelList) {

                View view = createTagView(ll.labelName);
                tagLayout.addView(view);
            }
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {

    }
}
