/*
 * Plain stand-in for the native LAME MP3 encoder (com.yonyouup.utils.LameUtils, JNI), which
 * can't be had here and which no served package replaces: it encodes no MP3. raw2mp3 writes the
 * recorded 16-bit PCM unchanged into the output file behind a WAV header, so the recording job
 * runs and the file plays.
 */
package com.yonyouup.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LameUtils {

    private final int channels;
    private final int sampleRate;

    /** bitrate (kbit/s) is an MP3 setting and is not used here. */
    public LameUtils(int channels, int sampleRate, int bitrate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    /** Copies the PCM at rawPath into mp3Path as a WAV; an unreadable input leaves no output written. */
    public void raw2mp3(String rawPath, String mp3Path) {
        InputStream in = null;
        OutputStream out = null;
        try {
            long length = new java.io.File(rawPath).length();
            in = new FileInputStream(rawPath);
            out = new FileOutputStream(mp3Path);
            out.write(wavHeader(length));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
            close(out);
        }
    }

    private byte[] wavHeader(long dataLength) {
        int byteRate = sampleRate * channels * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        b.putInt(sampleRate).putInt(byteRate).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes()).putInt((int) dataLength);
        return b.array();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
