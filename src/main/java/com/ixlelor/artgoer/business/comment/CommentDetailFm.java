/*
 * Shows a comment's detail screen with a reply box. The reply field's watcher counts characters,
 * rolls back any insertion that EmojiFilter rejects, copies the text into inputContent and updates
 * the counter against 300. The send button and the Enter key both check login and a non-empty
 * count, clear the field and pass the captured text to addComment. Tapping a reply opens a PopMenu
 * whose first item opens the edit screen and whose other items call delReply. The draft is written
 * to the application store under txtKey in onDestroy, and getCommentText reads it back.
 */
package com.ixlelor.artgoer.business.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CommentReplyItemHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.artgoer.ui.activity.EditCommentActivity;
import com.ixlelor.artgoer.ui.popwindow.PopMenu;
import com.ixlelor.frame.util.ArtUtils;

public class CommentDetailFm extends ArtGoerCommonFragment implements
		View.OnKeyListener {
	protected EditText replyText;
	protected EditText inputContent;
	protected ListView mListView;
	protected TextView limitCount;
	protected TextView btnSend;
	/**
	 * Length of the reply text after the latest change; both send paths refuse to send while it is
	 * below 1.
	 */
	protected int textCount;
	protected ImageView worksImg;
	protected String txtKey;
	
	/**
	 * tmp and cursorPos hold the text and caret from before each user edit, so a rejected
	 * insertion can be undone; resetText marks the change made by that undo, so it is neither
	 * recorded nor filtered.
	 */
	private String tmp;
	private boolean resetText;
	private int cursorPos;
	
	/**
	 * Reply last passed to toEditComment, kept after the edit screen has been launched.
	 */
	protected ExhibitCommentReplyVoModel mExhibitCommentReplyVoModel;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_comment_detail, container, false);
		initView();
		return view;
	}
	
	/**
	 * Returns the draft stored under txtKey, or an empty string when nothing is stored or the
	 * stored object is not a String.
	 */
	public String getCommentText(){
		Object obj = ArtGoerApplication.getInstance().getObject(txtKey);
		if(obj == null) {
			obj = "";
		}else if (obj instanceof String) {
			obj = (String)obj;
		}else {
			obj = "";
		}
		return (String)obj;
	}
	
	
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Saves the current draft under txtKey, the same key getCommentText reads.
		ArtGoerApplication.getInstance().setObject(txtKey, replyText.getText().toString());
		
	}

	public void initView() {
		worksImg = (ImageView) view.findViewById(R.id.worksImg);
		mListView = (ListView) view.findViewById(R.id.itemlist);
		inputContent = (EditText) view.findViewById(R.id.inputContent);
		replyText = (EditText) view.findViewById(R.id.reply_text);
		limitCount = (TextView) view.findViewById(R.id.textcount);
		// Starts the counter at zero out of the 300 limit before any text change.
		limitCount.setText("0/300");
		addTextChangedListener();
		replyText.setOnKeyListener(this);
		btnSend = (TextView) view.findViewById(R.id.btn_send);
		
		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserInfoModel.getInstance().isLogin()) {
					ArtActivitesManager.toLogin(mFragmentActivity);
					return;
				}
				if (textCount < 1) {
					ArtUtils.showMsg(mFragmentActivity, "点评不能少于1个字");
					return;
				}
				// The text is captured before clearing, because clearing fires the watcher, which
				// sets textCount back to 0 and hides the counter.
				String str= replyText.getText().toString();
				replyText.setText(null);
				addComment(str);
			}
		});
	}

	public void addTextChangedListener() {
		TextWatcher tw = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				textCount = s.length();
				if (!resetText) {
					if (count != 0) {
						System.out.println(count);
						CharSequence input = null;
						try{
							// The count characters from start are the newly inserted text. If
							// the range falls outside the text, the exception is swallowed and
							// input stays null, so no rollback happens.
							input = s.subSequence(start, start + count);
						}catch (Exception e) {
						}
						// Example: typing an emoji into "ab" restores tmp "ab". That setText
						// re-enters this method with resetText true, which clears the flag and
						// updates the views. The outer call then sets textCount to 2 from tmp.
						if(input!=null && !EmojiFilter.isEmojiFree(input.toString())) {
							resetText = true;
							replyText.setText(tmp);
							replyText.invalidate();
							replyText.setSelection(cursorPos);
							Toast.makeText(mFragmentActivity, "不支持表情输入", Toast.LENGTH_SHORT).show();;
							textCount = tmp.length();
						}
					}
				}else{
					resetText = false;
				}
				// An empty field hides the counter instead of showing 0/300.
				if (textCount == 0) {
					limitCount.setVisibility(View.GONE);
				} else {
					limitCount.setVisibility(View.VISIBLE);
				}
				if (inputContent != null) {
					// Copies the reply into inputContent on every change, including the undo.
					inputContent.setText(replyText.getText().toString());
				}
				limitCount.setText(textCount + "/" + 300);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Skipped during an undo, so the saved text stays as it was before the emoji.
				if (!resetText) {
					cursorPos = replyText.getSelectionEnd();
					tmp = s.toString();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		replyText.addTextChangedListener(tw);
	}

	/**
	 * Popup handler for a tapped reply. The menu items come from resString, and every action uses
	 * the reply model given at construction.
	 */
	class ClickReplyText implements CommentReplyItemHelper.OnClickReplyTextListener {
		
		private PopMenu mPopMenu;
		private ExhibitCommentReplyVoModel model;
		public ClickReplyText(String[] resString ,ExhibitCommentReplyVoModel model){
			mPopMenu = new PopMenu(mFragmentActivity);
			mPopMenu.addItems(resString);
			this.model = model;
		}
		@Override
		public void onClick(final View widget, String txt) {
			mPopMenu.showAtLocation(view);
			// The item listener is set again on each click. Position 0 edits the reply, any other
			// position deletes it, and the menu closes after either.
			mPopMenu.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					if(position == 0) {
						toEditComment(model);
					}else {
						delReply(model,widget);
					}
					mPopMenu.dismiss();
				}
			});
		}
	}
	
	
	/**
	 * Fills the edit screen's parameters from this screen's intent extras and the reply, with
	 * editType 1 and request code 7. The reply's commentId is sent as replyId.
	 */
	private void toEditComment(ExhibitCommentReplyVoModel model) {
		EditCommentActivity.Params params = new EditCommentActivity.Params();
		params.commentId = getCommentId();
		params.editText = model.replyText;
		params.editType = 1;
		params.replyId = model.commentId;
		params.exhibitId = getExhibitId();
		params.worksId = getWorkId();
		mExhibitCommentReplyVoModel = model;
		ArtFragmentsManager.toEditComment(this, params, 7);
	}
	
	
	
	/**
	 * Each intent getter returns 0 when its extra is absent.
	 */
	protected int getUserIdByReply() {
		return mFragmentActivity.getIntent().getIntExtra("reply_userId", 0);
	}
	
	protected int getWorkId() {
		return mFragmentActivity.getIntent().getIntExtra("workId", 0);
	}

	protected int getExhibitId() {
		return mFragmentActivity.getIntent().getIntExtra("exhibitId", 0);
	}
	
	protected int getCommentId() {
		return mFragmentActivity.getIntent().getIntExtra("commentId", 0);
	}
	
	
	/**
	 * 删除回复
	 * 
	 * @param model
	 */
	protected void delReply(final ExhibitCommentReplyVoModel model,final View widget) {
		
	}
	

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		
		// Acting only on ACTION_DOWN keeps the matching ACTION_UP
		// from sending twice. Consuming the key also stops a newline from being inserted.
		if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Same checks as the send button. The key is consumed even when sending is refused.
			if (!UserInfoModel.getInstance().isLogin()) {
				ArtActivitesManager.toLogin(mFragmentActivity);
				return true;
			}
			if (textCount < 1) {
				ArtUtils.showMsg(mFragmentActivity, "点评不能少于1个字");
				return true;
			}
			String str= replyText.getText().toString();
			replyText.setText(null);
			addComment(str);
			return true;
		}
		return false;
	}
	
	
	/**
	 * Receives the text captured by both send paths, after the field has already been cleared.
	 */
	protected void addComment(String str) {
		
	}
}
