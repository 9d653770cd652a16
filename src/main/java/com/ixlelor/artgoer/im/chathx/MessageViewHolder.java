/*
 * Holds the views of one chat row so that the send and image callbacks can update its progress,
 * failure icon and texts.
 */
package com.ixlelor.artgoer.im.chathx;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlelor.artgoer.core.view.CircleImageView2;

public class MessageViewHolder {
    CircleImageView2 avatar;
    ImageView thumbnail;
    TextView contentText;
    ProgressBar progressBar;
    ImageView failIcon;
    TextView progressText;
    TextView timeText;
    TextView nameText;
}
