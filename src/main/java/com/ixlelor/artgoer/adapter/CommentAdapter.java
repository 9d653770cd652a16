/*
 * Binds work comments into item_works_comment rows, each holding a CommentItemHelper in its tag
 * that draws the comment and a preview of up to three replies. The setters only store state
 * (listeners, selected row, section titles, edit mode) without refreshing; getView applies all of
 * it on every bind, since recycled rows keep whatever the last row set. In edit mode the row's own
 * click listener moves the selection and redraws the list.
 */
package com.ixlelor.artgoer.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CommentItemHelper;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 作品点评列表：每行一条点评(ExhibitWorkCommentModel)及其回复，行由CommentItemHelper绑定。
 * The list is shared with the caller, so notifyDataSetChanged is enough after changing it.
 */
public class CommentAdapter extends BaseAdapter {

	/**
	 * Tap on one reply under a comment: position indexes the comment's replies, data is the
	 * comment.
	 */
	public interface OnReplyItemClickListener {
		void onItemClick(View v, int position, Object data);
	}

	final Fragment fragment;
	List<?> items = new ArrayList<Object>();
	OnReplyItemClickListener replyItemListener;
	View.OnClickListener replyClickListener;
	/**
	 * -1 matches no position, so no row is selected.
	 */
	int selectedPosition = -1;
	boolean editable;
	Map<Integer, String> labelMap;

	/** 回复预览最大条数 */
	private int replyItemMaxCount = 3;

	public CommentAdapter(Fragment fragment) {
		this.fragment = fragment;
	}

	public void setData(List<?> items) {
		this.items = items;
	}

	public void setOnReplyItemClickListener(OnReplyItemClickListener listener) {
		this.replyItemListener = listener;
	}

	/** Same as setOnReplyItemClickListener, for an ItemClickCallback. */
	public void setItemClickCallback(ItemClickCallback callback) {
		this.replyItemListener = new ReplyItemCallback(callback);
	}

	/** Replaces the tap on a comment's text and reply count (by default it opens the reply page). */
	public void setReplyClickListener(View.OnClickListener listener) {
		this.replyClickListener = listener;
	}

	/** The row at this position is drawn selected; -1 selects none. */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	/** Section titles by row position (e.g. hot comments at 0, normal ones after them). */
	public void setLabelMap(Map<Integer, String> labelMap) {
		this.labelMap = labelMap;
	}

	/** While editable, a tap on a row selects it. */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentItemHelper helper;
		// The work detail's zoom header, once given plain list layout params, comes back here as a
		// recycled row: it holds no helper and is not reused.
		if (convertView == null || !(convertView.getTag() instanceof CommentItemHelper)) {
			// Inflated against parent without attaching, so the row keeps the layout params from
			// item_works_comment.
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_works_comment, parent, false);
			helper = new CommentItemHelper(fragment, convertView, replyItemMaxCount);
			convertView.setTag(helper);
		} else {
			helper = (CommentItemHelper) convertView.getTag();
		}
		// Set on every bind because a recycled helper still holds the listener of its last row.
		helper.setOnReplyItemClickListener(replyItemListener);
		// items must hold ExhibitWorkCommentModel objects, as each is cast to it here.
		helper.updateView((ExhibitWorkCommentModel) getItem(position));
		if (replyClickListener != null) {
			helper.replyTimes.setOnClickListener(replyClickListener);
			helper.comment_text.setOnClickListener(replyClickListener);
		}
		if (labelMap != null) {
			// Positions absent from the map give null, which clears a label left by a recycled
			// row; for example with {0: hot, 3: new}, rows 1 and 2 show no label.
			helper.label.setText(labelMap.get(position));
		}
		convertView.setSelected(position == selectedPosition);
		convertView.setOnClickListener(editable ? new CommentSelectClickListener(this, position) : null);
		// Must follow setOnClickListener, which marks the view clickable even when given null;
		// without it a non-editable row would still swallow taps.
		convertView.setClickable(editable);
		return convertView;
	}
}
