/*
 * Click handler that opens the topic home screen for the article's topicId, using the context of
 * the topic helper that created it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArticleClickListener implements View.OnClickListener {

	final TopicViewHelper owner;
	final ArtcleVoModel article;
	ArticleClickListener(TopicViewHelper owner, ArtcleVoModel article) {

		this.owner = owner;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openHuatiHomeDefault(owner.context, article.topicId);
	}

}
