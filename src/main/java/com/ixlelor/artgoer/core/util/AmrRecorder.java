/*
 * Records microphone audio through MediaRecorder into a timestamp-named .amr file in a TestRecord
 * folder on external storage. Calls must follow the Recorder order: start2 builds a new recorder
 * and output file, stop prepares and starts capture, and setVolume stops and releases it. Both
 * stop and setVolume check the recording flag, so repeating either does nothing.
 */
package com.ixlelor.artgoer.core.util;

import android.media.MediaRecorder;
import android.os.Environment;

import com.ixlelor.artgoer.core.intf.Recorder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AmrRecorder implements Recorder {

    /**
     * Resolved once at class load and shared with clearRecordings, so every recording lands in the
     * same folder.
     */
    private static String recordDir = Environment.getExternalStorageDirectory().getPath() + "/TestRecord";

    private MediaRecorder mediaRecorder;
    private boolean recording;
    private File outputFile;
    private String fileName;

    /**
     * 清空录音文件
     */
    public static void clearRecordings() {
        File dir = new File(recordDir);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // Only plain files are deleted; subdirectories are left in place.
            for (int i = 0; i < files.length; ++i) {
                if (files[i].exists() && files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * 年月日时分秒
     */
    private String generateTimestampName() {
        // Names have one-second resolution, so two recordings started within the same second get
        // the same path and the later one overwrites the earlier.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        String name = sd.format(new Date(System.currentTimeMillis()));
        return name;
    }

    @Override
    public File getOutputFile() {
        return outputFile;
    }

    @Override
    public void setVolume(float vol) {
        try {
            if (recording) {
                mediaRecorder.stop();
                // A released MediaRecorder cannot be reused, so start2 must build a new one before
                // the next recording.
                mediaRecorder.release();
                recording = false;
            }
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallback(OnCompleteListener listener) {
        // 未实现
    }

    @Override
    public void start2() {
        File dir = new File(recordDir); //现在创建目录
        if (!dir.exists()) {
            dir.mkdir();
        }

        fileName = generateTimestampName();

        mediaRecorder = new MediaRecorder();
        outputFile = new File(recordDir + "/" + fileName + ".amr");
        mediaRecorder.setOutputFile(outputFile.getPath());
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
    }

    @Override
    public void stop() {
        if (!recording) {
            try {
                // start2 must run first: it creates mediaRecorder and sets the source, format,
                // encoder and output path that prepare requires.
                mediaRecorder.prepare();
                mediaRecorder.start();
                recording = true;
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void release() {
        if (outputFile.exists()) {
            // The file is only marked for deletion when the JVM exits, not removed now.
            outputFile.deleteOnExit();
        }
    }
}
