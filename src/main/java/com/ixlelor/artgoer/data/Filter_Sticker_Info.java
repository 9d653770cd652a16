package com.ixlelor.artgoer.data;

/**
 * A sticker offered by the editor, by its drawable.
 */
public class Filter_Sticker_Info {
	public int drawableId;

	public Filter_Sticker_Info(int drawableId) {
		this.drawableId = drawableId;
	}
}
