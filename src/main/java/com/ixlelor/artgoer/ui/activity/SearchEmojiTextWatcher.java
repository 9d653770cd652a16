/*
 * Blocks emoji typed into the search box and otherwise searches on every edit. Before each change
 * it saves the text and cursor position. If the inserted characters are not emoji-free, it
 * restores the saved text and cursor and shows a toast. hasKeyword is set just before that
 * restore, so the second change callback the restore causes only clears the flag instead of
 * checking or searching again.
 */
package com.ixlelor.artgoer.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.ixlelor.artgoer.common.EmojiFilter;

class SearchEmojiTextWatcher implements TextWatcher {
    final SearchActivity activity;

	SearchEmojiTextWatcher(SearchActivity searchActivity) {
		this.activity = searchActivity;  
	}

	public void afterTextChanged(Editable editable) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (!activity.hasKeyword) {
			// Saved only while hasKeyword is false, so a restore does not overwrite the snapshot
			// it is putting back.
			activity.tabPosition = activity.searchEditText.getSelectionEnd();
			activity.keyword = s.toString();
		}
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!activity.hasKeyword) {
			if (count != 0) {
				System.out.println(count);
				CharSequence inserted = null;

				try {
					// count is the number of inserted characters starting at start; a bad range is
					// ignored and the search runs.
					inserted = s.subSequence(start, count + start);
				} catch (Exception exception) {

				}
				if (inserted != null
						&& !EmojiFilter.isEmojiFree(inserted.toString())) {
					activity.hasKeyword = true;
					activity.searchEditText.setText(activity.keyword);
					activity.searchEditText.invalidate();
					activity.searchEditText.setSelection(activity.tabPosition);
					Toast.makeText(activity, "不支持表情输入", Toast.LENGTH_SHORT).show();

				} else {
					activity.performSearch();
				}

			} else {
				// A pure deletion inserts nothing to check, so it searches straight away.
				activity.performSearch();
			}

		} else {
			activity.hasKeyword = false;
		}

	}
}
