/*
 * Hosts the search content in search_content: the hot-word fragment first, then SearchTabsFragment
 * once a word is searched. A word reaches showSearchResult from a tapped tag through
 * onTagSelected, or from the keyboard action through HomeSearchEditorActionListener.
 * resultFragment stays null until the first search, which is how showSearchResult tells a first
 * search from later ones.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.widget.EditText;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;

/**
 * The home screen's search: the hot search words (SearchTagFragment) until a word is searched,
 * then the results in tabs (SearchTabsFragment) for that word.
 */
public class HomeSearchActivity extends BaseArtActivity implements OnTagSelectListener {

	EditText searchEdit;

	private SearchTabsFragment resultFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home_search);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setOnEditorActionListener(new HomeSearchEditorActionListener(this));

		// After recreation the fragment manager has already restored whichever fragment was
		// showing, so that fragment is picked up instead of a new one being added. A restored tag
		// fragment is given this activity as its listener again.
		Object current = getSupportFragmentManager().findFragmentById(R.id.search_content);
		if (current instanceof SearchTabsFragment) {
			resultFragment = (SearchTabsFragment) current;
		} else if (current instanceof SearchTagFragment) {
			((SearchTagFragment) current).setOnTagSelectListener(this);
		} else {
			SearchTagFragment tagFragment = new SearchTagFragment();
			tagFragment.setOnTagSelectListener(this);
			getSupportFragmentManager().beginTransaction().add(R.id.search_content, tagFragment).commit();
		}
	}

	/** Shows the results for the word: the first search opens the result tabs, later ones update them. */
	void showSearchResult(String keyword) {
		if (resultFragment == null) {
			resultFragment = new SearchTabsFragment();
			Bundle args = new Bundle();
			args.putString("tag", keyword);
			resultFragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(R.id.search_content, resultFragment).commit();
		} else {
			resultFragment.updateTag(keyword);
		}
	}

	@Override
	public void onTagSelected(String tagName) {
		searchEdit.setText(tagName);
		showSearchResult(tagName);
	}
}
