/*
 * Applies the font at this listener's index to the text model through onSourceApplied, passing the
 * matching fontNames and fontLabels entries; nothing happens without a listener.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.edit.TextBitmap;

class FontItemClickListener implements View.OnClickListener {
	FontItemClickListener(ArtDesginHorizontalItemHelper helper,
			TextBitmap bitmap, int i) {
		this.helper = helper;
		this.model = bitmap;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		if (helper.listener != null) {
			// Text with Chinese characters accepts only indices 0 and 1; for example index 3 shows
			// a toast instead of applying the font.
			if (ArtDesginHorizontalItemHelper.containsChinese(model.getText2())) {
				if (index == 0 || index == 1)
					helper.listener.onSourceApplied(model,
							helper.fontNames[index],
							helper.fontLabels[index]);
				else
					Toast.makeText(helper.context, "不支持中文字体", Toast.LENGTH_SHORT).show();
			}
			else
				helper.listener.onSourceApplied(model,
						helper.fontNames[index],
						helper.fontLabels[index]);
		}
	}

	final int	index;

	final TextBitmap				model;
	final ArtDesginHorizontalItemHelper	helper;
}
