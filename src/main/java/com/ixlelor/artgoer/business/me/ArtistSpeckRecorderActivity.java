/*
 * Records one voice clip and lists it for playback and selection. initViews checks the microphone
 * through Mp3Recorder. If the check passes, it connects RecordButton to this activity; otherwise
 * it shows a toast and closes the screen. A recording whose duration is in range replaces the list
 * contents. getItemView builds each row through RecorderSpeckViewHolder. Tapping a row makes it
 * the only checked one. The clip list and allChecked are public static, so they persist across
 * activity instances and can be read by other classes.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OnPositionSelectedListener;
import com.ixlelor.artgoer.business.viewhelper.RecorderSpeckViewHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.OnRecordListener;
import com.ixlelor.artgoer.common.RecordButton;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.Mp3Recorder;
import com.ixlelor.artgoer.data.RecorderSpeckModel;
import com.ixlelor.frame.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音解读录制界面
 * 
 */
public class ArtistSpeckRecorderActivity extends BaseArtActivity implements OnPositionSelectedListener,
		OnRecordListener,ItemViewFactory {

	/** 语音录音时间最长 */
	private int maxDuration = 120;
	/** 语音录音时间最小 */
	private int minDuration = 10;
	/**
	 * After any accepted recording this holds exactly one entry, because onRecordFinished clears
	 * it before adding.
	 */
	public static List<RecorderSpeckModel> recorderList = new ArrayList<RecorderSpeckModel>();
	/** 是否全部选中 */
	public static boolean allChecked = false;
	private ListView speckList;
	private RecordButton recordButton;
	private EmptyViewListAdapter adapter;

	/**
	 * Sets isCheck on every clip to b.
	 */
	private void setAllChecked(boolean b) {
		for(int i = 0; i < recorderList.size(); i++){
			if(b){
				recorderList.get(i).isCheck = true;
			}else{
				recorderList.get(i).isCheck = false;
			}
		}
	}

	private void initViews() {
		// Applies the static flag to clips left over from an earlier visit before the adapter
		// shows them.
		setAllChecked(allChecked);
		adapter = new EmptyViewListAdapter(this, recorderList,this);
		speckList = (ListView) findViewById(R.id.speck_list);
		recordButton = (RecordButton) findViewById(R.id.btn_speck);
		speckList.setAdapter(adapter);
		Mp3Recorder audioRecord = new Mp3Recorder(this);
		if(audioRecord.checkMicrophone()){
			recordButton.setAudioRecord(audioRecord);
			recordButton.setRecordListener(this);
		}else{
			ToastUtil.show(this, "录音权限未开启请允许或开启录音权限");
			finish();
		}
	}
	
	/**
	 * 取得选中的RecordModle
	 */
	final int getCheckedIndex(){
		// Returns the index of the first checked clip, or -1 when none is checked or the list is
		// empty.
		int index = -1;
		for(int i = 0; i < recorderList.size(); i++){
			if(recorderList.get(i).isCheck){
				return i;
			}
		}
		return index;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,Object object) {
		RecorderSpeckViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_recorder_speck, null, false);
			holder = new RecorderSpeckViewHolder(ArtistSpeckRecorderActivity.this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (RecorderSpeckViewHolder) convertView.getTag();
		}
		holder.setListener(this);
		holder.bind(recorderList.get(position),position);

		// A recycled holder that is still marked as playing but sits at a position other than
		// ArtGoerApplication.playingPosition goes back to its idle view. Only the row at the
		// current playing position resumes playback.
		if(holder.playing&&position!=ArtGoerApplication.playingPosition){
			holder.showSpeck();
		}else if(!holder.playing){
			holder.showSpeck();
		}else{
			holder.playRecord();
		}

		return convertView;
	}

	@Override
	public void onPositionSelected(int position) {
		// Works like a radio group: the tapped row flips and every other row is cleared, so at
		// most one row is checked and tapping the checked row leaves none.
		for(int i = 0; i < recorderList.size(); i++){
			if(i == position){
				if(recorderList.get(i).isCheck){
					recorderList.get(i).isCheck = false;
				}else{
					recorderList.get(i).isCheck = true;
				}
			}else{
				recorderList.get(i).isCheck = false;				
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRecordFinished(File file, String duration) {
		//限定录音时间范围
		if(minDuration <= Integer.valueOf(duration) && Integer.valueOf(duration) <= maxDuration){
			//录音文件存在且不为空
			if(file.exists() && file.getTotalSpace() > 0){
				// The new clip replaces any earlier one, starts unchecked, and resets allChecked.
				recorderList.clear();
				allChecked = false;
				RecorderSpeckModel recorderModel = new RecorderSpeckModel();
				recorderModel.filePath = file;
				recorderModel.fileTime = duration;
				recorderModel.isCheck = false;
				recorderList.add(recorderModel);
				adapter.notifyDataSetChanged();
			}
		}else{
			ToastUtil.show(this, "语音录制时间在" + minDuration +"秒至"+ maxDuration + "秒之间");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.verbose("onpase");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ArtGoerApplication.changePlayMode(2);
	}
	
	public void initTitlebar() {
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		titlebar.setTitle("语音解读");
		titlebar.setLeftButton(R.drawable.btn_back, new FinishClickListener2(this));
		titlebar.setRightText("确定", new ConfirmClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recorder);
		initTitlebar();
		initViews();
	}
}
