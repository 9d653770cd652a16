/*
 * Base fragment for the user home screen: inflates its layout and sets up a title bar whose back
 * button finishes the hosting activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;

public class BaseUserFm extends ArtGoerCommonFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_user_home, container, false);
        initTitleBar();
        return view;
    }

    /**
     * Protected so subclasses can adjust the title bar; view must already be inflated when it
     * runs.
     */
    protected void initTitleBar(){

        mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的");
        mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


}
