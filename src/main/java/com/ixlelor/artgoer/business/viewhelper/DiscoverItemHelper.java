/*
 * Fills one discover section: a label naming the category and a grid of child items, both driven
 * by the category type of a DiscoverHomeModel. updateView picks the cell layout and column count
 * from the type, stores the type, wires the label click, then refills the list that was handed to
 * ArtAdapter and notifies it. getView is the ItemViewListener callback given to that adapter. It
 * inflates layoutId for a cell and lets DiscoverChildItemHelper fill it with the stored type, so
 * layoutId and UserType must be set before the refill.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.data.DiscoverHomeModel;
import com.ixlelor.artgoer.data.DiscoverySecondModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverItemHelper extends BaseHelper implements ItemViewListener {

	private TextView tvLabelName;
	private GridView mGridView;
	private ArtAdapter mAdapter;
	/**
	 * Backing list created once and passed to ArtAdapter; updateGridView clears and refills this
	 * same object instead of reassigning the field.
	 */
	private List<DiscoverySecondModel> itemdate;
	private int layoutId = R.layout.item_discover_child_works;// 默认显示作品
	/**
	 * Stays -1 until the first updateView; getView passes it on to each child cell.
	 */
	private int UserType = -1;// 当前分类类型

	public DiscoverItemHelper(Context _context, View view) {
		mContext = _context;
		initView(view);
	}

	private void initView(View view) {
		tvLabelName = (TextView) view.findViewById(R.id.labelName);
		mGridView = (GridView) view.findViewById(R.id.gridview);
		initGridViewAdapter();
	}

	private void initGridViewAdapter() {
		itemdate = new ArrayList<DiscoverySecondModel>();
		mAdapter = new ArtAdapter(mContext, itemdate, this);
		mGridView.setAdapter(mAdapter);
	}

	public void updateView(final DiscoverHomeModel data) {
		// Layout and type are recorded before updateGridView notifies the adapter, so cells built
		// for this data use this category's layout rather than the previous one's.
		updateItemViewId(data.type);
		UserType = data.type;// 记录分类类型
		setLabelName(data);
		mGridView.setNumColumns(getNumColumns(data.type));
		updateGridView(data.worksList);

	}

	/**
	 * 用户类显示四列，作品显示三列
	 * 
	 * @param type
	 * @return
	 */
	private int getNumColumns(int type) {
		// These are the same five types that updateItemViewId maps to the person layout; e.g. type
		// 3 gives 4 columns, type 5 gives 3.
		if (type == 2 || type == 3 || type == 4 || type == 6 || type == 7) {
			return 4;

		} else {
			return 3;
		}
	}

	private void updateItemViewId(int type) {
		// Types 2, 3, 4, 6 and 7 use the person cell layout; every other type, including unknown
		// ones, falls back to the works layout.
		if (type == 2) {
			layoutId = R.layout.item_discover_child_human;
		} else if (type == 3) {
			layoutId = R.layout.item_discover_child_human;
		} else if (type == 4) {
			layoutId = R.layout.item_discover_child_human;
		} else if (type == 6) {
			layoutId = R.layout.item_discover_child_human;
		} else if (type == 7) {
			layoutId = R.layout.item_discover_child_human;
		} else {
			layoutId = R.layout.item_discover_child_works;
		}
	}

	/**
	 * 设置标签名及其点击跳转
	 * 
	 * @param data 
	 */
	private void setLabelName(final DiscoverHomeModel data) {

		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each known type logs its event through setOnEvent and opens the matching list
				// screen; type 1 goes to the exhibit list, and types 3, 7 and 6 share the artist
				// list with different type IDs.
				if (data.type == 1) {
					setOnEvent(R.string.um_discover_to_exhibit_list);
					ArtActivitesManager.toDisplayList(mContext);
				} else if (data.type == 2) {
					// 机构
					setOnEvent(R.string.um_discover_to_organization_list);
					ArtActivitesManager.toOrganisationList(mContext);
				} else if (data.type == 4) {
					// 人才
					setOnEvent(R.string.um_discover_to_talent_list);
					ArtActivitesManager.toTalentList(mContext);
				} else if (data.type == 3) {
					// 艺术家
					setOnEvent(R.string.um_discover_to_artist_list);

					ArtActivitesManager.toArtistList(mContext, 2);// 艺术家 类型ID为2
				} else if (data.type == 7) {
					// 收藏家
					setOnEvent(R.string.um_discover_to_collector_list);

					ArtActivitesManager.toArtistList(mContext, 5);// 收藏家 类型ID为5
				} else if (data.type == 6) {
					// 策展人
					setOnEvent(R.string.um_discover_to_curator_list);

					ArtActivitesManager.toArtistList(mContext, 4);// 策展人 类型ID为4
				} else if (data.type == 5) {
					// 热门作品

					setOnEvent(R.string.um_discover_to_hot_work_list);
					ArtActivitesManager.toHotWorksPage(mContext);
				} else {
					// A type with no screen of its own only shows its typeName as a message.
					ArtUtils.showMsg(mContext, data.typeName);

				}
			}
		};

		tvLabelName.setText(data.typeName);

		// 标签
		tvLabelName.setOnClickListener(listener);

	}

	private void updateGridView(List<DiscoverySecondModel> list) {
		// Replaces the contents but keeps the same list object; a null list makes addAll throw.
		itemdate.clear();
		itemdate.addAll(list);

		mAdapter.notifyDataSetChanged();

	}

	@Override
	public View getView(int position, View ietmView, ViewGroup parent,
			Object data) {
		// Inflates a new view on every call, with no parent, using whatever layoutId the last
		// updateView chose.
		View contentView = LayoutInflater.from(mContext).inflate(layoutId,
				null, false);
		DiscoverChildItemHelper helper = new DiscoverChildItemHelper(mContext,
				contentView);
		helper.updateView((DiscoverySecondModel) data, UserType);
		return contentView;
	}

}
