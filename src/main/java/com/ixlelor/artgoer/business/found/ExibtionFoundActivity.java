/*
 * A bare host: the layout's tab_content receives ExhibitionOrganFragment, and the activity does
 * nothing else.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;

/**
 * 发现-展览: hosts ExhibitionOrganFragment, which reads "exibtion_type" from this screen's intent
 * and finishes it from its own back button.
 */
public class ExibtionFoundActivity extends BaseArtActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_display);
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // a first start; adding it again would stack two lists.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.tab_content, new ExhibitionOrganFragment());
            transaction.commit();
        }
    }
}
