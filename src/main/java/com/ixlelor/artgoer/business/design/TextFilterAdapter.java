/*
 * Lists the helper's sizes as text rows and marks the row whose position equals
 * helper.selectedSize with a black border and black text.
 */
package com.ixlelor.artgoer.business.design;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;

public class TextFilterAdapter
		extends BaseAdapter {
	public TextFilterAdapter(ArtDesginCategoryItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public int getCount() {
		// Reads helper.sizes live, so notifyDataSetChanged after the list or selectedSize changes
		// is enough to redraw.
		return helper.sizes.size();
	}

	@Override
	public Object getItem(int position) {
		return helper.sizes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are compared by position against the size index held by the helper.
		int tag = position;
		if (convertView == null) {
			// helper.context must be an Activity for this cast; rows are inflated without a
			// parent.
			convertView = ((Activity) helper.context).getLayoutInflater()
					.inflate(R.layout.item_text_filter, null, false);
		}

		TextView textView = (TextView) convertView.findViewById(R.id.TypeName);
		// Both branches set background and colour because rows are recycled; otherwise a reused
		// row would keep the previous highlight.
		if (tag == helper.selectedSize) {
			convertView.setBackgroundResource(R.drawable.border_all_black);
			textView.setTextColor(helper.context.getResources()
					.getColor(R.color.black));

		} else {
			convertView.setBackgroundResource(R.drawable.border_all);
			textView.setTextColor(helper.context.getResources()
					.getColor(R.color.tv_949494_gray));

		}
		ImageView img = (ImageView) convertView.findViewById(R.id.TypeImage);
		// Every bind gives the text full width and a fixed 40 dp height and hides the image.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DisplayUtil.dp2px(helper.context, 40.0F));
		textView.setLayoutParams(params);
		img.setVisibility(View.GONE);
		// Elements of sizes must be CharSequence, or this cast fails.
		textView.setText((CharSequence) helper.sizes.get(position));

		return convertView;
	}

	final ArtDesginCategoryItemHelper	helper;
}
