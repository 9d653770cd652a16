package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CollectionHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.ui.fragment.OrganizationDisplayFragment;

public class OrganizationHomeOldActivity extends BaseArtActivity  {

    public GalleryModel gallery;
    public CollectionHelper collectionHelper;





    private void showExhibitionFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tab_content, new OrganizationDisplayFragment(), "OrganizationExhibitionFm");
        transaction.commit();
    }



    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.organization_home_page));
        titleBar.setLeftButton(R.drawable.btn_back, new OldHomeBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        if(collectionHelper != null){
            data.putExtra("collentType", collectionHelper.getAttentionState());
        }
        setResult(1102, data);
        if(gallery != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("GalleryId_" + gallery.id, gallery.attention);
            data.putExtra("GalleryInfoBundle", bundle);
        }
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organization_home_old);
        initTitleBar();
        if (savedInstanceState == null)
            showExhibitionFragment();
    }





}
