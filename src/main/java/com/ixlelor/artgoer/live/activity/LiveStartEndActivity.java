/*
 * Shows the act_endstart_live layout under a title bar whose back button is handled by
 * LiveStartEndCloseListener.
 */
package com.ixlelor.artgoer.live.activity;

import android.os.Bundle;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

public class LiveStartEndActivity extends BaseArtActivity {

    public void initTitleBar() {
        BaseTitlebar titlebar = (BaseTitlebar) this.findViewById(R.id.title_bar);
        titlebar.setTitle("直播");
        titlebar.setLeftButton(R.drawable.btn_back, new LiveStartEndCloseListener(this));
    }

    /**
     * There is no other setup; only the title bar is wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_endstart_live);
        initTitleBar();
    }
}
