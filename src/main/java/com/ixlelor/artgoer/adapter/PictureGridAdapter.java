/*
 * Lays out picture tiles in a grid whose tile height depends on how many pictures the list held
 * when the adapter was created. Each row keeps a PictureViewHolder in its tag; getView sizes the
 * holder's layout, then binds the image at that height, or shows just the image when the picture
 * has a video.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.PictureViewHolder;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.StringUtils;

import java.util.List;

public class PictureGridAdapter extends BaseAdapter {
	private Context context;
	private List<PictureVoModel> pictures;
	/**
	 * Set once from the list size, so the list must be non-null at construction and later size
	 * changes do not alter tile heights.
	 */
	private int columnCount;
	
	public PictureGridAdapter(Context context, List<PictureVoModel> pictures){
		this.context = context;
		this.pictures = pictures;
		this.columnCount = pictures.size();
	}
	
	@Override
	public int getCount() {
		if(pictures == null){
			return 0;
		}else{
			return pictures.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		PictureViewHolder pictureViewHolder = null;
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.item_huati_picture, null, false);
			pictureViewHolder = new PictureViewHolder(context, view);
			view.setTag(pictureViewHolder);
		}else {
			pictureViewHolder = (PictureViewHolder) view.getTag();
		}
		
		// Usable width is the screen width less 30 dp, e.g. 1080 px minus 90 px at three times
		// density gives 990.
		int picWidth = DensityUtil2.getScreenWidth(context) - DisplayUtil.dp2px(context, 30);
		int picHeight = 0;
		LinearLayout.LayoutParams picParams = null;
			
		// One picture gives a square tile (990); two or four give half (495); any other count,
		// including three, gives a third (330).
		if(columnCount == 1){
			picHeight = picWidth;
			picParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, picHeight);
		}else if(columnCount == 2 || columnCount == 4){
			picHeight = picWidth / 2;
			picParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, picHeight);
		}else {
			picHeight = picWidth / 3;
			picParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, picHeight);
		}
		
		pictureViewHolder.pictureLayout.setLayoutParams(picParams);
		// Pictures without a video are bound with the computed height; those with a video only
		// have their image shown.
		if(StringUtils.isEmpty(pictures.get(position).topicVideo)){
			pictureViewHolder.bindImage(pictures.get(position).picPath, picHeight);
		}else {	
			pictureViewHolder.showImage(pictures.get(position).picPath);
		}
		
		return view;
	}

}
