/*
 * Edge coordinates of one item, tied to its owning ArtFlowLayout.
 */
package com.ixlelor.artgoer.core.view;

class ArtFlowItem{
	final ArtFlowLayout layout;

    ArtFlowItem(ArtFlowLayout owner){
        this.layout = owner;
    }

	int left;
	int top;
	int right;
	int bottom;
}
