/*
 * Screen showing one work comment with its replies and an input for replying. onCreateView sets up
 * the title bar, reads a cached comment, a trend and a pending object from application extras, and
 * calls loadComment; WorkCommentDetailHandler then stores the fetched comment in workComment and
 * calls refreshContent. Reply submits and deletes go through ReplySubmitHandler and
 * ReplyDeleteHandler, which call addOrRemoveReply to keep workComment, the cached model and the
 * trend's reply count in step. Edits come back through onActivityResult with request code 7,
 * deleting the comment finishes with result 6, and onDestroy broadcasts the final comment counts.
 */
package com.ixlelor.artgoer.business.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.CommentAdapter;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.CommentBean;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.navigation.IntentNavigator;
import com.ixlelor.artgoer.ui.activity.EditCommentParams;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkCommentFragment extends CommentFm {

	/**
	 * Null until WorkCommentDetailHandler stores the loaded detail. refreshContent, resetInput,
	 * editComment and the listeners dereference it, so they need the detail to have loaded first.
	 */
	public ExhibitWorkCommentModel	workComment;
	/**
	 * Model taken from the ExhibitWorkCommentModel application extra and updated alongside
	 * workComment when text or replies change; it is null when that extra is absent.
	 */
	private ExhibitWorkCommentModel	cachedComment;
	/**
	 * Trend from the TrendVoModel extra; reply changes adjust its comment.replyTimes. It may be
	 * null.
	 */
	private TrendVoModel						trend;
	/**
	 * Adapter data; refreshContent refills it with workComment as its single entry.
	 */
	private List<Object>					items;
	private CommentAdapter					adapter;

	/**
	 * Adds delta to the trend's reply count, so 4 with delta -1 becomes 3. It does nothing if
	 * there is no trend or the trend has no comment.
	 */
	private void adjustReplyTimes(int delta) {
		if (trend != null && trend.comment != null) {
			trend.comment.replyTimes = trend.comment.replyTimes + delta;
		}
	}

	/**
	 * Stores the target user id in the activity intent as reply_userId, focuses the input, and
	 * reloads the draft through resetInput. It then sets a hint naming userName, or the comment
	 * author when userName is null.
	 */
	void replyTo(int userId, String userName) {
		activity.getIntent().putExtra("reply_userId", userId);
		editText.requestFocus();
		resetInput();
		setReplyHint(userName);
	}

	private void onUserCommentUpdated(UserCommentVoModel userComment) {

	}

	/**
	 * Applies a reply that was added (delta 1) or removed (delta -1). It clears the input, changes
	 * workComment, refreshes the adapter, and mirrors the change into cachedComment and the trend.
	 * A null reply changes nothing except clearing the input. Removal goes through List.remove, so
	 * it matches by equals.
	 */
	void addOrRemoveReply(ExhibitCommentReplyVoModel reply, int delta) {
		editText.setText(null);
		if (reply != null) {
			// 新的所有回复
			if (workComment.replies == null) {
				// Created lazily so the first reply can be added to a comment that had none.
				workComment.replies = new ArrayList<ExhibitCommentReplyVoModel>();
			}

			if (delta > 0) {
				workComment.replies.add(reply);
			} else {
				workComment.replies.remove(reply);
			}
			// The count moves by delta rather than being recounted, so 5 replies plus a delta of 1
			// gives 6.
			workComment.replyNum = workComment.replyNum + delta;

			adapter.notifyDataSetChanged();
			// Must run after the list change, because the cache copies from the updated list.
			updateCachedReplies(workComment.replies, delta);

			adjustReplyTimes(delta);

			if (pendingObject != null && pendingObject instanceof UserCommentVoModel) {
				onUserCommentUpdated((UserCommentVoModel) pendingObject);
			}
		}
	}

	/**
	 * Object from the prefixModel extra, read once in onCreateView; it is handed on as
	 * deleteObject when the comment is deleted.
	 */
	public Object	pendingObject;

	/**
	 * Gives cachedComment at most the last three replies. With 5 replies it takes subList(2, 5);
	 * with 3 or fewer it shares the same list. replyNum gets the full size, not the number shown.
	 */
	private void updateCachedReplies(List<ExhibitCommentReplyVoModel> replies, int delta) {
		if (cachedComment == null || replies == null) {
			return;
		}

		int size = replies.size();
		if (size > 3) {
			cachedComment.replies = replies.subList(size - 3, size);
		} else {
			cachedComment.replies = replies;
		}
		cachedComment.replyNum = size;
	}

	/**
	 * Builds the hint as 回复, then the name and a colon, using the comment author's name when
	 * userName is null.
	 */
	private void setReplyHint(String userName) {
		StringBuilder sb = new StringBuilder();
		sb.append("回复 ");

		sb.append(userName == null ? workComment.userName : userName).append(":");
		editText.setHint(sb);
	}

	/**
	 * Creates the adapter over a fresh empty items list and attaches it to listView. Row taps go
	 * to ReplyItemClickListener and the reply button goes to ReplyClickListener.
	 */
	private void initAdapter() {
		adapter = new CommentAdapter(this);
		items = new ArrayList<Object>();

		adapter.setData(items);
		adapter.setSelectedPosition(-1);
		adapter.setEditable(false);
		adapter.setItemClickCallback(new ReplyItemClickListener(this));
		adapter.setReplyClickListener(new ReplyClickListener(this));

		listView.setAdapter(adapter);
	}

	/**
	 * Recounts replyNum from the replies list, so a null list gives 0. It then sends a
	 * com.ixlelor.work.comment.changed broadcast carrying a CommentBean with the id, text, praise,
	 * reply count and good count. It sends nothing if the detail never loaded.
	 */
	private void broadcastCommentChanged() {
		if (workComment != null) {
			workComment.replyNum = workComment.replies == null ? 0 : workComment.replies.size();
			CommentBean bean = new CommentBean();
			bean.setValues(workComment.id, workComment.commentTxt, workComment.praise, workComment.replyNum, workComment.goodTimes);
			Intent intent = new Intent("com.ixlelor.work.comment.changed");
			intent.putExtra("broadcast_data", bean);
			sendArtBroadcast(intent);
		}
	}

	/**
	 * Sets the reply hint, makes workComment the only adapter item, and titles the bar with the
	 * reply count (a null list shows 0). It then reloads the draft.
	 */
	final void refreshContent() {
		setReplyHint(getReplyUserName());
		items.clear();
		items.add(workComment);

		adapter.notifyDataSetChanged();
		if (workComment.replies == null) {
			titleBar.setTitle("0条回复");
		} else {
			titleBar.setTitle(workComment.replies.size() + "条回复");
		}
		resetInput();
	}

	/**
	 * Opens the edit screen with request code 7, which onActivityResult checks for; editType 0
	 * marks a comment edit.
	 */
	final void editComment() {
		EditCommentParams param = new EditCommentParams();
		param.commentId = workComment.id;
		param.editText = workComment.commentTxt;
		param.editType =0;
		param.exhibitId = getExhibitId();
		param.worksId = getWorksId();
		param.replyId = 0;
		IntentNavigator.openEditComment(this, param, 7);
	}

	/**
	 * Posts the delete request for workComment; CommentDeleteHandler calls onCommentDeleted on
	 * success. The URL uses the comment's own workId, while the other requests use getWorksId().
	 */
	final void deleteComment() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getDelCommentUrl(getExhibitId(), workComment.workId, workComment.id);
		HttpHelper.getClient().post(url, params, new CommentDeleteHandler(this));
	}

	/**
	 * Hands pendingObject to the caller through the deleteObject application extra, sets result
	 * code 6 and closes the screen; onDestroy still broadcasts the comment state afterwards.
	 */
	final void onCommentDeleted() {
		ArtGoerApplication.getInstance().putExtra("deleteObject", pendingObject);
		this.activity.setResult(6);
		activity.finish();
	}

	/**
	 * Fetches the comment detail and lets WorkCommentDetailHandler apply it. The URL is printed to
	 * standard output.
	 */
	private void loadComment() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getWorkCommentDetail(getExhibitId(), getWorksId(), getCommentId());
		System.out.println("点评详情：" + url);
		HttpHelper.get(url, params, new WorkCommentDetailHandler(this));
	}

	/**
	 * Posts the delete for a reply, identified by the reply's commentId. ReplyDeleteHandler keeps
	 * the reply so it can remove it on success.
	 */
	@Override
	protected void deleteReply(ExhibitCommentReplyVoModel reply, View replyView) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getDelReplyByCommentUrl(getExhibitId(), getCommentId(), getWorksId(), reply.commentId);
		AsyncHttpResponseHandler handler = new ReplyDeleteHandler(this,reply);
		HttpHelper.getClient().post(url, params, handler);
	}

	/**
	 * Shows a progress toast and posts the reply with parentId and replyText; ReplySubmitHandler
	 * adds the returned reply.
	 */
	@Override
	protected void submitText(final String text) {
		ToastUtil.show(activity, "正在提交……");

		ApiRequestParams params = new ApiRequestParams();
		String url = params.addWorkCommentReply(getExhibitId(), getWorksId(), getCommentId());
		params.put("parentId", getParentId());
		params.put("replyText", text);
		AsyncHttpResponseHandler handler = new ReplySubmitHandler(this);
		HttpHelper.getClient().post(url, params, handler);
	}

	/**
	 * Makes the input multi-line with up to 5 lines and shows the input container's parent, then
	 * creates the adapter, which needs listView to exist.
	 */
	@Override
	public void setupInput() {
		super.setupInput();
		editText.setSingleLine(false);
		editText.setMaxLines(5);
		((View) inputContainer.getParent()).setVisibility(View.VISIBLE);

		this.initAdapter();
	}

	/**
	 * Builds the draft key as exhibit_works_comment_parent, so exhibit 3, works 8, comment 15 and
	 * parent 0 give 3_8_15_0. Each reply target therefore keeps its own draft, which is loaded
	 * into the input. This needs workComment to be set.
	 */
	public void resetInput() {
		StringBuilder sb = new StringBuilder();
		sb.append(getExhibitId()).append("_");
		sb.append(getWorksId()).append("_");
		sb.append(workComment.id).append("_").append(getParentId());
		draftKey = sb.toString();

		editText.setText(getDraftText());
	}

	/**
	 * The more button stays hidden until the detail loads, because MoreMenuClickListener reads
	 * workComment.
	 */
	public void initTitleBar() {
		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitle("作品点评");
		titleBar.setLeftButton(R.drawable.btn_back, new BackClickListener(this));
		titleBar.setRightButton(R.drawable.more_menu, new MoreMenuClickListener(this));
		titleBar.getRightTitleButton().setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results for request code 7 are handled. editType in the returned params
		// separates a comment edit (0) from a reply edit (1).
		if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
			EditCommentParams param = (EditCommentParams)data.getSerializableExtra("ActivityParams");
			if(param.editType==0){//请求编辑评论返回
				workComment.commentTxt=param.editText;
				if(cachedComment!=null){
					cachedComment.commentTxt=param.editText;
				}
			}else if(param.editType==1){//请求编辑回复返回
				// Every cached reply whose commentId equals replyParams.commentId also gets the
				// new text.
				replyParams.replyText=param.editText;
				if(cachedComment!=null&&cachedComment.replies!=null){
					for(ExhibitCommentReplyVoModel each:cachedComment.replies){
						if(replyParams.commentId==each.commentId){
							each.replyText=param.editText;
						}
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);

		this.initTitleBar();

		// Reads models from application extras. prefixModel is cleared afterwards so it is
		// consumed once, while the other extras are left in place.
		cachedComment = (ExhibitWorkCommentModel) ArtGoerApplication.getInstance().getExtra("ExhibitWorkCommentModel");
		trend = (TrendVoModel) ArtGoerApplication.getInstance().getExtra("TrendVoModel");
		pendingObject = ArtGoerApplication.getInstance().getExtra("prefixModel");
		ArtGoerApplication.getInstance().putExtra("prefixModel", null);

		this.initData();
		// The network fetch starts last, after the title bar and data are set up.
		loadComment();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the base teardown and sends the final reply count.
		broadcastCommentChanged();
	}
}
