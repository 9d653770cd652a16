/*
 * Binds one topic row: title, collapsible description, relative creation time, label chips, a
 * picture or video grid, location, reply and praise counts, and a delete icon. bind must run after
 * construction, because it records the topic, owner id and row position in fields that the
 * listeners read later. Praising posts to the server, and only on status 200 does it toggle the
 * model's praised flag and count and restyle the counter. Deleting passes through a confirmation
 * dialog, posts the request, and on success reports the stored position to the ItemRemovedListener
 * given to setListener. The context must be an Activity, because tag inflation and opening images
 * cast it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.PictureGridAdapter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.WorksLabelModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TopicViewHelper2 extends BaseViewHelper{
	private View rootView;
	public TextView titleView;
	private boolean isCollapsed = false;
	public TextView descView, expandView, locationView, timeView;
	public ImageView deleteImage;

	public TextView replyCountView, praiseView;
	private ArtFlowLayout tagLayout;
	public NoScrollGridView pictureGrid;
	private PictureGridAdapter pictureAdapter;
	private boolean showLabels = true;
	private int userId;
	/**
	 * A non-null value, together with an owner match, lets bind show the delete icon.
	 */
	private View.OnClickListener clickListener;
	ItemRemovedListener listener;
	/**
	 * Row position from the latest bind; it is handed to the listener when a delete succeeds.
	 */
	int position;
	private TopicSecondModel topic;
	/**
	 * Built on the first delete click and reused on later clicks.
	 */
	ScreenWidthDialog deleteDialog;

	public TopicViewHelper2(Context context, View rootView) {
		this.context=context;
		this.rootView = rootView;
		bindViews();
	}
	
	/**
	 * 展开全文/收起
	 */
	class ExpandToggleListener2 implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			// Toggles only between the collapsed limit 4 and the expanded limit 1000. Any other
			// value leaves the view unchanged, such as the 5 that bind sets before the line check
			// runs.
			int maxLineCount = descView.getMaxLines();
			if( maxLineCount == 4){
				descView.setMaxLines(1000);
				expandView.setText("收起");
				ToastUtil.setDrawableRight(context.getApplicationContext(), expandView, R.drawable.show_up);
			}else if( maxLineCount == 1000 ){
				descView.setMaxLines(4);
				expandView.setText("展开");
				ToastUtil.setDrawableRight(context.getApplicationContext(), expandView, R.drawable.show_down);
			}
		}
		
	}
	
	class DeleteClickListener2 implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			// The dialog is created once, but its button listeners are replaced on every click;
			// each new listener acts only on the shared deleteDialog field.
			if( deleteDialog == null ){
				deleteDialog = new ScreenWidthDialog( context, R.layout.pop_delete_dialog);
				deleteDialog.setTextById(R.id.textContent, "你确定需要删除该话题？");
			}
			deleteDialog.setClickListenerById(R.id.yesBtn, new ConfirmDeleteListener2());
			deleteDialog.setClickListenerById(R.id.noBtn, new CancelDeleteListener2());
			deleteDialog.showAtCenter(view);
		}
		
	}
	
	class ConfirmDeleteListener2 implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			// Dismisses first, then sends the delete for the topic stored by the latest bind.
			deleteDialog.dismiss();
			deleteTopic();
		}
		
	}
	
	class CancelDeleteListener2 implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			deleteDialog.dismiss();
		}
		
	}
	
	/**
	 * 描述超过4行时折叠并显示展开按钮
	 */
	class DescLineCheckTask implements Runnable{
		final String text;
		public DescLineCheckTask(String text) {
			this.text = text;
		}
		@Override
		public void run() {
			// Runs after layout through post, so the line count reflects the real text. More than
			// four lines collapses the text to four and shows the expand control; four or fewer
			// hides that control.
			if( descView.getLineCount() > 4 ){
				descView.setMaxLines(4);
				expandView.setVisibility(View.VISIBLE);
				expandView.setText("展开");
				ToastUtil.setDrawableRight(context.getApplicationContext(), expandView, R.drawable.show_down);
			}else{
				expandView.setVisibility(View.GONE);
			}
			// The tag records which text has already been measured, so bind can skip a second
			// check when the same description is bound again.
			descView.setTag(text);
		}
	}
	
	/**
	 * Inflates a label chip with the Activity's inflater, hides its icon, and makes a click open
	 * the topic group for labelId.
	 */
	private View createTagView(String label,int labelId){
		View rootView = ((Activity)context).getLayoutInflater().inflate(R.layout.item_text_filter, null, false);
		TextView text = (TextView) rootView.findViewById(R.id.TypeName);
		rootView.setOnClickListener(new TagClickListener(labelId));
		ImageView image=(ImageView) rootView.findViewById(R.id.TypeImage);
		image.setVisibility(View.GONE);
		text.setText(label);
		return rootView;
	}
	
	class TagClickListener implements View.OnClickListener{
		/**
		 * Holds the label id passed from createTagView, not a list position.
		 */
		final int position;
		
		public TagClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
				ActivityNavigator.openTopicGroupHomeDefault(context,position);
		}
		
	}
	
	private void bindViews() {
		tagLayout = (ArtFlowLayout) rootView.findViewById(R.id.art_flow);
		deleteImage = (ImageView) rootView.findViewById(R.id.image_comment_dele);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		timeView = (TextView) rootView.findViewById(R.id.tv_time);
		descView = (TextView) rootView.findViewById(R.id.tv_desc);
		expandView = (TextView) rootView.findViewById(R.id.tv_show);
		
		locationView = (TextView) rootView.findViewById(R.id.position_info);
	
		praiseView = (TextView) rootView.findViewById(R.id.praiseNum);
		replyCountView = (TextView) rootView.findViewById(R.id.replyTimes);
		pictureGrid = (NoScrollGridView) rootView.findViewById(R.id.grid_view);
	}
	
	class PraiseClickListener7 implements View.OnClickListener{
		final TopicSecondModel topic;
		
		public PraiseClickListener7(TopicSecondModel topic) {
			this.topic = topic;
		}

		@Override
		public void onClick(View view) {
			// A non-positive user id is handled as logged out, so the login screen opens and no
			// request is sent.
			if( UserInfoModel.getInstance().getId() <= 0 ){
				ActivityNavigator.openLogin(context);
			}else{
				praiseTopic(topic);
			}
		}
		
	}
	
	class PraiseResponseHandler9 extends AsyncHttpResponseHandler{
		final TopicSecondModel topic;

		public PraiseResponseHandler9(TopicSecondModel topic) {
			this.topic = topic;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
			try{
				String response = new String( binaryData );
				Logger.verbose("添加和取消"+response);
				JSONObject jsonObject = new JSONObject( response);
				String code = jsonObject.getString("status");
				if( code.equals("200") ){
					// The model changes only after the server confirms. For example, praised 0
					// with 7 praises becomes praised 1 with 8, and the reverse case subtracts one.
					topic.isTopicParise = topic.isTopicParise == 1 ? 0:1;
					if( topic.isTopicParise == 1 ){
						++topic.praiseNum;
					}else{
						--topic.praiseNum;
					}
					praiseView.setText(topic.praiseNum+"");
					updatePraiseStyle(topic.isTopicParise);
				}else if( code.equals("1001")){

					// Status 1001 opens login; any other status leaves the model and the view
					// unchanged.
					ActivityNavigator.openLogin(context);
				}
			}catch(JSONException e ){
				// A malformed body or a missing status key is caught here, and the model is left
				// untouched.
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
			// A failure is only logged; the model and the counter keep their previous state.
			Logger.err("添加喜欢失败"+(binaryData == null ? "" : new String(binaryData)) );
		}
		
	}
	
	/**
	 * Values other than 0 or 1 leave the current color and icon in place.
	 */
	private void updatePraiseStyle(int isPraise) {
		if( isPraise == 1 ){
			praiseView.setTextColor(0xFFEA5520);
			ToastUtil.setDrawableLeft(context.getApplicationContext(), praiseView, R.drawable.btn_support_press);
		}else if( isPraise == 0){
			praiseView.setTextColor(0xFF999999);
			ToastUtil.setDrawableLeft(context.getApplicationContext(), praiseView, R.drawable.btn_support);
		}
	}
	
	private void praiseTopic(TopicSecondModel topic){
		ApiRequestParams params = new ApiRequestParams();
		// Sends the praised flag as it stands before the toggle; the flag itself changes only in
		// the response handler.
		String url = params.getPraiseUrl(topic.id, topic.isTopicParise, 5);
		Logger.verbose("添加和取消喜欢："+url+"?"+params.toString());
		HttpHelper.getClient().post(url, params, new PraiseResponseHandler9(topic));
	}
	
	final void deleteTopic(){
		ApiRequestParams params = new ApiRequestParams();
		// Reads the topic field, so this must run after bind.
		String url = params.getDelTopicUrl(topic.id, 0);
		Logger.verbose("专题删除url"+url+"?"+params.toString());
		DeleteResponseHandler2 handler = new DeleteResponseHandler2();
		HttpHelper.getClient().post(url, params, handler);
	}
	
	class DeleteResponseHandler2 extends AsyncHttpResponseHandler{

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
			try{
				// Any successful HTTP response reports the removal through the listener; the body
				// is only logged.
				String response = new String( binaryData );
				Logger.verbose("专题"+response);
				if( listener != null ){
					listener.onItemRemoved( position );
				}
			}catch(Exception e ){
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] binaryData, Throwable error) {
		}
		
	}
	
	/**
	 * The click listener captures this same model instance, so later toggles update the object the
	 * row displays.
	 */
	public void bindPraise(final TopicSecondModel topic){
		praiseView.setText(""+topic.praiseNum);
		updatePraiseStyle(topic.isTopicParise);
		praiseView.setOnClickListener(new PraiseClickListener7(topic));
	}
	
	private void bindPictures(final TopicSecondModel topic) {
		pictureGrid.setOnItemClickListener(new PictureItemClickListener3(topic));
		// A topic with a video gets its pictures list replaced on the model by one entry holding
		// the video cover and URL. The grid then shows a single tile, and the click handler sees
		// topicVideo set on it.
		if(!StringUtils.isEmpty(topic.topicVideo)){
			List<PictureVoModel> listVideo = new ArrayList<PictureVoModel>();
			PictureVoModel pictureVoModel = new PictureVoModel();
			pictureVoModel.picPath = topic.topicVideoPic;
			pictureVoModel.topicVideo = topic.topicVideo;
			listVideo.add(pictureVoModel);
			topic.pictures = listVideo;
		}
		if( pictureGrid != null && topic.pictures != null && topic.pictures.size() > 0 ){
			pictureGrid.setVisibility(View.VISIBLE);
			pictureGrid.setFocusable(true);
			pictureAdapter = new PictureGridAdapter(context, topic.pictures);
			pictureGrid.setAdapter( pictureAdapter );
			int nCount=topic.pictures.size();
			// Columns follow the picture count: 1 gives one column, 2 or 4 give two (a 2x2 block
			// for four), and any other count gives three, e.g. 5 pictures fill a row of 3 and then
			// 2.
			if(nCount==1)
			{
				pictureGrid.setNumColumns(1);
			}
			else if(nCount==2||nCount==4)
			{
				pictureGrid.setNumColumns(2);
			}
			else
			{
				pictureGrid.setNumColumns(3);
			}
			pictureGrid.setHorizontalSpacing(DisplayUtil.dp2px(context, 5));
			pictureGrid.setVerticalSpacing(DisplayUtil.dp2px(context, 5));
		}else{
			pictureGrid.setVisibility(View.GONE);
		}
	
	}
	
	class PictureItemClickListener3 implements AdapterView.OnItemClickListener{
		final TopicSecondModel topic;
		
		public PictureItemClickListener3(TopicSecondModel topic) {
			this.topic = topic;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// An entry without a video opens the full-screen viewer. The whole list travels
			// through the application's extra store under workslist, while the tapped index and
			// the count go as intent extras.
			if(StringUtils.isEmpty(topic.pictures.get(position).topicVideo)){
				ArtGoerApplication.getInstance().putExtra("workslist",
						topic.pictures);
				Intent intent = new Intent(context, ShowBigImageActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("workcount", topic.pictures.size());
				intent.putExtra("isSelfCollect", false);

				context.startActivity(intent);
				((Activity)context)
						.overridePendingTransition(R.anim.fade_in, R.anim.hold);
			}else{
				// A video entry plays in the live player, with the video URL as the source and an
				// empty file name.
				LiveUserPlayLine liveUserPlayLine = new LiveUserPlayLine();
				liveUserPlayLine.origUrl = topic.pictures.get(position).topicVideo;
				liveUserPlayLine.fileName = "";
				ActivityNavigator.openLivePlay(context, liveUserPlayLine);
			}
			
		}
		
	}
	
	private void bindTags(List<WorksLabelModel> tagNames) {
		if (tagNames != null && tagNames.size() > 0) {
			tagLayout.setVisibility(View.VISIBLE);
			// Chips are limited to a single line.
			tagLayout.setMaxLine(1);
			tagLayout.setItemPadding(DisplayUtil.dp2px(context, 15), DisplayUtil.dp2px(context, 15));
			tagLayout.setMarginRight(DisplayUtil.dp2px(context, 10));
			tagLayout.setMarginTop(DisplayUtil.dp2px(context, 10));
			// 防止数据重复
			tagLayout.removeAllViews();
			for (int i = 0; i < tagNames.size(); i++) {
				tagLayout.addView(createTagView(tagNames.get(i).labelName,
						tagNames.get(i).labelId));
			}
		} else {
			tagLayout.setVisibility(View.GONE);
		}
	}
	
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	private void bindTime(String dateStr) {
		Date date = null;
		// Parses with the shared date-time pattern and shows the time relative to now.
		date = DateUtils2.parseDate(dateStr, DatePatterns.dateTimeFormat);
	
		Calendar dueDate = Calendar.getInstance();
		dueDate.setTime(date);
		timeView.setText(DateUtils2.toRelativeTime(dueDate.getTimeInMillis()));
	}
	
	public void bindDesc(final String desc) {
		descView.post(new DescLineCheckTask(desc));
		
		ExpandToggleListener2 expandLinstener = new ExpandToggleListener2();
		
		expandView.setOnClickListener( expandLinstener );
	}
	
	public void setListener(ItemRemovedListener listener){
		this.listener = listener;
	}
	
	public void bind(TopicSecondModel topic,int userId, int position ){
		// Position, owner and topic are stored first, because the delete flow and the listeners
		// created below read these fields later.
		this.userId = userId;
		this.position = position;
		this.topic = topic;
		if(showLabels)
			bindTags(topic.topicLabelList );
		else 
			tagLayout.setVisibility(View.GONE);
		if( !StringUtils.isEmpty(topic.topicName)){
			titleView.setText(topic.topicName);
		}
			
		if( !StringUtils.isEmpty(topic.topicDesc)){
            descView.setVisibility(View.VISIBLE);
			descView.setText( topic.topicDesc );
			// When the text matches the last measured one, the collapsed state is restored
			// directly instead of posting another line check.
			if( descView.getTag() != null && topic.topicDesc.equals( (String)descView.getTag() )){
				descView.setMaxLines(4);
				expandView.setText("展开");
				ToastUtil.setDrawableRight(context.getApplicationContext(), expandView, R.drawable.show_down);
			}else{
				// Five is one more than the collapse limit; bindDesc then posts the check that
				// decides whether to collapse.
				descView.setMaxLines(5);
				bindDesc( topic.topicDesc );
			}
		}else{
            descView.setVisibility(View.GONE);
			expandView.setVisibility(View.GONE);
		}
		
		if( !StringUtils.isEmpty(topic.createAt) ){
			bindTime( topic.createAt );
		}
		
		replyCountView.setText(""+topic.joinNum);
		if( praiseView != null ){
			bindPraise(topic);
		}
		
		bindPictures(topic);
		
		if( !StringUtils.isEmpty( topic.cityPosition ) ){
            locationView.setText(topic.cityPosition);
            locationView.setVisibility(View.VISIBLE);
		}else{
			// The placeholder text is set even though the view is hidden.
			locationView.setText("暂时没有位置");
            locationView.setVisibility(View.GONE);
		}
		
		// The delete icon appears only when a click listener has been supplied and the logged-in
		// user's id equals the owner id passed to bind.
		if( clickListener != null && UserInfoModel.getInstance().getId() == userId ){
			deleteImage.setVisibility(View.VISIBLE);
			deleteImage.setOnClickListener(new DeleteClickListener2());
		}else{
			deleteImage.setVisibility(View.GONE);
		}
	}
	
}
