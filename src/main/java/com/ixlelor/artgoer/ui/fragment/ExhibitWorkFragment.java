/*
 * Shows one artwork: its image scaled to the screen width, its viewer count and its name, with a
 * visible delete button only on the user's own page. newInstance puts position, work and
 * isSelfPage into the arguments, and onCreate reads them back before onCreateView inflates the
 * layout and binds the data. Deleting goes through a confirmation dialog and an HTTP request whose
 * handler receives this fragment. The listener is set on the instance directly rather than stored
 * in the arguments, so it is not restored with them.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

public class ExhibitWorkFragment extends BaseFragment {

	private ImageView picView, deleteView;
	private TextView viewerCountView, nameView;
	private LayoutInflater inflater;
	ScreenWidthDialog popWindow;
	/**
	 * Set only through newInstance or setListener.
	 */
	OnWorkDeletedListener listener;
	int position;
	private boolean isSelfPage = false;

	ExhibitWorkVoModel work;
	
	public static ExhibitWorkFragment newInstance(int position, 
			ExhibitWorkVoModel work, boolean isSelfPage, OnWorkDeletedListener listener) {
		ExhibitWorkFragment fragment = new ExhibitWorkFragment();
		fragment.setListener(listener);
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putBoolean("isSelfPage", isSelfPage);
		args.putSerializable("ExhibitWorksModel", work);
		fragment.setArguments(args);
		return fragment;
	}
	
	
	/**
	 * Sizes picView and builds the image URL. The shown height keeps the work's aspect ratio at
	 * full screen width and is capped at 330 dp: a 1080 px screen and a 2000x1000 work give 1080 *
	 * 1000 / 2000 = 540 px, kept whenever the cap converts to more than that. worksHeight and
	 * worksWidth must be numeric strings, or parseInt throws.
	 */
	private String buildThumbUrl(ExhibitWorkVoModel item){
		double screenWidth = DisplayUtil.getScreenWidth(activity);
		double maxHeight = DisplayUtil.dp2px(activity, 330);
		int tHeight = Integer.parseInt(item.worksHeight);
		int tWidth = Integer.parseInt(item.worksWidth);
		double proportionHeight = screenWidth * tHeight / tWidth;
		if(maxHeight < proportionHeight){
			// The cap is truncated to whole pixels before it is used.
			proportionHeight = (int) maxHeight;
		}
		ViewGroup.LayoutParams para = picView.getLayoutParams();
		para.height = (int) proportionHeight;
		picView.setLayoutParams(para);
		StringBuffer worksBuffer = new StringBuffer(item.worksPic);
		// A work wider than the screen asks for a screen-sized thumbnail, and any other work asks
		// for its own size. With the example above, 1080 < 2000, so the suffix requests 1080x540.
		if((int)screenWidth < tWidth){
			worksBuffer.append("?imageMogr2/format/webp/thumbnail/")
			.append((int)screenWidth).append("x").append((int)proportionHeight);
		}else{
			worksBuffer.append("?imageMogr2/format/webp/thumbnail/")
			.append(tWidth).append("x").append(tHeight);
		}
	
		return worksBuffer.toString();
	}

	/**
	 * The delete URL combines the current user's id with this fragment's work.id; the response
	 * goes to a DeleteWorkResponseHandler that holds this fragment.
	 */
	void deleteWork(String workId) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getDeleteArtistWorksUrl(UserInfoModel.getInstance().getId(), work.id+ "");
		Logger.warn("删除"+url  +"?"+params.toString());
		DeleteWorkResponseHandler resp = new DeleteWorkResponseHandler(this);
		HttpHelper.getClient().get(url, params, resp);
	}
	
	private void initViews(){
		picView = (ImageView) rootView.findViewById(R.id.tv_pic);
		deleteView = (ImageView) rootView.findViewById(R.id.tv_delete);
		viewerCountView = (TextView) rootView.findViewById(R.id.tv_lookcount);
		nameView = (TextView) rootView.findViewById(R.id.tv_content);
	}

	/**
	 * Requires work to be non-null and the views to be found by initViews first.
	 */
	private void bindData() {
		viewerCountView.setText(work.viewerNum + "");
		nameView.setText(work.workName + "");
		// Only visibility depends on isSelfPage; the click listener below is attached in both
		// cases.
		if (isSelfPage) {
			deleteView.setVisibility(View.VISIBLE);
		} else
			deleteView.setVisibility(View.GONE);
		deleteView.setOnClickListener(new ParentClickListener(this));
		String url = buildThumbUrl(work);
		// Loads the image asynchronously into picView with the app's shared RGB display options
		// and no loading listener.
		ImageLoader.getInstance().displayImage(url, picView, ArtGoerApplication.getRgbDisplayOptions(), null);
		// One listener instance serves the picture, the count and the name, so a tap on any of
		// them is handled the same way.
		ActionClickListener2 l = new ActionClickListener2(this);
		picView.setOnClickListener(l);
		viewerCountView.setOnClickListener(l);
		nameView.setOnClickListener(l);

	}
	
	
	
	/**
	 * 显示删除作品的dialog
	 * 
	 * @param parent
	 */
	public void showDeleteDialog(View parent) {
		// The dialog is built once and then reused, but its button listeners are set again on
		// every call: yes goes to a DeleteWorkClickListener and no to a RefreshClickListener, each
		// holding this fragment.
		if (popWindow == null) {
			popWindow = new ScreenWidthDialog(activity, R.layout.pop_delete_dialog);
			popWindow.setTextById(R.id.textContent, "你确定要删除该作品吗？");
			
		}
		popWindow.setClickListenerById(R.id.yesBtn, new DeleteWorkClickListener(this));
		popWindow.setClickListenerById(R.id.noBtn, new RefreshClickListener(this));
		popWindow.showAtCenter(parent);
	}

	public void setListener(OnWorkDeletedListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments fall back to a null work, false and 0.
		work = getArguments() != null ? (ExhibitWorkVoModel) (getArguments().getSerializable("ExhibitWorksModel"))
				: null;
		isSelfPage = getArguments() != null ? getArguments().getBoolean("isSelfPage") : false;
		position = getArguments() != null ? getArguments().getInt("position") : 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		rootView = inflater.inflate(R.layout.guide_view, container, false);
		initViews();
		bindData();
		return rootView;
	}


}
