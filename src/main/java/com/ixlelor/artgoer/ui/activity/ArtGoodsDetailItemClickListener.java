/*
 * When an image in the goods detail is clicked, it hands the whole image list over through the
 * application object. It then opens the big-image screen at the clicked page with a fade-in
 * transition.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.goods.tools.OnItemImageClickListener;

import java.util.ArrayList;

class ArtGoodsDetailItemClickListener implements OnItemImageClickListener {

    ArtGoodsDetailItemClickListener(final ArtGoodsDetailActivity activity, final ArrayList<?> list) {
        this.activity = activity;
        this.list = list;
    }

    final ArtGoodsDetailActivity activity;
    final ArrayList<?> list;

    @Override
    public void onItemClick(final View view, final int pages, final Object object) {
        // The list is placed in the application-wide store under the key workslist rather than in
        // the intent; only its size travels as an extra.
        ArtGoerApplication.getInstance().putExtra("workslist", this.list);
        final Intent intent = new Intent(this.activity, ShowGoodsBigImageActivity.class);
        // Example: pages 2 with a five-item list sends position 2 and workcount 5.
        intent.putExtra("position", pages);
        intent.putExtra("workcount", this.list.size());
        intent.putExtra("isSelfCollect", false);
        this.activity.startActivity(intent);
        // This is called right after startActivity so that the fade-in and hold animations apply
        // to this transition.
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);

    }

}
