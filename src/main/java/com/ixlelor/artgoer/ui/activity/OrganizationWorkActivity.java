package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.ExhibitWorksFragment;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

public class OrganizationWorkActivity extends BaseArtActivity {
    private int workIndex = 0;

    private void showExhibitionFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_content, new ExhibitWorksFragment(), "OrganizationExhibitionFm");
        transaction.commit();
    }


    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setLeftButton(R.drawable.btn_back, new WorkBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_display_title);
        initTitleBar();
        if (savedInstanceState == null)
            showExhibitionFragment();
    }
}
