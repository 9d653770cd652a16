/*
 * Fills a gallery row that shows one of two exclusive layouts: a recommended layout with a
 * horizontal strip of topic cards, or a plain layout without one. The constructor looks up every
 * view once from the given root, so one helper can be rebound many times to the same row view.
 * bind chooses the layout by whether the gallery carries a topics list and stores that list.
 * fillTopics then builds one inflated card per topic. Each card's click listener reads the stored
 * list by index to open that topic's rich-text page.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ViewPagerHorizontalScrollView;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.List;

public class RecommendViewHelper extends BaseViewHelper{
	private View rootView;
	
	private LinearLayout lineLayout;
	private ViewPagerHorizontalScrollView horizontalScroll;
	private LinearLayout recommendLayout;
	private CircleImageView2 recommendHead;
	private TextView recommendTitle,recommendCollect;
	private LinearLayout noRecommendLayout;
	private CircleImageView2 headImage;
	private TextView title,collectCount;
	
	/**
	 * Topics from the latest bind; card click listeners index into this list at click time, not at
	 * inflation time.
	 */
	List<TopicVoModel> topics;
	
	public RecommendViewHelper(Context context, View rootView ){
		this.context=context;
		this.rootView = rootView;
		bindViews();
	}
	
	private void bindViews(){
		recommendLayout = (LinearLayout) rootView.findViewById(R.id.item_recommend);
		recommendHead = (CircleImageView2) rootView.findViewById(R.id.image_recommend_head);
		recommendTitle = (TextView) rootView.findViewById(R.id.tv_recommend_title);
		recommendCollect = (TextView) rootView.findViewById(R.id.tv_recommend_collect);
	
		horizontalScroll = (ViewPagerHorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView);
		lineLayout = (LinearLayout) rootView.findViewById(R.id.horizontal_line);
		
		noRecommendLayout = (LinearLayout) rootView.findViewById(R.id.item_no_recommend);
		headImage = (CircleImageView2) rootView.findViewById(R.id.image_head);
		title = (TextView) rootView.findViewById(R.id.tv_title);
		collectCount = (TextView) rootView.findViewById(R.id.tv_collect);
	}

	/**
	 * Clears and rebuilds the strip on every call, so cards from an earlier bind never pile up; a
	 * null or empty list hides the whole scroller instead.
	 */
	private void fillTopics(){
		lineLayout.removeAllViews();
		if(topics!=null&&topics.size()!=0){
			horizontalScroll.setVisibility(View.VISIBLE);
			// Resets any scroll offset left over from a previous bind of the same row.
			horizontalScroll.scrollTo(0, 0);
			RelativeLayout relaImage;
			ImageView imageItem;
			TextView workTitle,readNum;
			for(int i=0;i<topics.size();i++){
				View itemView = LayoutInflater.from(context).inflate(R.layout.item_found_topic_image, null);
				relaImage = (RelativeLayout) itemView.findViewById(R.id.item_image_rela);
				imageItem = (ImageView) itemView.findViewById(R.id.imgae_item);
				workTitle = (TextView)itemView.findViewById(R.id.tv_work_title);
				readNum = (TextView)itemView.findViewById(R.id.tv_read_num);
				// Only the last card gets 10dp of right padding, leaving a margin after the final
				// item; e.g. with 3 topics only index 2 is padded.
				if(i==topics.size()-1)
				{
					itemView.setPadding(0, 0, DisplayUtil.dp2px(context, 10), 0);
				}
				imageItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
				workTitle.setText(topics.get(i).topicName);
				readNum.setText(topics.get(i).viewerNum+" 阅读");
				// Each thumbnail is requested at 450x450 and shown center-cropped.
				ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(topics.get(i).curiosityPicUrl, 450, 450),
						imageItem,ArtGoerApplication.getRgbDisplayOptions(), null);
				itemView.setOnClickListener(new RecommendItemClickListener(i) );
				lineLayout.addView(itemView);
			}
			lineLayout.setFocusable(false);
			horizontalScroll.setFocusable(false);
		}else{
			horizontalScroll.setVisibility(View.GONE);
			
		}
	}

	/**
	 * Shows the recommended layout, hides the plain one, and fills its header with the gallery
	 * name, collector count and a 300x300 avatar thumbnail.
	 */
	private void showRecommend(GalleryModel galleryVoModel) {
			recommendLayout.setVisibility(View.VISIBLE);
			noRecommendLayout.setVisibility(View.GONE);
			recommendTitle.setText(galleryVoModel.galleryName);
			if(galleryVoModel.collectionNum!=0){
				recommendCollect.setText(galleryVoModel.collectionNum+"人收藏");
			}else{
				recommendCollect.setText("0人收藏");
			}
			ImageLoader.getInstance().displayImage(
					ArtGoerApplication.buildThumbnailUrl(galleryVoModel.galleryPic,
							300, 300), recommendHead,
					ArtGoerApplication.getRgbDisplayOptions(), null);
	}
	
	/**
	 * Mirror of showRecommend for the plain layout, writing into that layout's own header views.
	 */
	private void showNoRecommend(GalleryModel galleryVoModel) {
		recommendLayout.setVisibility(View.GONE);
		noRecommendLayout.setVisibility(View.VISIBLE);
		title.setText(galleryVoModel.galleryName);
		if(galleryVoModel.collectionNum!=0){
			collectCount.setText(galleryVoModel.collectionNum+"人收藏");
		}else{
			collectCount.setText("0人收藏");
		}
		ImageLoader.getInstance().displayImage(
				ArtGoerApplication.buildThumbnailUrl(galleryVoModel.galleryPic,
						300, 300), headImage,
				ArtGoerApplication.getRgbDisplayOptions(), null);
}
	
	/**
	 * Captures the card index when the card is inflated; the topic id and source fields are looked
	 * up only when the card is clicked.
	 */
	class RecommendItemClickListener implements View.OnClickListener{
		final int position;

		RecommendItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			AnalyticsUtil.onEventByResId(context,R.string.um_baidu_click_20);
			
			ActivityNavigator.openRichText(context, topics.get(position).id, topics.get(position).scourceTable,
					topics.get(position).scourceType, topics.get(position).marketingDesc );
		
		}
		
	}
	
	
	/**
	 * Any non-null topics list, even an empty one, selects the recommended layout, and fillTopics
	 * then hides the strip. A null list selects the plain layout and leaves the previously stored
	 * topics in place.
	 */
	public void bind(GalleryModel galleryVoModel ){
		if(galleryVoModel.topics!=null){
				topics = galleryVoModel.topics;
				showRecommend(galleryVoModel);
				fillTopics();
		}else{
			showNoRecommend(galleryVoModel);
		}
	}
}
