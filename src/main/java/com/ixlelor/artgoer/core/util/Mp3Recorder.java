/*
 * Captures 16-bit mono PCM at 8000 Hz from the microphone through AudioRecord. Each take uses a
 * .raw path and a matching .mp3 path in a TestRecord folder on external storage, sharing one
 * timestamp base name. The Recorder methods must run in order. start2 creates both files and
 * paths. stop begins capture and starts a RecordWriter thread on the raw file. setVolume ends
 * capture and, when the duration passed is in range, shows a loading dialog and runs RawToMp3Task
 * on its own thread. The shared state is left package-private, and this instance is passed to
 * RecordWriter, RawToMp3Task and RecordHandler.
 */
package com.ixlelor.artgoer.core.util;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.Recorder;
import com.ixlelor.frame.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * MP3录音工具
 */
public class Mp3Recorder implements Recorder {

    /**
     * Same folder as AmrRecorder, fixed at class load.
     */
    private static String recordDir = Environment.getExternalStorageDirectory().getPath() + "/TestRecord";

    AudioRecord audioRecord;
    private boolean stopped = false;
    private Thread convertThread;

    private Activity activity;
    OnCompleteListener listener;
    Dialog loadingDialog;

    private String baseName;
    String rawPath = null;
    String mp3Path = null;
    boolean recording = false;
    short[] audioBuffer;

    private Runnable convertTask = new RawToMp3Task(this);

    public Handler handler = new RecordHandler(this);

    /**
     * The loading dialog is built once here and reused by every startConversion call.
     */
    public Mp3Recorder(Activity context) {
        activity = context;
        loadingDialog = new Dialog(context, R.style.Dialogstyle);
        loadingDialog.setContentView(R.layout.loading_item);
        TextView title = (TextView) loadingDialog.findViewById(R.id.load_title);
        title.setText("录音转换中请稍等...");
    }

    private void convertAsync(File rawFile) {
        // A new writer thread is created for each call; startRecording makes one call per
        // recording start.
        Thread thread = new Thread(new RecordWriter(this, rawFile));
        thread.start();
    }

    /**
     * 初始化AudioRecord
     */
    private void initAudioRecord() {
        // Gives the smallest buffer for 8000 Hz mono 16-bit; the same size is used for both the
        // short array and the recorder.
        int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT);
        audioBuffer = new short[bufferSize];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /**
     * 年月日时分秒
     */
    private String generateTimestampName() {
        // Names have one-second resolution, so two takes in the same second share a base name and
        // reuse the existing files.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        String name = sd.format(new Date(System.currentTimeMillis()));
        return name;
    }

    /**
     * 开始后台转换
     */
    private void startConversion() {
        // Shown only if not already visible, so a repeat conversion does not open a second dialog.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // 开始转换
        convertThread = new Thread(convertTask);
        convertThread.start();
    }


    @Override
    public File getOutputFile() {
        // mp3Path is null until start2 has run, so start2 must come first.
        return new File(mp3Path);
    }

    @Override
    public void setVolume(float vol) {
        try {
            // vol is passed on as the recording length in seconds; any exception, for example from
            // AudioRecord.stop, is printed and swallowed.
            finishRecording(vol);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallback(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void start2() {
        try {
            File dir = new File(recordDir);
            if (!dir.exists()) {
                dir.mkdir();
            }

            baseName = generateTimestampName();

            File raw = new File(recordDir + "/" + baseName + ".raw");
            File mp3 = new File(recordDir + "/" + baseName + ".mp3");

            // Files are created only when missing, so an existing file with the same name is kept.
            if (!raw.exists()) {
                raw.createNewFile();
            }


            if (!mp3.exists()) {
                mp3.createNewFile();
            }

            rawPath = raw.getPath();
            mp3Path = mp3.getPath();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 停止录音，转换
     *
     * @param timeSeconds 录制难开始到结束时间，单位为秒
     *
     * @return 开始转换返回true，否则false
     */
    public boolean finishRecording(float timeSeconds) {
        boolean result = false;
        if (recording) {
            audioRecord.stop();
            recording = false;

            // The accepted range is 10 to 120 seconds inclusive: 9.5 shows the toast and returns
            // false, while 10 or 120 starts conversion. Capture is stopped either way.
            if ((timeSeconds < 10) || (timeSeconds > 120)) {
                ToastUtil.show(activity, "语音录制时间在10秒至120秒之间");
            } else {
                this.startConversion();
                result = true;
            }
        }

        return result;
    }

    @Override
    public void stop() {
        try {
            // Delegates to startRecording, so the interface's stop call begins capture.
            startRecording();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // Both paths must already be set by start2; the files are only marked for deletion at JVM
        // exit.
        File raw = new File(rawPath);
        File mp3 = new File(mp3Path);

        if (raw.exists()) {
            raw.deleteOnExit();
        }

        if (mp3.exists()) {
            mp3.deleteOnExit();
        }
    }

    /**
     * 检测是否能录音
     *
     * @return true 可以 false 不能
     */
    public boolean checkMicrophone() {
        try {
            // Builds a recorder with the same settings as initAudioRecord and stores it in
            // audioRecord, which startRecording then reuses instead of creating another.
            int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT);
            audioBuffer = new short[bufferSize];
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize);

            audioRecord.startRecording();
            int state = audioRecord.read(audioBuffer, 0, audioBuffer.length);

            // read returns the number of shorts read and SUCCESS is 0, so an empty read counts as
            // no usable microphone, as does ERROR_INVALID_OPERATION.
            if (AudioRecord.ERROR_INVALID_OPERATION == state || state == AudioRecord.SUCCESS) {
                audioRecord.stop();
                return false;
            }
            audioRecord.stop();
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 开始录音
     */
    public boolean startRecording() {
        // If already recording, returns true at once, so repeated calls start nothing new.
        boolean result = recording;

        try {
            if (recording) {
                return recording;
            }


            if (audioRecord == null) {
                // Created lazily, so a recorder left by checkMicrophone is reused.
                initAudioRecord();
            }

            audioRecord.startRecording();

            // rawPath must already be set by start2; the writer thread receives the raw file.
            convertAsync(new File(rawPath));
            // If anything above throws, the flag stays false and the method returns false.
            result = recording = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
