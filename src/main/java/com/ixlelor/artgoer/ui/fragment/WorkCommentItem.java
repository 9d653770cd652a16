/*
 * Adds nothing to ExhibitWorkCommentModel beyond a no-argument constructor and a fixed
 * serialVersionUID.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;

public class WorkCommentItem extends ExhibitWorkCommentModel
{
	private static final long serialVersionUID = 1L;

	public WorkCommentItem()
    {
    }
}
