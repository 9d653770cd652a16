/*
 * Binds one row of an exhibit list from a DisplayModel: title, city, gallery name, date range,
 * work count and a thumbnail. The constructor looks up the views once, and updateView sets the
 * texts and starts the image load with a resized WebP URL built by getImageUrl.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.frame.util.ArtUtils;

/**
 * 展览列表Item
 */
public class DisplayItemHelper extends BaseHelper{
	//展览图片
	public ImageView img;
	//展览标题
	public TextView title;
	//不同的信息
	public TextView subtitle_a;//展览城市
	public TextView subtitle_b;//展览机构名称
	public TextView subtitle_c;//展览时间
	public TextView subtitle_d;//展览作品数
	public View line;
	public DisplayItemHelper(Context mContext,View view) {
		this.mContext = mContext;
		img = (ImageView) view.findViewById(R.id.img);
		title = (TextView) view.findViewById(R.id.title);
		subtitle_a = (TextView) view.findViewById(R.id.tv01);//展览城市
		subtitle_b = (TextView) view.findViewById(R.id.tv02);//展览机构名称
		subtitle_c = (TextView) view.findViewById(R.id.tv03);//展览时间
		subtitle_d = (TextView) view.findViewById(R.id.tv04);//展览作品数
		line = view.findViewById(R.id.line);
	
	}
	
	public void updateView(DisplayModel model){
		// Any exception in these steps, such as from a null model, is printed and the later steps
		// are skipped, so the row can be left partly filled.
		try {
			title.setText(model.getName());
			subtitle_a.setText(model.getExhibitCity());
			subtitle_b.setText(model.getGalleryName());
			subtitle_c.setText(ArtUtils.handleDate(model.getExhibitStartDate(), model.getExhibitEndDate()));
			// Appends 件 as the count unit, e.g. 12 becomes "12件".
			subtitle_d.setText(model.getExhibitNum()+"件");
			ImageLoader.getInstance().displayImage(getImageUrl(model.getExhibitPic()), img, ArtGoerApplication.getDisplayImageOptionsHigh(),new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}
	private String getImageUrl(String pic){
		// String.valueOf turns a null picture into the text "null" instead of throwing.
		StringBuilder sb = new StringBuilder(String.valueOf(pic));
		// Requests a WebP thumbnail sized to 343 by 170 dp converted to pixels, joined as
		// "<width>x<height>".
		sb.append("?imageMogr2/format/webp/thumbnail/").append(DisplayUtil.dp2px(mContext, 343.0F)).append("x").append(DisplayUtil.dp2px(mContext, 170.0F));
		return sb.toString();
	}

}
