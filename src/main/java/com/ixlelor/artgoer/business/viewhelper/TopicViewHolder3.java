/*
 * Shows a topic's title, description and a grid of its pictures. The holder owns the picture list
 * and also acts as the adapter's item factory. The adapter is built over that same list object;
 * bindTopic refills the list in place and notifies the adapter, and getItemView then draws each
 * cell from the list.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题以及话题的图片
 * 
 */

public class TopicViewHolder3 extends BaseViewHelper implements ItemViewFactory {

	private TextView titleView;
	private TextView descView;
	private NoScrollGridView pictureGrid;
	private EmptyViewListAdapter adapter;
	private List<PictureVoModel> pictures;

	public Context context3;

	public TopicViewHolder3(Context context, View itemView) {
		this.context3 = context;
		this.context = context;
		initViews(itemView);
	}

	@Override
	public View getItemView(int position, View view, ViewGroup parent,
			Object data) {
		PictureWorkHelper helper;
		// Cell views are reused through their tag, so each recycled view keeps its
		// PictureWorkHelper.
		if (view == null) {
			view = LayoutInflater.from(context3).inflate(
					R.layout.item_collect_picture, null, false);
			helper = new PictureWorkHelper(context3, view);
			view.setTag(helper);
		} else {
			helper = (PictureWorkHelper) view.getTag();
		}
		// The width of GridView items
		int imageWidth = (DensityUtil2.getScreenWidth(context3) - DisplayUtil.dp2px(
				context3, 40.0F)) / 3;
		// Each cell is as tall as one third of the screen width minus 40 dp. With a 1080 px screen
		// where 40 dp is 120 px, that gives 320 px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, imageWidth);
		helper.itemLayout.setLayoutParams(params);

		PictureVoModel pictureV = pictures.get(position);
		helper.showPicture(pictureV.picPath);
		return view;
	}

	public void initViews(View view) {
		// The list must exist before the adapter is created, because the adapter is handed this
		// same instance.
		pictures = new ArrayList<PictureVoModel>();
		adapter = new EmptyViewListAdapter(context3, pictures, this);

		descView = (TextView) view.findViewById(R.id.tv_tag_induce);
		titleView = (TextView) view.findViewById(R.id.tv_tag_title);
		pictureGrid = (NoScrollGridView) view.findViewById(R.id.grid_image);
		// The grid is made non-interactive so it doesn't take presses or clicks.
		pictureGrid.setPressed(false);
		pictureGrid.setEnabled(false);
		pictureGrid.setClickable(false);
		pictureGrid.setAdapter(adapter);
	}

	public void bindTopic(HuatiHomeListModel topic) {
		// An empty name or description clears the previous text.
		if (!StringUtils.isEmpty(topic.labelName))
		{
			titleView.setText(topic.labelName);
		}
		else
		{
			titleView.setText("");
		}
		if (!StringUtils.isEmpty(topic.labelDesc))
		{
			descView.setText(topic.labelDesc);
		}
		else
		{
			descView.setText("");
		}

		// topic.picturesList must not be null, since addAll throws on null.
		pictures.clear();
		pictures.addAll(topic.picturesList);
		adapter.notifyDataSetChanged();
	}

}
