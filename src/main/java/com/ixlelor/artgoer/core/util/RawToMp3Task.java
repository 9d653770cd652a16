/*
 * Runs LameUtils.raw2mp3 from the recorder's rawPath to its mp3Path, then sends message 1, which
 * RecordHandler treats as completion.
 */
package com.ixlelor.artgoer.core.util;

import com.yonyouup.utils.LameUtils;

/**
 * 用于转换为mp3的异步任务
 */
class RawToMp3Task implements Runnable {
    final Mp3Recorder recorder;

    RawToMp3Task(Mp3Recorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        new LameUtils(1, 8000, 96).raw2mp3(recorder.rawPath,recorder.mp3Path);
        recorder.handler.sendEmptyMessage(1);
    }
}
