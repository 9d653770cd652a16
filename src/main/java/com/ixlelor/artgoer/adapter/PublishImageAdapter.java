/*
 * Shows images chosen for publishing as 80 dp tall tiles. Views are cached per position rather
 * than recycled through convertView. Entries that are PublishIamgeBean load a 400 by 400 thumbnail
 * of their remote path, or a default background when there is none. Any other entry gets a fresh
 * tile with no image set.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.PublishIamgeBean;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.HashMap;
import java.util.List;

public class PublishImageAdapter extends ImageListAdapter {
	private Context context;
	/**
	 * Position to view; an entry is replaced whenever a position is inflated again.
	 */
	private HashMap<Integer, View> viewCache;
	
	public PublishImageAdapter(Context context, List<Object> pictures){
		this.context = context;
		this.items = pictures;
		
		viewCache = new HashMap<Integer, View>();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// Overwritten in both branches below, so the recycled view offered by the list is never
		// used.
		View view = convertView;
		PublishImageViewHolder holder = null;
		
		// A cached view is reused for PublishIamgeBean entries at the same position and rebound
		// below; other entries get a freshly inflated view.
		if(viewCache.containsKey(position) && viewCache.get(position) != null && items.get(position) instanceof PublishIamgeBean){
			view = viewCache.get(position);
			holder = (PublishImageViewHolder) view.getTag();
		}else {
			holder = new PublishImageViewHolder(this);
			
			view = LayoutInflater.from(context).inflate(R.layout.item_image, null, false);
			holder.imageView = (ImageView) view.findViewById(R.id.img);
			view.setTag(holder);
			// Non-bean entries are also cached, but they never pass the bean check above, so they
			// are inflated anew on every call.
			viewCache.put(position, view);
		}
		
		// Height is fixed at 80 dp and reapplied on each call, including for cached views.
		int picHeight = DisplayUtil.dp2px(context, 80);
		LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, picHeight);
		holder.imageView.setLayoutParams(picParams);
		
		if(items.get(position) instanceof PublishIamgeBean){
			// A bean without a remote path shows the default background instead of starting a
			// load.
			if(((PublishIamgeBean)items.get(position)).getRemotePath() != null){
				ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(((PublishIamgeBean)items.get(position)).getRemotePath(), 400, 400),
						holder.imageView, ArtGoerApplication.getRgbDisplayOptions());
			}else {
				holder.imageView.setImageResource(R.drawable.default_bg); 
			}
		}
		
		return view;
	}

}
