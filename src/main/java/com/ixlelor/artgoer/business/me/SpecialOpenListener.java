/*
 * Item click handler that opens the organization home page for the tapped special. It takes the id
 * and scourceTable of the item at that position in the fragment's specials list.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

    class SpecialOpenListener implements AdapterView.OnItemClickListener{
        /**
         * The fragment is reached through this parent listener, which holds it.
         */
        final SpecialItemClickListener parentListener;

        SpecialOpenListener(SpecialItemClickListener parentListener){
            this.parentListener = parentListener;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
           ActivityNavigator.openOrganizationHomePage(parentListener.fragment.activity,parentListener.fragment.specials.get(position).id,parentListener.fragment.specials.get(position).scourceTable);
        }
    }
