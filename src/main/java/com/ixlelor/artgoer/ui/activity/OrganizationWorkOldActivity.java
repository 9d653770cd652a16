package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.OrganizationWorkFm;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

public class OrganizationWorkOldActivity extends BaseArtActivity {
    private int workNum = 0;

    private void showExhibitionFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_content, new OrganizationWorkFm(), "OrganizationExhibitionFm");
        transaction.commit();
    }


    public void initTitleBar() {
        workNum = getIntent().getIntExtra("workNum",0);
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("作品("+workNum+")");
        titleBar.setLeftButton(R.drawable.btn_back, new WorkOldBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organization_work_page);
        initTitleBar();
        if (savedInstanceState == null)
            showExhibitionFragment();
    }
}
