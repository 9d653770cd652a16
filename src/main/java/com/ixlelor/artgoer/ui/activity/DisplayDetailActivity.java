/*
 * Hosts the exhibit detail fragment inside tab_content and routes results that come back to this
 * screen. onCreate stores the exhibitId extra, defaulting to 0, before initFragment runs. Result
 * code 1100 can reopen the detail for that id, and 1102 is passed on to the fragment.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.FragmentTags;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.fragment.ExhibitDetailFm;

/**
 * 作品详情
 */
public class DisplayDetailActivity extends BaseArtActivity {

    ExhibitDetailFm detailFragment;

    private int exhibitId;

    /**
     * The position argument is not used; each call just begins a fresh transaction on the support
     * fragment manager.
     */
    private FragmentTransaction newTransaction(final int position) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        return transaction;
    }

    private void initFragment() {
        detailFragment = (ExhibitDetailFm) getSupportFragmentManager().findFragmentByTag(FragmentTags.display_detail);
        FragmentTransaction transaction = newTransaction(0);
        // A fragment restored under this tag is attached rather than added again, so the tag
        // never holds two instances.
        if (detailFragment != null) {
            transaction.attach(detailFragment);
        } else {
            detailFragment = new ExhibitDetailFm();
            transaction.add(R.id.tab_content, detailFragment, FragmentTags.display_detail);
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With 1100 and a logged-in user, this screen closes and the same exhibit's detail opens
        // again with an empty string extra. With 1100 and a logged-out user, nothing happens.
        if(resultCode == 1100) {
            if(UserInfoModel.getInstance().isLogin()) {
                finish();
                ActivityNavigator.openExhibitionDetail(this, exhibitId, "");
            }
        } else if (resultCode == 1102) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exhibitId = getIntent().getIntExtra("exhibitId", 0);
        setContentView(R.layout.act_display);
        initFragment();
    }
}
