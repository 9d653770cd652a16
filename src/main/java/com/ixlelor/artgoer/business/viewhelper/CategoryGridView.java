/*
 * Fills a non-scrolling grid with four fixed store category tiles, each a map of two display
 * names, a drawable and an id taken from the server category list. The items list is owned here
 * and shared with the StoreGridAdapter, so bindCategories refills it in place and then notifies
 * the adapter. A new click listener holding the same model list is attached on every bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.StoreGridAdapter;
import com.ixlelor.art.album.utils.NoScrollGridView;
import com.ixlelor.artgoer.data.GoodsCategoriesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryGridView extends BaseViewHelper {

	private NoScrollGridView gridView;
	private ArrayList<Object> items;
	public StoreGridAdapter adapter;
	Context viewContext;
	private View rootView;

	public CategoryGridView(Context context, View view) {
		this.viewContext = context;
		this.rootView = view;
		gridView = (NoScrollGridView) rootView
				.findViewById(R.id.noScrollgridview);
		items = new ArrayList<>();
		// The adapter keeps this same list reference, so the later clear and add calls on items
		// are what it displays.
		adapter = new StoreGridAdapter(items, 1);
		gridView.setAdapter(adapter);
	}

	public void bindCategories(ArrayList<GoodsCategoriesModel> models) {

		// Requires models to hold at least four entries, read by fixed index 0 to 3; fewer throws
		// IndexOutOfBoundsException. The tile order built here must match the position checks in
		// CategoryItemClickListener.
		items.clear();
		Map<String, Object> customMade = new HashMap<String, Object>();
		customMade.put("name", "个性定制");
		customMade.put("nameY", "Custom Made");
		customMade.put("image", R.drawable.custom_made);
		customMade.put("id", models.get(0).id);
		items.add(customMade);

		Map<String, Object> artDerivatives = new HashMap<String, Object>();
		artDerivatives.put("name", "艺术衍生");
		artDerivatives.put("nameY", "Art derivatives");
		artDerivatives.put("image", R.drawable.art_derivatives);
		artDerivatives.put("id", models.get(1).id);
		items.add(artDerivatives);

		Map<String, Object> originalArt = new HashMap<String, Object>();
		originalArt.put("name", "原创艺术");
		originalArt.put("nameY", "Original art");
		originalArt.put("image", R.drawable.original_art);
		originalArt.put("id", models.get(2).id);
		items.add(originalArt);

		Map<String, Object> creditsExchange = new HashMap<String, Object>();
		creditsExchange.put("name", "积分兑换");
		creditsExchange.put("nameY", "Credits exchange");
		creditsExchange.put("image", R.drawable.credits_exchange);
		creditsExchange.put("id", models.get(3).id);
		items.add(creditsExchange);

		adapter.notifyDataSetChanged();
		gridView.setOnItemClickListener(new CategoryItemClickListener(this, models));
	}

}
