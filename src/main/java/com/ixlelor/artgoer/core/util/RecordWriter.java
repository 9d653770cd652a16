/*
 * Copies samples from the recorder's AudioRecord into a file until the recorder's recording flag
 * turns false, then flushes and closes the file. The flag is checked only between reads, so a stop
 * takes effect after the current read returns.
 */
package com.ixlelor.artgoer.core.util;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class RecordWriter implements Runnable {
    final Mp3Recorder recorder;
    final File file;
    RecordWriter(Mp3Recorder recorder, File file) {
        this.recorder = recorder;
        this.file = file;
    }
    public void run() {
        int len;

        DataOutputStream bos = null;
        try {
            // FileOutputStream opened without append truncates an existing file, so each run
            // starts the file afresh.
            bos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            while (recorder.recording) {
                // read may return fewer samples than the buffer length, or a negative error code.
                // A negative code makes the inner loop write nothing, and polling continues.
                len = recorder.audioRecord.read(recorder.audioBuffer, 0, recorder.audioBuffer.length);

                // 写入缓冲区中的[0:len]
                for (int i = 0 ; i < len ; i++) {
                    // writeShort stores each 16-bit sample high byte first: 0x1234 becomes bytes
                    // 0x12, 0x34.
                    bos.writeShort(recorder.audioBuffer[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    // close sits in the inner finally so the file is closed even when flush
                    // throws.
                    bos.flush();
                } catch (IOException e2) {
                    e2.printStackTrace();
                } finally {
                    try {
                        bos.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }
}
