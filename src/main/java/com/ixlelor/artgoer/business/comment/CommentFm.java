/*
 * Builds the shared comment layout in onCreateView, finds its views and attaches one
 * CommentTextWatcher to both inputs; initData wires the send button to a CommentSendClickListener.
 * The ids are read from the host's intent on each call, giving 0 when an extra is missing. The
 * draft map is static, so drafts outlive the fragment but not the process, and onPause stores only
 * editText's text.
 */
package com.ixlelor.artgoer.business.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the work comment screens hosted by CommentDetailActivity: a title bar, a list, a
 * one-line reply bar (editText in inputContainer, with a send button) and a large input box
 * (inputView, word count and the work's thumbnail). Both bars start hidden; setupInput() of the
 * subclass shows the one it uses. The ids come from the host's intent; unsent text is kept as a
 * draft under draftKey until the text is sent.
 */
public abstract class CommentFm extends BaseFragment {

	/** Drafts of this run of the app, by draftKey. */
	private static final Map<String, String> drafts = new HashMap<String, String>();

	public EditText editText;
	public EditText inputView;
	public View inputContainer;
	public TextView wordCount;
	public ImageView worksImage;
	public ListView listView;

	/** Key of the draft shown in the input; set by the subclass. */
	protected String draftKey;
	/** Length of the typed text without surrounding blanks. */
	protected int minLength;
	/** The reply being edited. */
	public ExhibitCommentReplyVoModel replyParams;
	private String replyUserName;

	protected abstract void submitText(String text);

	/** Removes a reply; the subclasses that list replies send the request. */
	protected void deleteReply(ExhibitCommentReplyVoModel reply, View replyView) {
	}

	protected int getExhibitId() {
		return activity.getIntent().getIntExtra("exhibitId", 0);
	}

	protected int getWorksId() {
		return activity.getIntent().getIntExtra("workId", 0);
	}

	protected int getCommentId() {
		return activity.getIntent().getIntExtra("commentId", 0);
	}

	/** The user answered: the one last picked, else the one the screen was opened for. */
	protected int getParentId() {
		return activity.getIntent().getIntExtra("reply_userId", 0);
	}

	protected String getReplyUserName() {
		return replyUserName;
	}

	protected void setReplyUserName(String name) {
		replyUserName = name;
	}

	protected String getDraftText() {
		// null when no draftKey is set or nothing was saved under it.
		return draftKey == null ? null : drafts.get(draftKey);
	}

	/** Shows "n/300" for the text typed so far. */
	protected void refreshCounter() {
		// minLength counts the trimmed text while the counter shows the full length: for "  ab "
		// minLength is 2 and the counter reads 5/300. inputView's text is not counted here.
		minLength = editText.getText().toString().trim().length();
		if (wordCount != null) {
			wordCount.setText(editText.getText().length() + "/300");
		}
	}

	/** Watches both inputs; the subclass then shows its bar. */
	public void setupInput() {
		CommentTextWatcher watcher = new CommentTextWatcher(this);
		editText.addTextChangedListener(watcher);
		inputView.addTextChangedListener(watcher);
	}

	/** The reply bar's send button hands the typed text to submitText. */
	protected void initData() {
		// rootView must already exist, so this can only run after onCreateView.
		rootView.findViewById(R.id.comment_send).setOnClickListener(new CommentSendClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_comment, container, false);
		listView = (ListView) rootView.findViewById(R.id.comment_list);
		inputContainer = rootView.findViewById(R.id.comment_input_bar);
		editText = (EditText) rootView.findViewById(R.id.comment_edit);
		inputView = (EditText) rootView.findViewById(R.id.comment_input);
		wordCount = (TextView) rootView.findViewById(R.id.comment_word_count);
		worksImage = (ImageView) rootView.findViewById(R.id.comment_works_image);
		// Runs after every view is found, since it adds watchers to editText and inputView; a
		// subclass override runs here as well.
		setupInput();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Skipped when the subclass set no draftKey or the view was never created; the saved text
		// replaces any older draft under that key.
		if (draftKey != null && editText != null) {
			drafts.put(draftKey, editText.getText().toString());
		}
	}
}
