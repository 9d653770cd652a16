/*
 * Base activity for screens that pick images. It holds the current selection and launches the
 * multi-image picker through startImageSelector. The select, edit and preview request codes are
 * distinct, so their results can be told apart.
 */
package com.ixlelor.artgoer.common;

import android.content.Intent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class BaseArtSelectImageActivity extends BaseArtActivity {

    public ArrayList<String> selectedPaths;

    public List<Object> selectedItems;

    public GridView imageGrid;

    protected final int requestCodeSelect = 11012;

    protected final int requestCodeEdit = 10014;

    protected final int requestCodePreview = 10015;
    /**
     * 添加标识
     */
    protected final String addLabel = "添加";


    public void startImageSelector(int selectCount) {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", selectCount);
        // A count of 1 sends mode 0 and any other count sends mode 1. Earlier paths are passed
        // only when the list is non-empty.
        intent.putExtra("select_count_mode", selectCount==1?0:1);
        if (selectedPaths != null && selectedPaths.size()>0) {
            intent.putExtra("default_list", selectedPaths);
        }
        startActivityForResult(intent, requestCodeSelect);
    }
}
