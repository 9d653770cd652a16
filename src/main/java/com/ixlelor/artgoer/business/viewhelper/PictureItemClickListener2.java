/*
 * Opens the full-screen image viewer at the tapped picture of a comment. The picture list goes
 * through an application-wide extras store rather than the intent. The intent carries the start
 * position, the picture count and an isSelfCollect flag of false.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;

class PictureItemClickListener2 implements AdapterView.OnItemClickListener {
    final RichTextCommentViewHelper owner;
    final RichTextCommentModel model;

    PictureItemClickListener2(RichTextCommentViewHelper owner, RichTextCommentModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored under "workslist" before the activity starts so the viewer can read it. The count
        // in the intent comes from this same list.
        ArtGoerApplication.getInstance().putExtra("workslist", this.model.pictures);
        Intent mIntent = new Intent(owner.context, ShowBigImageActivity.class);
        mIntent.putExtra("position", position);
        mIntent.putExtra("workcount", this.model.pictures.size());
        mIntent.putExtra("isSelfCollect", false);
        // The context must be an Activity, because the next statement casts it to play the fade-in
        // transition.
        owner.context.startActivity(mIntent);
        ((Activity) owner.context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }
}
