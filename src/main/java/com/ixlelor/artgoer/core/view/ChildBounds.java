/*
 * Edges of one LikePeopleLayout child, computed in onMeasure and applied in onLayout.
 */
package com.ixlelor.artgoer.core.view;

class ChildBounds {
	final LikePeopleLayout owner;

	ChildBounds(LikePeopleLayout owner) {
		this.owner = owner;
	}

	public int left;
	public int top;
	public int right;
	public int bottom;
}
