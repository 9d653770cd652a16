/*
 * Fills a work cell with the work's picture, title, comment count and praise count. It has a plain
 * mode and a selectable mode, and the selectable mode also shows a selected or unselected icon.
 * Both bind methods set every text field and the icon's visibility, so a reused cell shows no
 * stale data.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

public class ExhibitWorkVoViewHolder extends BaseViewHelper {

	private ImageView worksImage;
	private TextView titleText;
	private TextView commentCountText;
	private TextView praiseCountText;
	private ImageView selectIcon;
	
	public ExhibitWorkVoViewHolder(Context context, View convertView) {
		super();
		this.context = context;
		initViews(convertView);
	}

	private void setCommentCount(int commentCount) {
		// The count is joined to a String because TextView.setText(int) would look the number up
		// as a string resource id.
		commentCountText.setText("" + commentCount);
	}
	
	private void initViews(View convertView) {
		worksImage = (ImageView) convertView.findViewById(R.id.workimg);
		titleText= (TextView)convertView.findViewById(R.id.works_title);
		commentCountText= (TextView)convertView.findViewById(R.id.works_comment_count);
		praiseCountText= (TextView)convertView.findViewById(R.id.works_praise_count);
		praiseCountText= (TextView)convertView.findViewById(R.id.works_praise_count);
		selectIcon = (ImageView) convertView.findViewById(R.id.select_icon);
	}
	
	private void setTitle(String workName) {
		titleText.setText(workName);
	}
	
	private void loadPic(ExhibitWorkVoModel work) {
		// The original picture URL is displayed with no thumbnail sizing and no loading listener.
		ImageLoader.getInstance().displayImage(work.worksPic, worksImage, ArtGoerApplication.getArgbDisplayOptions(), null);
	}

	private void setPraiseCount(int praiseCount) {
		praiseCountText.setText("" + praiseCount);
	}
	
	public void bindWork(ExhibitWorkVoModel work) {
		loadPic(work);
		setTitle(work.workName);
		setCommentCount(work.commentCount);
		setPraiseCount(work.praiseCount);
		
		// Hidden explicitly so that a cell earlier bound as selectable does not keep its icon.
		selectIcon.setVisibility(View.GONE);
	}
	
	public void bindWorkSelectable(ExhibitWorkVoModel work, boolean selected) {
		loadPic(work);
		setTitle(work.workName);
		setCommentCount(work.commentCount);
		setPraiseCount(work.praiseCount);
		
		selectIcon.setVisibility(View.VISIBLE);
		if (selected) {
			selectIcon.setImageResource(R.drawable.icon_selected_item);
		} else {
			selectIcon.setImageResource(R.drawable.icon_unselected_item);
		}
	}
}
