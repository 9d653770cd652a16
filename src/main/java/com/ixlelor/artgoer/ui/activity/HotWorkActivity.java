/*
 * Hosts HotWorkFm under a title bar with a back button. onCreate sets the layout and the title
 * bar, then adds the fragment to R.id.tab_content with the tag HotWorkFm.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.ui.fragment.HotWorkFm;

/**
 * 热门作品：标题栏下放热门作品列表(HotWorkFm)
 */
public class HotWorkActivity extends BaseArtActivity {

    private void showHotWorkFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_content, new HotWorkFm(), "HotWorkFm");
        transaction.commit();
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("热门作品");
        titleBar.setLeftButton(R.drawable.btn_back, new HotWorkBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly instead of running the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_display_title);
        initTitleBar();
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would put a second copy on top.
        if (savedInstanceState == null) {
            showHotWorkFragment();
        }
    }
}
