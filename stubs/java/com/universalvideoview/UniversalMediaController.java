/*
 * Stand-in for the video player widget com.universalvideoview (its controller), which no registry
 * serves: written here from the app's calls. A bar over the video with back, title, share (shown
 * by a()), delete (getTv_detele, hidden until the host shows it), play/pause, position and full
 * screen; back, share and full screen go to the video view's `t` callback.
 */
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class UniversalMediaController extends FrameLayout {

    private UniversalVideoView videoView;
    private final TextView titleView;
    private final TextView shareView;
    private final TextView deleteView;
    private final TextView playView;
    private final TextView timeView;
    private final TextView fullscreenView;
    private final SeekBar seekBar;
    private boolean fullscreen;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout top = new LinearLayout(context);
        TextView back = button(top, "返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback() != null) {
                    callback().a();
                }
            }
        });
        titleView = new TextView(context);
        top.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        deleteView = button(top, "删除");
        deleteView.setVisibility(GONE);
        shareView = button(top, "分享");
        shareView.setVisibility(GONE);
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback() != null) {
                    callback().b();
                }
            }
        });
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        playView = button(bottom, "播放");
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                if (videoView.c()) {
                    videoView.b();
                } else {
                    videoView.a();
                }
            }
        });
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && videoView != null) {
                    videoView.a(progress);
                    refresh();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        timeView = new TextView(context);
        bottom.addView(timeView);
        fullscreenView = button(bottom, "全屏");
        fullscreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fullscreen = !fullscreen;
                fullscreenView.setText(fullscreen ? "退出全屏" : "全屏");
                if (callback() != null) {
                    callback().a(fullscreen);
                }
            }
        });
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(16, 16, 16, 16);
        parent.addView(view);
        return view;
    }

    private t callback() {
        return videoView == null ? null : videoView.getCallback();
    }

    void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
        refresh();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The delete button; hidden until the host shows it. */
    public View getTv_detele() {
        return deleteView;
    }

    /** Shows the share button. */
    public void a() {
        shareView.setVisibility(VISIBLE);
    }

    /** Play/pause label, seek bar and "position / duration" follow the video. */
    void refresh() {
        // This runs only when the video view is attached and on prepare, completion, start, pause
        // and a user's seek. Nothing calls it on a timer, so the seek bar and time stay still
        // while the video plays, and the bar is never hidden. The library's controller differs: it
        // updates progress on a repeating message and hides itself after a timeout.
        if (videoView == null) {
            return;
        }
        playView.setText(videoView.c() ? "暂停" : "播放");
        int duration = Math.max(0, videoView.getDuration());
        int position = Math.max(0, videoView.getCurrentPosition());
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        timeView.setText(format(position) + "/" + format(duration));
    }

    private static String format(int msec) {
        int seconds = msec / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
