/*
 * Adds one comment fragment to comment_container on first creation, chosen by the exact string in
 * the type extra; an unknown type adds nothing.
 */
package com.ixlelor.artgoer.business.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;

/**
 * Host of the comment screens, picked by the "type" extra: works_comment writes a comment on a
 * work (WriteCommentFragment), works_comment_detail shows one work comment with its replies
 * (WorkCommentFragment); without a type it shows one exhibition comment with its replies
 * (ExhibitCommentFragment). The fragments read exhibitId, workId, commentId and reply_userId from this
 * screen's intent. No fragment of the project writes an exhibition comment (exhibit_comment):
 * that type shows an empty screen.
 */
public class CommentDetailActivity extends BaseArtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_comment_detail);
		// After a restore the fragment manager brings back the fragment added before, so adding
		// another would put two in the container.
		if (savedInstanceState != null) {
			return;
		}
		Fragment fragment = createFragment(getIntent().getStringExtra("type"));
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().add(R.id.comment_container, fragment).commit();
		}
	}

	private static Fragment createFragment(String type) {
		if (type == null) {
			return new ExhibitCommentFragment();
		} else if (type.equals("works_comment")) {
			return new WriteCommentFragment();
		} else if (type.equals("works_comment_detail")) {
			return new WorkCommentFragment();
		}
		// Comparisons are case-sensitive, so a type such as "Works_comment" also ends here.
		return null;
	}
}
