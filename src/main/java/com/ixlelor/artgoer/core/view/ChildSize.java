/*
 * Natural width and height of one child, as returned by measureChild.
 */
package com.ixlelor.artgoer.core.view;

class ChildSize {
    final LikePeopleLayout owner;

    ChildSize(LikePeopleLayout owner){
        this.owner = owner;
    }

    public int width;
	public int height;
}
