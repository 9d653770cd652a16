/*
 * Item-click listener that ArticleCategoryFragment.setListeners attaches to the category list; it
 * keeps a reference to that fragment.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AdapterView;

class ArticleCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final ArticleCategoryFragment fragment;

    ArticleCategoryItemClickListener(ArticleCategoryFragment articleCategoryFragment) {
        this.fragment = articleCategoryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
