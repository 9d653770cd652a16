/*
 * Fetches one exhibition comment when the view is created and shows it as the only row of the
 * inherited list. Replies are posted or deleted through the server, and each success goes through
 * addOrRemoveReply. The objects an earlier page left in the application extras are used by
 * reference and edited in place, so the changes reach whoever still holds them. The user a reply
 * answers is kept on the activity intent and selects the draft key, so switching targets swaps
 * drafts. loadComment must have succeeded before resetInput or addOrRemoveReply run, because both
 * read comment.
 */
package com.ixlelor.artgoer.business.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CommentReplyItemHelper;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitCommentVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.EditCommentParams;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * Detail screen for one exhibition comment and its replies (CommentDetailActivity without a
 * type); the comment is loaded from the server and replies can be added or deleted. The comment
 * the earlier page handed over (a trend of 动态, or a row of the exhibition's comment list) follows
 * the changes.
 */
public class ExhibitCommentFragment extends CommentDetailFm {

	/**
	 * Null until loadComment succeeds. It is read by the adapter, the row builder and every reply
	 * action.
	 */
	ExhibitCommentVoModel			comment;
	/**
	 * The handed-over copy, possibly null. After each change it is given the same reply list and
	 * count.
	 */
	private ExhibitCommentVoModel	cachedComment;
	/**
	 * The handed-over trend, possibly null. Only its comment's replyTimes is kept in step.
	 */
	private TrendVoModel			trend;
	/**
	 * Created in initView. Loads and reply changes call notifyDataSetChanged on it to redraw the
	 * single row.
	 */
	private BaseAdapter				adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is kept in the inherited field because addComment later uses its window token
		// to hide the keyboard.
		view = super.onCreateView(inflater, container, savedInstanceState);
		// Either extra may be absent, depending on which page opened this screen.
		cachedComment = (ExhibitCommentVoModel) ArtGoerApplication.getInstance().getExtra("ExhibitCommentVoModel");
		trend = (TrendVoModel) ArtGoerApplication.getInstance().getExtra("TrendVoModel");
		// The request answers asynchronously, so the view is returned first and filled in when the
		// comment arrives.
		loadComment();
		return view;
	}

	@Override
	public void initView() {
		super.initView();
		// The list's single item is the whole comment, its replies drawn beneath it.
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				// There is no row until the comment has loaded, so commentView never sees a null
				// comment.
				return comment == null ? 0 : 1;
			}

			@Override
			public Object getItem(int position) {
				return comment;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is ignored. The row is inflated anew on every call, so reply lines
				// are rebuilt from scratch rather than appended to old ones.
				return commentView(parent);
			}
		};
		mListView.setAdapter(adapter);
	}

	/**
	 * Builds the comment row: the author, a text that starts a reply to the author when tapped,
	 * and one clickable line per reply.
	 */
	private View commentView(ViewGroup parent) {
		View row = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_works_comment, parent, false);
		((TextView) row.findViewById(R.id.comment_name)).setText(comment.userName);
		TextView text = (TextView) row.findViewById(R.id.comment_text);
		text.setText(comment.commentTxt);
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				replyTo(comment.userId, null);
			}
		});
		LinearLayout replies = (LinearLayout) row.findViewById(R.id.comment_reply_layout);
		if (comment.replies != null) {
			((TextView) row.findViewById(R.id.replyTimes)).setText(comment.replies.size() + "条回复");
			for (final ExhibitCommentReplyVoModel reply : comment.replies) {
				TextView item = (TextView) LayoutInflater.from(mFragmentActivity).inflate(R.layout.display_reply, replies, false);
				CommentReplyItemHelper helper = new CommentReplyItemHelper(mFragmentActivity, item);
				// A reply whose writer name is null is labelled 无名氏.
				helper.addClickablePart(reply.replyUserName == null ? "无名氏" : reply.replyUserName, reply.userName, reply.replyText);
				// One's own reply opens the edit/delete menu; anyone else's starts a reply to its writer.
				if (UserInfoModel.getInstance().getId() == reply.replyUserId) {
					helper.setOnClickReplyTextListener(new ClickReplyText(new String[] { "编辑", "删除" }, reply));
				} else {
					helper.setOnClickReplyTextListener(new CommentReplyItemHelper.OnClickReplyTextListener() {
						@Override
						public void onClick(View widget, String content) {
							// Answering another reply targets that reply's writer, not the
							// comment's author.
							replyTo(reply.replyUserId, reply.replyUserName);
						}
					});
				}
				replies.addView(item);
			}
			// The reply area appears whenever the list exists. An empty list still shows it,
			// reading "0条回复".
			replies.setVisibility(View.VISIBLE);
		}
		return row;
	}

	/**
	 * The user answered is kept on the activity intent (reply_userId), which addComment sends; the
	 * draft of that reply is then shown.
	 */
	void replyTo(int userId, String userName) {
		// The target is set before resetInput, which builds the draft key from getUserIdByReply.
		mFragmentActivity.getIntent().putExtra("reply_userId", userId);
		replyText.requestFocus();
		resetInput(userName);
	}

	/** Each reply target keeps its own draft (exhibit, comment and answered user ids); the hint names it. */
	private void resetInput(String userName) {
		// Example: exhibit 12, comment 34 and answered user 56 give the key "12_34_56", and
		// answering someone else switches to that person's draft.
		txtKey = getExhibitId() + "_" + comment.id + "_" + getUserIdByReply();
		replyText.setText(getCommentText());
		// When no name is given, the hint addresses the comment's author.
		replyText.setHint("回复 " + (userName == null ? comment.userName : userName) + ":");
	}

	/**
	 * A positive delta appends the reply and a negative one removes it; the handed-over comment
	 * and trend follow.
	 */
	void addOrRemoveReply(ExhibitCommentReplyVoModel reply, int delta) {
		// The box is cleared even when reply is null, for example when a post succeeded but
		// returned no result.
		replyText.setText(null);
		if (reply != null) {
			// The first reply to a comment that has no list creates the list.
			if (comment.replies == null) {
				comment.replies = new ArrayList<ExhibitCommentReplyVoModel>();
			}
			if (delta > 0) {
				comment.replies.add(reply);
			} else {
				// ArrayList.remove matches by equals. delReply passes the model taken from this
				// list's row, so that model is found.
				comment.replies.remove(reply);
			}
			// Example: with 3 replies, a delta of -1 leaves replyTimes at 2. The count moves by
			// delta whether or not the list changed.
			comment.replyTimes = comment.replyTimes + delta;
			adapter.notifyDataSetChanged();
			if (cachedComment != null) {
				// The cached comment is given the same list object, not a copy, so later changes
				// reach it too.
				cachedComment.replies = comment.replies;
				cachedComment.replyTimes = comment.replyTimes;
			}
			if (trend != null && trend.comment != null) {
				// The trend's comment is a separate object, so its count is moved by delta rather
				// than copied.
				trend.comment.replyTimes = trend.comment.replyTimes + delta;
			}
		}
	}

	/**
	 * Fetches the comment named by getExhibitId and getCommentId. Once it arrives, the input is
	 * set up and the row is drawn.
	 */
	private void loadComment() {
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getExhibitCommentDetailUrl(getExhibitId(), getCommentId());
		HttpUtil.get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				Response2<ExhibitCommentVoModel> resp = new Gson().fromJson(new String(responseBody),
						new TypeToken<Response2<ExhibitCommentVoModel>>() { }.getType());
				comment = resp.getResult();
				if (resp.isLoginFailure(mFragmentActivity)) {
					return;
				}
				// The first draft target is the name from getReplyUserName, so the hint and the
				// draft match it from the start.
				resetInput(getReplyUserName());
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable throwable) {
				ArtUtils.showMsg(mFragmentActivity, "点评详情获取失败，code:" + statusCode);
			}
		});
	}

	@Override
	protected void addComment(String str) {
		ArtUtils.showMsg(mFragmentActivity, "正在提交……");
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getAddReplyUrl(getExhibitId(), getCommentId());
		// parentId carries the answered user's id, as returned by getUserIdByReply.
		req.put("parentId", getUserIdByReply());
		req.put("replyText", str);
		HttpUtil.getClient().post(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				Response2<ExhibitCommentReplyVoModel> resp = new Gson().fromJson(new String(responseBody),
						new TypeToken<Response2<ExhibitCommentReplyVoModel>>() { }.getType());
				// On a login failure the reply is not added, but the keyboard is still hidden
				// below.
				if (!resp.isLoginFailure(mFragmentActivity)) {
					ArtUtils.showMsg(mFragmentActivity, "回复成功");
					addOrRemoveReply(resp.getResult(), 1);
				}
				// Hiding the keyboard uses the window token of the root view saved in
				// onCreateView.
				InputMethodManager imm = (InputMethodManager) mFragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable throwable) {
				ArtUtils.showMsg(mFragmentActivity, "点评失败");
			}
		});
	}

	@Override
	protected void delReply(final ExhibitCommentReplyVoModel model, View widget) {
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getDelReplyUrl(getExhibitId(), getCommentId());
		// The reply's own id is held in its commentId field.
		req.put("replyId", model.commentId);
		HttpUtil.getClient().post(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Only the login check matters here, and the result body is not read.
				Response2<?> resp = new Gson().fromJson(new String(responseBody), new TypeToken<Response2<?>>() { }.getType());
				if (!resp.isLoginFailure(mFragmentActivity)) {
					// The list and the counts change only after the server has confirmed the
					// deletion.
					addOrRemoveReply(model, -1);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable throwable) {
				ArtUtils.showMsg(mFragmentActivity, "回复删除失败");
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 7 edits one's own reply, kept by toEditComment in mExhibitCommentReplyVoModel.
		if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
			// The edit screen returns its params under "ActivityParams". Only the edited text is
			// applied, in place, to the remembered reply.
			EditCommentParams params = (EditCommentParams) data.getSerializableExtra("ActivityParams");
			mExhibitCommentReplyVoModel.replyText = params.editText;
			adapter.notifyDataSetChanged();
		}
	}
}
