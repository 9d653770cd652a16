/*
 * Renders grid cells for two kinds of item, chosen by the type passed to the constructor: type 1
 * items are maps holding text and a drawable resource id, and type 2 items are StoreGoodsBean
 * goods with a remote picture and a sold-out badge. getView inflates a layout only when no
 * recycled view is given, stores the found views in a ViewHolder set as the view's tag, and reads
 * them back from the tag on reuse.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.StoreGoodsBean;

import java.util.ArrayList;
import java.util.Map;

public class StoreGridAdapter extends BaseAdapter {

	private ArrayList<Object> items;
	/**
	 * 1 selects map items and 2 selects StoreGoodsBean items; any other value makes getView return
	 * convertView unchanged.
	 */
	private int type;
	/**
	 * Shared across calls and overwritten at the start of each getView.
	 */
	private ViewHolder holder;
	private Context context;

	public StoreGridAdapter(ArrayList<Object> items, int type) {
		this.items = items;
		this.type = type;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		context = parent.getContext();
		holder = null;
		if (type == 1) {
			// The value under "name" goes into the price view and "nameY" into the name view;
			// "image" must be an Integer resource id or the cast fails.
			Map<String, Object> map = (Map<String, Object>) items.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_store_grid, null, false);
				holder = new ViewHolder(this);
				holder.name = (TextView) convertView.findViewById(R.id.text);
				holder.price = (TextView) convertView.findViewById(R.id.text1);
				holder.image = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.price.setText(map.get("name") + "");
			holder.name.setText(map.get("nameY") + "");
			holder.image.setImageResource((Integer) map.get("image"));
		}
		if (type == 2) {
			StoreGoodsBean mStoreGoodsBean = (StoreGoodsBean) items
					.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_store_grid1, null, false);
				holder = new ViewHolder(this);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.price = (TextView) convertView.findViewById(R.id.price);
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				holder.sellOut = (ImageView) convertView
						.findViewById(R.id.sell_out);
				holder.out = (TextView) convertView.findViewById(R.id.out);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The badge and text are set visible on every call because a recycled view may still
			// show the previous item's state; they are cleared below only when soldOut is false.
			holder.sellOut.setVisibility(View.VISIBLE);
			holder.out.setText("已售罄");
			holder.name.setText(mStoreGoodsBean.goodsName);
			holder.price.setText("¥ " + mStoreGoodsBean.sellingPrice);
			ImageLoader.getInstance().displayImage(
					mStoreGoodsBean.pictureUrl,
					holder.image,
					ArtGoerApplication.getArgbDisplayOptions(),
					null);
			Logger.verbose("首页 是否可售   "+ mStoreGoodsBean.soldOut);
			if (!mStoreGoodsBean.soldOut) {
				holder.sellOut.setVisibility(View.GONE);
				holder.out.setText("");
			}
		}
		return convertView;
	}
}
