/*
 * The drawer's three states: being dragged, fully open, or closed.
 */
package com.ixlelor.artgoer.common;

public enum DragState {  
		Drag,Open,Close
}
