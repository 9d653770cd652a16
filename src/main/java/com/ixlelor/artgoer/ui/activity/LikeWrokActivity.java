package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.ui.fragment.LikeListFragment;

public class LikeWrokActivity extends BaseArtActivity {

    private void showLikeFragment() {
        LikeListFragment fragment = (LikeListFragment) getSupportFragmentManager().findFragmentByTag("LikeWrokFm");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = new LikeListFragment();
            transaction.add(R.id.tab_content, fragment, "LikeWrokFm");
        }
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_display);
        showLikeFragment();
    }
}
