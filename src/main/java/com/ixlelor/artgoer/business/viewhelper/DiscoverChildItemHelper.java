/*
 * Binds one discovery entry to an image and a name and makes the whole row open a destination
 * chosen by a numeric type. Each known type first calls setOnEvent with its own string resource
 * id, then navigates: type 2 to an organization page; types 3, 4, 6 and 7 to a personal page; type
 * 1 to an exhibit detail; and type 5 to a work page. Unknown types show a message containing the
 * type. getPicPath passes person and organization pictures through unchanged and adds a size query
 * to the others.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.DiscoverySecondModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

/**
 * 冒泡子项Helper帮助类
 * @see BaseHelper
 */

public class DiscoverChildItemHelper extends BaseHelper {
	
	private ImageView iv;
	private TextView tvName;
	private View layout;

	public DiscoverChildItemHelper(Context _context, View view){
		mContext = _context;
		initView(view);
	}

	/**
	 * 
	 * 初始化子项组件
	 */
	private void initView(View view) {
		// The root view is kept as the click target for the whole row.
		layout = view;
		iv = (ImageView) view.findViewById(R.id.imageview);
		tvName = (TextView) view.findViewById(R.id.name);
	}

	/**
	 * 
	 * 更新冒泡条目 并设置点击监听
	 * @param bean
	 * @param type 区分条目类型,
	 */
	public void updateView(final DiscoverySecondModel bean, final int type) {

		ImageLoader.getInstance().displayImage(getPicPath(bean.picUrl, type), iv,
				ArtGoerApplication.getDisplayImageOptions(), null);
		tvName.setText(bean.name);
		
		View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(type==2){
					setOnEvent(R.string.um_discover_to_organization_home);
					ArtActivitesManager.toOrganizationHomePage(mContext, bean.id);
				}else if(type==3){
					setOnEvent(R.string.um_discover_to_artist_home);
					ArtActivitesManager.toPersonalHomePage(mContext, bean.id);
				}else if(type==4){
					setOnEvent(R.string.um_discover_to_talent_home);
					ArtActivitesManager.toPersonalHomePage(mContext, bean.id);
				}else if(type==6){
					setOnEvent(R.string.um_discover_to_curator_home);
					ArtActivitesManager.toPersonalHomePage(mContext, bean.id);
				}else if(type==7){
					setOnEvent(R.string.um_discover_to_collector_home);
					ArtActivitesManager.toPersonalHomePage(mContext, bean.id);
				}else if(type==1){						
					setOnEvent(R.string.um_discover_to_exhibit_detail);
					ArtActivitesManager.toDisplayDetail(mContext, bean.id, "");
				}else if(type == 5){
					// The work screen takes a model, so one is built that carries only the id.
					ExhibitWorkVoModel model = new ExhibitWorkVoModel();
					model.id = bean.id;
					setOnEvent(R.string.um_discover_to_hot_work_detail);
					ArtActivitesManager.toWorks(mContext, model);
				}else{
					// Any type outside 1 to 7 only shows its number, with no navigation.
					ArtUtils.showMsg(mContext, "DiscoverItemType:" + type);
				}
			}
		};
		
		layout.setOnClickListener(listener);
		
	}
	
	/**
	 * 
	 * 添加七牛图片缩放尾数
	 * @param pic
	 * @param type
	 */
	private String getPicPath(String pic, int type) {
		// Types routed to a personal or organization page use the picture URL unchanged.
		if(type==2 || type==3
				|| type==4 || type==6
				|| type==7){
			return pic;
		}else{
			// All other types get a fixed image-processing query that asks for a 170 by 270 image.
			return pic+"?imageView2/1/w/170/h/270";
		}
	}

}
