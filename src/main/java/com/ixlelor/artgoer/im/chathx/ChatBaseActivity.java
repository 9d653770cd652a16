/*
 * Empty subclass of BaseArtSelectImageActivity that inherits all its behaviour.
 */
package com.ixlelor.artgoer.im.chathx;

import com.ixlelor.artgoer.common.BaseArtSelectImageActivity;

public class ChatBaseActivity extends BaseArtSelectImageActivity {

	
}
