/*
 * Builds the sticker list: getStickerList wraps each drawable resource id from a fixed array in a
 * Filter_Sticker_Info, keeping the array's order.
 */
package com.ixlelor.artgoer.data;

import android.content.Context;

import com.ixlelor.artgoer.R;

import java.util.ArrayList;

public class FilterUtils {

	public static void initSticker(Context context) {
	}

	public static ArrayList<Filter_Sticker_Info> getStickerList() {

		// A new list is built on each call, so callers may change it freely.
		ArrayList<Filter_Sticker_Info> list = new ArrayList<Filter_Sticker_Info>();
		// Twenty drawable ids; the list's order and size follow this array, so adding a sticker
		// means adding its id here.
		int[] stickerId = {R.drawable.sticker_1,R.drawable.sticker_2,R.drawable.sticker_33,
						   R.drawable.sticker_4,R.drawable.sticker_5,R.drawable.sticker_6,
						   R.drawable.sticker_7,R.drawable.sticker_8,R.drawable.sticker_9,
						   R.drawable.sticker_10,R.drawable.sticker_11,R.drawable.sticker_12,
						   R.drawable.sticker_13,R.drawable.sticker_14,R.drawable.sticker_15,
						   R.drawable.sticker_16,R.drawable.sticker_17,R.drawable.sticker_18,
						   R.drawable.sticker_19,R.drawable.sticker_20};
		
		for (int i = 0; i < stickerId.length; i++) {
			Filter_Sticker_Info filter_Sticker_Info = new Filter_Sticker_Info(stickerId[i]);
			list.add(filter_Sticker_Info);
		}
		return list;
	}

}
