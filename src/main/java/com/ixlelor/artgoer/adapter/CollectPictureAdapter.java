/*
 * Binds a list of picture records to fixed-height rows for a list or grid view. Each row view is
 * inflated once and carries a PictureWorkHelper in its tag, so recycled rows reuse the helper
 * instead of looking up child views again. getView sets the row height and hands the record's
 * picture path to the helper.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.PictureWorkHelper;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.List;

public class CollectPictureAdapter extends BaseAdapter {
	private Context context;
	private List<PictureVoModel> pictures;
	
	public CollectPictureAdapter(Context context, List<PictureVoModel> pictures){
		this.context = context;
		this.pictures = pictures;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the host view shows no rows instead of failing.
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
		PictureWorkHelper pictureWorkHelper = null;
		if(view == null){
			// Inflated with a null parent, so the row's own layout parameters are set explicitly
			// below.
			view = LayoutInflater.from(context).inflate(R.layout.item_collect_picture, null, false);
			pictureWorkHelper = new PictureWorkHelper(context, view);
			view.setTag(pictureWorkHelper);
		}else {
			// A recycled view always came from the branch above, so its tag holds the helper built
			// for it.
			pictureWorkHelper = (PictureWorkHelper) view.getTag();
		}
		
		// Every row is full width and 50 dp tall, whatever the picture's own size.
		LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DisplayUtil.dp2px(context, 50));	
		pictureWorkHelper.itemLayout.setLayoutParams(picParams);
		pictureWorkHelper.showPicture(pictures.get(position).picPath);
		
		return view;
	}

}
