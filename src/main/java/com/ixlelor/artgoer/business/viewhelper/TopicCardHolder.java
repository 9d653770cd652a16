/*
 * Holds the views of one topic card and fills them from either a topic or an article model. Both
 * constructors find the views through bindViews, which installs a TopicClickListener6 that reads
 * clickType, topic, article and topicId from this holder. The bind call made last therefore
 * decides what the next click logs and opens. The Fragment constructor takes its context from the
 * fragment's activity, so the fragment must already be attached.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.TopicVoModel;

public class TopicCardHolder extends BaseViewHelper {


    private View rootView;
    private ImageView imageView;
    private ImageView typeIconView;
    private TextView topicNameView;
    private TextView newTagView;
    private TextView readCountView;
    private TextView authorView;
    private TextView joinCountView;
    /**
     * A click opens the topic when topic is non-null, else the article. bindArticle never clears
     * topic and bindTopic never clears article, so on a reused holder a topic bound earlier takes
     * precedence.
     */
    TopicVoModel topic;
    ArtcleVoModel article;
    /**
     * Only bindArticle sets this; bindTopic leaves it unchanged.
     */
    int topicId;
    public Fragment fragment;
    public TopicCardHolder(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
        bindViews(rootView);
    }

    public TopicCardHolder(Fragment fragment, View rootView) {
        this.rootView = rootView;
        this.fragment = fragment;
        // Fragment.getActivity returns null when the fragment is not attached, which would leave
        // context null for the image loading and click handling.
        this.context = this.fragment.getActivity();
        bindViews(rootView);
    }

    private void loadImage(String url) {
        // The URL is built for a 400x600 thumbnail, and no loading listener is passed.
        ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(url, 400, 600), imageView, ArtGoerApplication.getRgbDisplayOptions(),null);
    }

    private void setTopicName(String name){
        topicNameView.setText(name);
    }

    private void setViewerNum(String num){
        readCountView.setText(num);
    }

    private void setJoinNum(String num) {
        joinCountView.setText(num);
    }
    /**
     * Set by each bind call. Values 1 to 4 each select an analytics event in TopicClickListener6;
     * any other value logs nothing.
     */
    int clickType;

    public void hideAuthor() {
        // INVISIBLE keeps the author's space in the layout, unlike GONE.
        authorView.setVisibility(View.INVISIBLE);
    }

    public void bindViews(View convertView){
        newTagView = (TextView) convertView.findViewById(R.id.tv_show_new);
        readCountView = (TextView) convertView.findViewById(R.id.tv_read_num);
        authorView = (TextView) convertView.findViewById(R.id.tv_author);
        joinCountView = (TextView) convertView.findViewById(R.id.tv_article_name);
        typeIconView = (ImageView) convertView.findViewById(R.id .image_show_type);
        imageView = (ImageView) convertView.findViewById(R.id.image_work);
        topicNameView = (TextView) convertView.findViewById(R.id.tv_name);
        // The listener keeps a reference to this holder rather than to a model, so it always sees
        // the latest bind.
        convertView.setOnClickListener(new TopicClickListener6(this));
    }

    public void bindArticle(ArtcleVoModel article, int clickType) {

        this.clickType = clickType;
        // Copied out of the article so the click listener can open rich text by topic id; a value
        // of 0 or less stops the article from opening.
        this.topicId = article.topicId;
        this.article = article;
        loadImage(article.curiosityPicUrl);
        setTopicName(article.topicName);
        setViewerNum(article.viewerNum+"");
        // A join count of 0 or less hides the view with GONE so it takes no space; for example
        // joinNum 12 shows "12".
        if (article.joinNum > 0) {
            setJoinNum(article.joinNum+"");
            joinCountView.setVisibility(View.VISIBLE);
        } else {
            joinCountView.setVisibility(View.GONE);
        }
        // findViewById returns null when the layout has no such id, so a layout without an author
        // line is skipped here.
        if (authorView != null) {
            // A null or empty author hides the line but keeps its space; otherwise the name is
            // shown after a fixed label prefix.
            if (article.author == null || article.author.length() == 0) {
                authorView.setVisibility(View.INVISIBLE);
            } else {
                authorView.setText("作者：" + article.author);
                authorView.setVisibility(View.VISIBLE);
            }
        }
    }


    public void bindTopic(TopicVoModel topic, int clickType) {

        this.clickType = clickType;
        this.topic = topic;
        loadImage(topic.curiosityPicUrl);
        setTopicName(topic.topicName);
        setViewerNum(topic.viewerNum+"");
        if (topic.joinNum > 0) {
            setJoinNum(topic.joinNum+"");
            joinCountView.setVisibility(View.VISIBLE);
        } else {
            joinCountView.setVisibility(View.GONE);
        }
        // Head types 0 and 1 hide the type icon, 2 shows the music icon and 3 the video icon. Any
        // other value leaves the icon as the previous bind left it, which matters on recycled
        // rows.
        if (topic.topicHeadType == 0 || topic.topicHeadType == 1) {
            typeIconView.setVisibility(View.GONE);
        } else  if (topic.topicHeadType == 2) {
            typeIconView.setVisibility(View.VISIBLE);
            typeIconView.setImageResource(R.drawable.icon_music);
        } else if (topic.topicHeadType == 3) {
            typeIconView.setVisibility(View.VISIBLE);
            typeIconView.setImageResource(R.drawable.icon_video);
        }
        if (authorView != null) {
            if (topic.author == null || topic.author.length() == 0) {
                authorView.setVisibility(View.INVISIBLE);
            } else {
                authorView.setText("作者：" + topic.author);
                authorView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Independent of binding, so callers must call showNewTag or hideNewTag on every bind of a
     * recycled row to reset the tag.
     */
    public void showNewTag() {
        newTagView.setVisibility(View.VISIBLE);
    }

    public void hideNewTag() {
        newTagView.setVisibility(View.GONE);
    }
}
