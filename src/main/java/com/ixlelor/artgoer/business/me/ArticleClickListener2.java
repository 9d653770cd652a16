/*
 * Takes the tapped position as an index into fragment.articles and opens that article's topic by
 * topicId from fragment.activity.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the topic of the tapped collected article.
 */
class ArticleClickListener2 implements AdapterView.OnItemClickListener {
	final FavoriteArticlesFragment fragment;

	ArticleClickListener2(FavoriteArticlesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows and articles must keep the same order for this index to match.
		ActivityNavigator.openHuatiHomeDefault(fragment.activity, fragment.articles.get(position).topicId);
	}
}
