/*
 * Hosts the two discovery tabs, switched by a radio group through FragmentTabAdapter: index 0 is
 * RecommendFm and index 1 is DynamicFm. currenPage follows the selected index, and the tab
 * callback shows the search button on tab 0 and hides it otherwise. After a login result,
 * onActivityResult uses currenPage to select the tab again; result code 1101 is forwarded to
 * DynamicFm, and onResume falls back to tab 0 when the user is logged out.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.FragmentTabAdapter;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

import java.util.ArrayList;
import java.util.List;

public class FoundFm extends ArtGoerCommonFragment{
	
	private int currenPage=0;
	private FragmentTabAdapter tabAdapter;
	private Context context;
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private RadioGroup rgs;
	private RadioButton tab_rb_a1,tab_rb_c1;
	private LinearLayout show_tab_found;
	private View searchBtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		context = getActivity();
		view = inflater.inflate(R.layout.fm_found, container, false);
		// The bottom margin of the tab area is the total_hight argument, so the fragment must be
		// created with arguments; a missing key gives 0.
		int tab_hight = getArguments().getInt("total_hight");
		show_tab_found = (LinearLayout) view
				.findViewById(R.id.show_tab_found);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				show_tab_found.getLayoutParams());
		params.setMargins(0, 0, 0, tab_hight);
		show_tab_found.setLayoutParams(params);
		
		initView();
		return view;
	}

	private void initView() {
		searchBtn = view.findViewById(R.id.search);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context,context.getResources().getString(R.string.um_action_banner));
				ArtActivitesManager.toSearch(mFragmentActivity);
			}
		});
		// Clearing first keeps the list at two entries when the view is rebuilt; the order sets
		// the indices used by the tab callback and by fragments.get(1).
		fragments.clear();
		fragments.add(new RecommendFm());
		fragments.add(new DynamicFm());
		rgs = (RadioGroup) view.findViewById(R.id.top_tabs_rg);
		tab_rb_a1 = (RadioButton) view.findViewById(R.id.tab_rb_a1);
		tab_rb_c1 = (RadioButton) view.findViewById(R.id.tab_rb_c1);
		tabAdapter = new FragmentTabAdapter(getActivity(), fragments,
				R.id.discover_tab_content, rgs);
		tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {

			@Override
			public void OnRgsExtraCheckedChanged(RadioGroup radioGroup,int checkedId, int index) {
				currenPage=index;
				if(currenPage==0)
					searchBtn.setVisibility(View.VISIBLE);
				else
					searchBtn.setVisibility(View.GONE);
			}

			@Override
			public void OnRgsGoLoginChanged(RadioGroup radioGroup, int checkedId) {
				super.OnRgsGoLoginChanged(radioGroup, checkedId);
				// Setting index 1 before opening login lets a result of 1100 return the user to
				// the second tab once logged in.
				currenPage=1;
				ArtActivitesManager.toLogin(mFragmentActivity);
			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Any exception while handling the result is caught and dropped.
    	try{
    		super.onActivityResult(requestCode, resultCode, data);
    		// Result 1100: a logged-out user goes to tab 0; otherwise the tab in currenPage is
    		// checked again, and for tab 1 the adapter is also told of the change directly.
    		if (resultCode== 1100) {
				if (!UserInfoModel.getInstance().isLogin()) {
					tab_rb_a1.setChecked(true);
				} else if(currenPage==0){
					tab_rb_a1.setChecked(true);
				}else if(currenPage==1){
					tab_rb_c1.setChecked(true);
					tabAdapter.onCheckedChanged(rgs, R.id.tab_rb_c1);
				}
			} else if (resultCode ==1101) {
	            if(fragments != null && fragments.size() == 2){
	            	fragments.get(1).onActivityResult(requestCode, resultCode, data);
	            }
	        }
    	}catch(Exception e){
    	}
        
    }

	@Override
	public void onResume() {
		super.onResume();
		if(!UserInfoModel.getInstance().isLogin())
			tab_rb_a1.setChecked(true);
		MobclickAgent.onPageStart(context.getResources().getString(R.string.discover));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(context.getResources().getString(R.string.discover));
	}

}
