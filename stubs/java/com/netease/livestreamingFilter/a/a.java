/*
 * Stand-in for the NetEase camera filter SDK's renderer (obfuscated com.netease.livestreamingFilter.a.a),
 * a GL renderer that can't be had here: only the members that the app's CameraSurfaceView calls. It draws
 * nothing. It keeps the camera, logger and filter strength, switches its frame drawer's filter through the
 * app's Filters, and keeps whether capture runs (b() starts, a() stops, c() releases on pause).
 */
package com.netease.livestreamingFilter.a;

import android.opengl.GLSurfaceView;

import com.netease.LSMediaCapture.n;
import com.netease.livestreamingFilter.b.b;
import com.netease.livestreamingFilter.b.d;
import com.netease.livestreamingFilter.filter.Filters;
import com.netease.livestreamingFilter.view.CameraSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class a implements GLSurfaceView.Renderer {

    private final CameraSurfaceView view;
    private final b drawer = new b(new d(d.a.TEXTURE_EXT));
    private int cameraId;
    private String cameraName;
    private n logger;
    private int filterLevel;
    private boolean capturing;

    public a(CameraSurfaceView view) {
        this.view = view;
    }

    public void a(int cameraId, String cameraName) {
        this.cameraId = cameraId;
        this.cameraName = cameraName;
    }

    public void a(n logger) {
        this.logger = logger;
    }

    /** A Filters.FILTER_* mode. */
    public void a(int filter) {
        Filters.applyFilter(drawer, filter);
    }

    public void b(int level) {
        this.filterLevel = level;
    }

    public void a() {
        capturing = false;
    }

    public void b() {
        capturing = true;
    }

    public void c() {
        capturing = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
