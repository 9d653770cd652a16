/*
 * Shows the exhibition display fragment in tab_content. A fragment restored under its tag is
 * reused instead of a second copy being added.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.ExhibitionDisplayFragment;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.FragmentTags;

public class DisplayListActivity extends BaseArtActivity {

    private void initFragment() {
        ExhibitionDisplayFragment fragment = (ExhibitionDisplayFragment) getSupportFragmentManager()
                .findFragmentByTag(FragmentTags.EXHIBITION_DISPLAY);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A restored fragment is attached and reused, not duplicated.
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = new ExhibitionDisplayFragment();
            transaction.add(R.id.tab_content, fragment, FragmentTags.EXHIBITION_DISPLAY);
        }
        Bundle bd = new Bundle();
        // The height is always 0 here; a reused fragment keeps the arguments it was restored with.
        bd.putInt("total_hight", 0);
        // Arguments are set only on a fragment that has none, so a new fragment gets total_hight 0
        // before the transaction commits.
        if (fragment.getArguments() == null) {
            fragment.setArguments(bd);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_display);
        initFragment();
    }

}
