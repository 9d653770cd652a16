/*
 * Previews an image file: onCreate reads the camera_path extra, decodes that file at full size and
 * shows it in the content ImageView.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;

public class ShowDesginImageActivity extends BaseArtActivity implements View.OnClickListener{

	
	private ImageView imageView;
	  
    private void initViews() {
        imageView = (ImageView)findViewById(R.id.content);
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_desgin_show);
        initViews();
        
        String path = getIntent().getStringExtra("camera_path");
        
        // decodeFile returns null when the file is missing or cannot be decoded, leaving the view
        // empty; no sampling is applied, so the whole image is loaded into memory.
        Bitmap mbitmap = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(mbitmap);
      
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	public void onClick(View v) {

	}
	
}
