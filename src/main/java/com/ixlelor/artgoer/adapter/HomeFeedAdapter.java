/*
 * Builds the home feed from a list of one-entry maps, where each map's key selects one of ten row
 * kinds and its value is that row's data. getItemViewType reads the key, getView inflates the
 * matching layout and holder when it has no recycled view, otherwise it takes the holder from the
 * tag, and a third switch binds the data. Header rows (types 1, 3, 5 and 7) only receive their
 * type number. Work rows (type 8) also set their audio icon from the app-wide playing position.
 */
package com.ixlelor.artgoer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CategoryGridView;
import com.ixlelor.artgoer.business.viewhelper.ExhibitWorkItemView;
import com.ixlelor.artgoer.business.viewhelper.SectionHeaderHolder;
import com.ixlelor.artgoer.business.viewhelper.StoreGoodsGridView;
import com.ixlelor.artgoer.business.viewhelper.StoreGoodsItemView;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.GoodsCategoriesModel;
import com.ixlelor.artgoer.data.StoreGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFeedAdapter extends BaseAdapter{
	/**
	 * getViewTypeCount returns this length, 10, so every key in the items must lie between 0 and
	 * 9.
	 */
	private static int[] viewTypes = { 0,1,2,3,4,5,6,7,8,9};
	
	/**
	 * Each map is read by its own key in getView, e.g. a row keyed 2 is read with get(2) as a
	 * StoreGoodsBean.
	 */
	protected List<HashMap<Integer, Object>> items;
	private Context context;

	public HomeFeedAdapter(Context context, List<HashMap<Integer, Object>> items) {
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}else {
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("UseSparseArrays") @Override
	public int getItemViewType(int position) {
		// An empty map falls back to type 0.
		int key=viewTypes[0];
		if(!items.get(position).keySet().isEmpty()){
			for(Map.Entry<Integer, Object> ite:items.get(position).entrySet()){
				// Keeps the key of the last entry iterated; with the expected one-entry map that
				// is the only key.
				key=ite.getKey();   
			}
			return key;
		}
		return viewTypes[0];
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		CategoryGridView categoryView = null;
		SectionHeaderHolder sectionViewHolder = null;
		StoreGoodsItemView todaySale = null;
		StoreGoodsGridView tagItemView=null;
		ExhibitWorkItemView exhibitWorkItemView = null;

		if (view == null) {
			// The list reuses only views of the same type, so the tag set here always matches the
			// cast in the branch below.
			switch (getItemViewType(position)) {
				case 0:
					view = LayoutInflater.from(context).inflate(R.layout.item_store_category, null, false);
					categoryView = new CategoryGridView(context, view);
					view.setTag(categoryView);
					break;
				case 1:
					view = LayoutInflater.from(context).inflate(R.layout.item_more_recemend_home, null, false);
					sectionViewHolder = new SectionHeaderHolder(context, view);
					view.setTag(sectionViewHolder);
					break;
				case 2:
					view = LayoutInflater.from(context).inflate(R.layout.item_store_today_sale, null, false);
					todaySale = new StoreGoodsItemView(context, view);
					view.setTag(todaySale);
					break;
				case 3:
					// The analytics event fires only when this row is inflated, not when a
					// recycled view is rebound.
					AnalyticsUtil.onEventByResIds(context, R.string.um4_0_baidu_click_8, R.string.um4_0_baidu_click_8_str);
					view = LayoutInflater.from(context).inflate(R.layout.item_more_recemend_home, null, false);
					sectionViewHolder = new SectionHeaderHolder(context, view);
					view.setTag(sectionViewHolder);
					break;
				case 4:
					view = LayoutInflater.from(context).inflate(R.layout.item_store_category, null, false);
					// Grid rows of types 4 and 6 share one layout and differ only in the analytics
					// resource ids passed to the holder.
					tagItemView = new StoreGoodsGridView(context, view , R.string.um4_0_baidu_click_9, R.string.um4_0_baidu_click_9_str);
					view.setTag(tagItemView);
					break;
				case 5:
					AnalyticsUtil.onEventByResIds(context, R.string.um4_0_baidu_click_10, R.string.um4_0_baidu_click_10_str);
					view = LayoutInflater.from(context).inflate(R.layout.item_more_recemend_home, null, false);
					sectionViewHolder = new SectionHeaderHolder(context, view);
					view.setTag(sectionViewHolder);
					break;
				case 6:
					view = LayoutInflater.from(context).inflate(R.layout.item_store_category, null, false);
					tagItemView = new StoreGoodsGridView(context, view , R.string.um4_0_baidu_click_11, R.string.um4_0_baidu_click_11_str);
					view.setTag(tagItemView);
					break;
				case 7:
					AnalyticsUtil.onEventByResIds(context, R.string.um4_0_baidu_click_12, R.string.um4_0_baidu_click_12_str);
					view = LayoutInflater.from(context).inflate(R.layout.item_more_recemend_home, null, false);
					sectionViewHolder = new SectionHeaderHolder(context, view);
					view.setTag(sectionViewHolder);
					break;
				case 8:
					view = LayoutInflater.from(context).inflate(R.layout.item_store_art, null, false);
					exhibitWorkItemView = new ExhibitWorkItemView(context, view);
					view.setTag(exhibitWorkItemView);
					break;
				case 9:
					view = LayoutInflater.from(context).inflate(R.layout.item_store_interval, null, false);
					// Interval rows need no holder, so the tag holds just the type number.
					view.setTag(9);
					break;
			}
		} else {
			switch (getItemViewType(position)) {
				case 0:
					categoryView = (CategoryGridView) view.getTag();
					break;
				case 1:
					sectionViewHolder = (SectionHeaderHolder) view.getTag();
					break;
				case 2:
					todaySale = (StoreGoodsItemView) view.getTag();
					break;
				case 3:
					sectionViewHolder = (SectionHeaderHolder) view.getTag();
					break;
				case 4:
					tagItemView = (StoreGoodsGridView) view.getTag();
					break;
				case 5:
					sectionViewHolder = (SectionHeaderHolder) view.getTag();
					break;
				case 6:
					tagItemView = (StoreGoodsGridView) view.getTag();
					break;
				case 7:
					sectionViewHolder = (SectionHeaderHolder) view.getTag();
					break;
				case 8:
					exhibitWorkItemView = (ExhibitWorkItemView) view.getTag();
					break;
				case 9:
					((Integer) view.getTag()).intValue();
					break;
			}
		}
		
		//绑定数据
		switch (getItemViewType(position)) {
			case 0:
				// The cast is unchecked; the value under key 0 has to be a list of category
				// models.
				categoryView.bindCategories((ArrayList<GoodsCategoriesModel>) items.get(position).get(0));
				break;
			case 1:
				// Header rows get only their type number; the holder presumably shows text chosen
				// from it.
				sectionViewHolder.setType(1);
				break;
			case 2:
				todaySale.bind((StoreGoodsBean) items.get(position).get(2));
				break;
			case 3:
				sectionViewHolder.setType(3);
				break;
			case 4:
				tagItemView.bindItems((ArrayList<Object>) items.get(position).get(4));
				break;
			case 5:
				sectionViewHolder.setType(5);
				break;
			case 6:
				tagItemView.bindItems((ArrayList<Object>) items.get(position).get(6));
				break;
			case 7:
				sectionViewHolder.setType(7);
				break;
			case 8:
				exhibitWorkItemView.bind((ExhibitWorkVoModel)items.get(position).get(8),position);
				// If the holder reports playing but this row is not the app-wide playing position,
				// the icon is refreshed, which covers a row that was playing being reused
				// elsewhere. A holder not playing also refreshes. Only a playing holder at the
				// playing position runs the animation.
				if(exhibitWorkItemView.playing && position != ArtGoerApplication.playingPosition){
					exhibitWorkItemView.refreshAudioIcon();
				}else if(!exhibitWorkItemView.playing){
					exhibitWorkItemView.refreshAudioIcon();
				}else{
					exhibitWorkItemView.startSpeckAnimation();
				}
				break;
		 }
		
		return view;
	}

	
	@Override
	public int getViewTypeCount() {
		return viewTypes.length;
	}
	
}
