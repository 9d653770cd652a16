/*
 * Binds one row of a user's comment list to a UserCommentVoModel. updateView branches on the
 * comment type: 1 is an exhibition comment, 2 a reply to one, 3 a work comment and 4 a reply to
 * one. For replies, the parent comment appears in the main text and the user's own text appears
 * below it. Taps open the matching comment-detail fragment. For work comments and replies written
 * by the logged-in user, a delete button opens a confirmation dialog, posts the delete request
 * and, on success, notifies the registered UpdateCommentListenter.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.artgoer.ui.popwindow.PopDialog;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.http.Header;

public class PersonalCommentItemHelper extends BaseHelper {
	private TextView time;
	private TextView typename;
	private ImageView delBtn;
	private ImageView worksImg;
	private TextView workstitle;
	private TextView workscontent;
	private TextView comment_text;
	private TextView reply_text;
	private View layout;
	/**
	 * The fragment is used both to obtain the context and as the host for the comment-detail
	 * navigations.
	 */
	private Fragment frag;

	/**
	 * frag.getActivity() is read once here, so the fragment must already be attached when the
	 * helper is built.
	 */
	public PersonalCommentItemHelper(Fragment frag, View layout) {
		this.frag = frag;
		this.layout = layout;
		mContext = frag.getActivity();

		time = (TextView) layout.findViewById(R.id.time);
		typename = (TextView) layout.findViewById(R.id.typename);
		delBtn = (ImageView) layout.findViewById(R.id.delBtn);
		comment_text = (TextView) layout.findViewById(R.id.comment_text);
		reply_text = (TextView) layout.findViewById(R.id.reply_text);

		worksImg = (ImageView) layout.findViewById(R.id.worksImg);
		workstitle = (TextView) layout.findViewById(R.id.workstitle);
		workscontent = (TextView) layout.findViewById(R.id.workscontent);

	}

	/**
	 * A type outside 1 to 4 sets only the time, the type name and the hidden delete button, and
	 * leaves the other views with whatever they showed before.
	 */
	public void updateView(final UserCommentVoModel model) {
		setTime(model.createAt);
		setTypeName(model.type);
		// The button is hidden first so that only the work cases that pass the owner check show it
		// again; a view reused for another row would otherwise keep a visible delete button.
		delBtn.setVisibility(View.GONE);
		// Compares the comment's author id with the logged-in user's id to decide whether delete
		// is offered.
		boolean isSelf = model.userId == UserInfoModel.getInstance().getId();
		// 1:展览点评 2:展览点评回复 3:作品点评 4:作品点评回复
		switch (model.type) {
		case 1:
			setDisplayAbout(model.exhibit);
			setCommentText(model.commentTxt);
			setCommentListener(model, model.exhibitId, 0,
					1,model);
			setReplyText(null);
			break;
		// For a reply, the detail page opens on the parent comment from both the row and the reply
		// text, while the user's own reply fills reply_text.
		case 2:
			setDisplayAbout(model.exhibit);
			setCommentText(model.parentComment.userName + ":"
					+ model.parentComment.commentTxt);
			setCommentListener(model.parentComment, model.exhibitId, 0,
					1,model);
			setCommentReplyListener(model.parentComment, model.exhibitId, 0,
					1);
			setReplyText(model.commentTxt);
			break;
		case 3:
			setWorksAbout(model.exhibitWork);
			setCommentText(model.commentTxt);
			setCommentListener(model, model.exhibitId, model.exhibitWork.id,
					2,model);
			setReplyText(null);
			// Deletion is offered only for work comments and replies, whose requests use
			// model.exhibitWork.id; exhibition rows never show the button.
			setDeleteCommentBtn(isSelf, model);
			break;
		case 4:
			setWorksAbout(model.exhibitWork);
			setCommentText(model.parentComment.userName + ":"
					+ model.parentComment.commentTxt);
			setCommentListener(model.parentComment, model.exhibitId,
					model.exhibitWork.id, 2,model);
			setCommentReplyListener(model.parentComment, model.exhibitId,
					model.exhibitWork.id, 2);
			setReplyText(model.commentTxt);
			setDeleteReplyBtn(isSelf, model);
			break;
		}
	}

	/**
	 * Shows and wires the delete button only when the reply belongs to the current user; otherwise
	 * the button stays hidden with no listener change.
	 */
	private void setDeleteReplyBtn(boolean isSelf, final UserCommentVoModel model) {
		if (isSelf) {
			delBtn.setVisibility(View.VISIBLE);
			delBtn.setOnClickListener(new OnClickListener() {
				private PopDialog mPopDialog;

				@Override
				public void onClick(View v) {
					dialog(v);
				}

				public void dialog(final View v) {
					// The dialog is built once per listener and reused on later clicks.
					if (mPopDialog == null) {
						mPopDialog = new PopDialog(mContext,
								R.layout.pop_delete_dialog);
						mPopDialog.setText(R.id.textContent, "你确定要删除本条点评吗？");
					}
					// Both button handlers are set again on every show so that they capture the
					// view from the current click.
					mPopDialog.setOnClickListener(R.id.yesBtn,
							new OnClickListener() {
								@Override
								public void onClick(View view) {
									// The delete button stays disabled until either request
									// callback enables it again, which blocks a second delete
									// while one is in flight.
									v.setEnabled(false);
									delReply(model, v);
									mPopDialog.dismiss();
								}
							});
					mPopDialog.setOnClickListener(R.id.noBtn,
							new OnClickListener() {
								@Override
								public void onClick(View view) {
									mPopDialog.dismiss();
								}
							});
					mPopDialog.showAtCenter(v);
				}
			});
		}
	}

	/**
	 * The reply URL is built from the exhibition, the work, the parent comment and the reply ids,
	 * and the same params object is posted as the body. Both success and failure re-enable the
	 * button and show a toast.
	 */
	private void delReply(final UserCommentVoModel model, final View v) {
		ArtRequestParams rep = new ArtRequestParams();
		String url = rep.getDelReply(model.exhibitId, model.exhibitWork.id,
				model.parentCommentId, model.id);
		HttpUtil.getClient().post(url, rep, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// With no listener registered, a successful delete only shows the toast and the
				// row is not refreshed here.
				if(mUpdateCommentListenter!= null){
					mUpdateCommentListenter.update(v);
				}
				v.setEnabled(true);
				ArtUtils.showMsg(mContext, "删除成功");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable throwable) {
				v.setEnabled(true);
				ArtUtils.showMsg(mContext, "删除失败，请稍候再试");
			}

		});
	}

	/**
	 * Same confirmation flow as the reply button, but it ends in delComment.
	 */
	private void setDeleteCommentBtn(boolean isSelf, final UserCommentVoModel model) {
		if (isSelf) {
			delBtn.setVisibility(View.VISIBLE);
			delBtn.setOnClickListener(new OnClickListener() {
				private PopDialog mPopDialog;

				@Override
				public void onClick(View v) {
					dialog(v);
				}

				public void dialog(final View v) {
					if (mPopDialog == null) {
						mPopDialog = new PopDialog(mContext,
								R.layout.pop_delete_dialog);
						mPopDialog.setText(R.id.textContent, "你确定要删除本条点评吗？");
					}
					mPopDialog.setOnClickListener(R.id.yesBtn,
							new OnClickListener() {
								@Override
								public void onClick(View view) {
									v.setEnabled(false);
									delComment(model, v);
									mPopDialog.dismiss();
								}
							});
					mPopDialog.setOnClickListener(R.id.noBtn,
							new OnClickListener() {
								@Override
								public void onClick(View view) {
									mPopDialog.dismiss();
								}
							});
					mPopDialog.showAtCenter(v);
				}
			});
		}
	}

	/**
	 * The URL is built without a parent id, from the exhibition, work and comment ids only.
	 */
	private void delComment(final UserCommentVoModel model, final View v) {
		ArtRequestParams rep = new ArtRequestParams();
		String url = rep.getDelComment(model.exhibitId, model.exhibitWork.id,
				model.id);
		HttpUtil.getClient().post(url, rep, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if(mUpdateCommentListenter!= null){
					mUpdateCommentListenter.update(v);
				}
				v.setEnabled(true);
				ArtUtils.showMsg(mContext, "删除成功");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable throwable) {
				v.setEnabled(true);
				ArtUtils.showMsg(mContext, "删除失败，请稍候再试");
			}

		});
	}

	/**
	 * createAt is parsed with the time_19 pattern and shown as relative "time ago" text. The
	 * Calendar only converts the parsed Date to milliseconds.
	 */
	private void setTime(String createAt) {
		Date d = TimeUtil.string2Date(createAt, TimeUtil.format.time_19);
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(d);
		time.setText(TimeUtil.getTimeAgo(mCalendar.getTimeInMillis()));
	}

	/**
	 * Type 0 shows the literal "0". Any other type picks entry type - 1 from the string array, so
	 * type 3 shows index 2, and the type must not exceed the array's length.
	 */
	private void setTypeName(int type) {
		typename.setText("0");
		if (type != 0) {
			typename.setText(mContext.getResources().getStringArray(
					R.array.personal_comment_type_name)[type - 1]);
		}
	}

	private void setCommentText(String txt) {
		comment_text.setText(txt);
	}

	/**
	 * A null text hides the reply line, which is how the non-reply cases clear it.
	 */
	public void setReplyText(String txt) {
		reply_text.setText(txt);
		reply_text.setVisibility(txt == null ? View.GONE : View.VISIBLE);
	}

	private void setWorksImg(String pic) {
		ImageLoader.getInstance().displayImage(
				pic + "?imageView2/2/w/200/h/200/q/80",
				worksImg, ArtGoerApplication.getDisplayImageOptions(), null);
	}

	private void setTitle(String title) {
		workstitle.setText(title);
	}

	/**
	 * When the city is null, the content line is not written and keeps its previous text.
	 * Otherwise it reads, for example, "<city> | <dates> | 12件".
	 */
	private void setDisplayInfo(ExhibitVoModel model) {
		// 格式：城市 | 展览日期 | 作品数件
		if (model.exhibitCity != null) {

			StringBuffer str = new StringBuffer(model.exhibitCity);
			str.append(" | ").append(
					ArtUtils.handleDate(model.exhibitStartDate,
							model.exhibitEndDate));
			str.append(" | ").append(model.exhibitNum).append("件");
			workscontent.setText(str);
		}
	}

	private void setAuthor(String author) {
		workscontent.setText(author);
	}

	/**
	 * The work and exhibition variants share the same image, title and content views. Each
	 * replaces the click listener on the image's parent, which opens either the work page or the
	 * exhibition detail.
	 */
	private void setWorksAbout(final ExhibitWorkVoModel model) {
		setWorksImg(model.worksPic);
		setTitle(model.workName);
		setAuthor(model.author);
		((View) worksImg.getParent()).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				ArtActivitesManager.toWorks(mContext, model);
			}
		});

	}

	/**
	 * The exhibition detail is opened with the exhibit count passed as a string.
	 */
	private void setDisplayAbout(final ExhibitVoModel model) {
		setWorksImg(model.exhibitPic);
		setTitle(model.name);
		setDisplayInfo(model);
		((View) worksImg.getParent()).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				ArtActivitesManager.toDisplayDetail(mContext, model.id,
						model.exhibitNum + "");
			}
		});
	}

	// type 1:展览 2:作品
	private void setCommentListener(final UserCommentVoModel model,
			final int exhibitId, final int workId, final int type,final UserCommentVoModel nowModel) {
		// model is the comment whose detail opens, which for replies is the parent, and nowModel
		// is the row's own comment. type 1 opens the exhibition comment detail and type 2 the work
		// comment detail; any other type does nothing besides recording the reply user name.
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				setReplyUserName(model.userName);
				if (type == 1)
					ArtFragmentsManager.toDisplayCommentDetail(frag, exhibitId,
							model.id, model.userId,
							6);
				else if (type == 2) {
					// Only the work path stores the row's comment in the application object under
					// "prefixModel" before navigating.
					ArtGoerApplication.getInstance().setObject("prefixModel", nowModel);
					ArtFragmentsManager.toWorksCommentDetail(frag, exhibitId,
							model.id, model.userId, workId,
							6);
				}
			}
		};
		// The same listener serves both the comment text and the whole row, so tapping anywhere in
		// the row opens the detail page.
		comment_text.setOnClickListener(listener);
		layout.setOnClickListener(listener);
	}

	/**
	 * Set only in the reply cases. Any type other than 1 goes to the work detail, and this path
	 * does not store "prefixModel".
	 */
	private void setCommentReplyListener(final UserCommentVoModel model,
			final int exhibitId, final int workId, final int type) {
		reply_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				setReplyUserName(model.userName);
				if (type == 1)
					ArtFragmentsManager.toDisplayCommentDetail(frag, exhibitId,
							model.id, model.userId,
							6);
				else
					ArtFragmentsManager.toWorksCommentDetail(frag, exhibitId,
							model.id, model.userId, workId,
							6);
			}
		});
	}
	
	/**
	 * Called with the tapped delete button after a successful delete; it stays null until
	 * setUpdateCommentListenter is called.
	 */
	private UpdateCommentListenter mUpdateCommentListenter;
	public void setUpdateCommentListenter(UpdateCommentListenter l){
		this.mUpdateCommentListenter = l;
	}
	/**
	 * Lets the list owner refresh its data after a row's comment or reply has been deleted.
	 */
	public interface UpdateCommentListenter{
		public void update(View v);
	}
}
