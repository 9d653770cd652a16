/*
 * Hosts an ArtistWorksFragment inside the act_display layout. When a fragment with the
 * artist_works tag already exists it is attached again; otherwise a new one is added under that
 * tag, so only one copy is kept.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.FragmentTags;
import com.ixlelor.artgoer.ui.fragment.ArtistWorksFragment;

public class ArtistWorksActivity extends BaseArtActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_display);

        // Runs after setContentView so that the tab_content container exists for the transaction.
        showWorksFragment();
    }

    /**
     * 显示作品Fragment
     */
    private void showWorksFragment() {
        ArtistWorksFragment newFrag;
        newFrag = (ArtistWorksFragment) getSupportFragmentManager().findFragmentByTag(
                FragmentTags.artist_works);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An existing fragment with the tag is attached again instead of creating a
        // duplicate; without a match a new one is created and added.
        if (newFrag != null) {
            transaction.attach(newFrag);
        } else {
            newFrag = new ArtistWorksFragment();
            transaction.add(R.id.tab_content, newFrag, FragmentTags.artist_works);
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of first popping the fragment back stack, as the
        // default handling would.
        finish();
    }
}
