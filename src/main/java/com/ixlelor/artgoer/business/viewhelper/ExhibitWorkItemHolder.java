/*
 * Binds one cell of a two-column work grid. The picture height is sized once from the screen
 * width, and bind chooses the label text, the selector and the click handler by the model's class.
 * The type argument then sets the label's visibility and top margin.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.BaseModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.ExhibitWorksIpModel;

public class ExhibitWorkItemHolder extends BaseViewHelper {
	private View itemView;
	private ImageView workPicView;
	private TextView labelView;
	public ImageView selectorView;
	/**
	 * Side length in pixels for both the cell height and the thumbnail request, set in bindViews
	 * before any bind.
	 */
	private int picSize;


	/**
	 * For example, with picSize 480, "a.jpg" becomes "a.jpg?imageView2/5/w/480/h/480".
	 */
	private String buildThumbUrl(String picUrl) {
		return picUrl + "?imageView2/5/w/" + picSize + "/h" + "/" + picSize;
	}

	public ExhibitWorkItemHolder(Context context, View itemView) {
		this.itemView = itemView;
		this.context = context;
		bindViews();
	}

	private void bindViews() {
		this.labelView = ((TextView) this.itemView.findViewById(R.id.labelName));
		this.selectorView = ((ImageView) this.itemView.findViewById(R.id.selector));
		this.workPicView = ((ImageView) this.itemView.findViewById(R.id.workpic));
		// The context is cast to Activity to read the screen width, so it must be one. Only the
		// height is forced; the width comes from the layout.
		int width = DisplayUtil.getScreenWidth((Activity) this.context);
		ViewGroup.LayoutParams parentParams = this.workPicView.getLayoutParams();
		// Half the screen width minus 20dp. For example, a 1080px screen where 20dp is 60px gives
		// 540 - 60 = 480.
		picSize = width / 2 - DisplayUtil.dp2px(this.context, 20.0F);
		parentParams.height = picSize;
		this.workPicView.setLayoutParams(parentParams);
	}

	public void bind(BaseModel model, int type) {
		// Clickable and visible are reset first, so a cell last bound to an unknown model is
		// restored.
		this.workPicView.setClickable(true);
		this.workPicView.setVisibility(View.VISIBLE);
		if ((model instanceof ExhibitWorksIpModel)) {
			this.labelView.setText("已报名的作品");
			this.selectorView.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(buildThumbUrl(((ExhibitWorksIpModel) model).worksPic),this.workPicView, ArtGoerApplication.getRgbDisplayOptions(), null);
			this.workPicView.setOnClickListener(new WorksIpPicClickListener(this, model));
		} else if ((model instanceof ExhibitWorkVoModel)) {
			this.labelView.setText("发布的作品");
			this.selectorView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(buildThumbUrl(((ExhibitWorkVoModel) model).worksPic),this.workPicView, ArtGoerApplication.getRgbDisplayOptions(), null);
			this.workPicView.setOnClickListener(new WorkVoPicClickListener(this, model));
		} else {
			this.selectorView.setVisibility(View.GONE);
			this.workPicView.setVisibility(View.INVISIBLE);
			this.workPicView.setClickable(false);
		}
		// Even positions show the label; odd ones keep its space but hide it
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.labelView.getLayoutParams();
		// -1 hides the label completely, with a 15dp margin. Other values use 40dp when above 1,
		// else 15dp. For example, type 1 gives an invisible label with 15dp, type 2 a visible one
		// with 40dp, and type 3 an invisible one with 40dp.
		if (type == -1) {
			this.labelView.setVisibility(View.GONE);
			params.setMargins(0, DisplayUtil.dp2px(this.context, 15), 0, 0);
			this.labelView.setLayoutParams(params);
		} else if ((type == 0) || (type % 2 == 0)) {
			labelView.setVisibility(View.VISIBLE);
			params.setMargins(0, DisplayUtil.dp2px(this.context, type > 1 ? 40 : 15), 0, 0);
			this.labelView.setLayoutParams(params);
		} else {
			labelView.setVisibility(View.INVISIBLE);
			params.setMargins(0, DisplayUtil.dp2px(this.context, type > 1 ? 40 : 15), 0, 0);
			this.labelView.setLayoutParams(params);
		}
	}
}
