/*
 * Static file helpers: create a file along with its parent folders, copy one file to another
 * through NIO channels, and delete a file after first renaming it. copy relies on createFile for
 * the destination, and delete relies on renameWithTimestamp.
 */
package com.ixlelor.artgoer.core.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 文件操作工具
 */
public class FileUtils {

    /**
     * 文件重命名
     */
    private static File renameWithTimestamp(File file) {
        // Falls back to the original file when the rename fails, so the caller still deletes the
        // right file.
        File file2 = file;
        String newPath = file.getParent() + "/" + System.currentTimeMillis() + "_tmp";
        File dst = new File(newPath);
        boolean result = file.renameTo(dst);
        if (result) {
            file2 = dst;
        }
        return file2;
    }

    /**
     * 创建文件
     *
     * @param filePath 文件路径(包括文件名)
     *
     * @return 成功返回文件对象，否则返回null
     */
    public static File createFile(String filePath) {
        File file = null;
        if (!TextUtils.isEmpty(filePath)) {
            File fload = new File(filePath);
            File parent = fload.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            try {
                // createNewFile returns false without error when the file already exists, so an
                // existing file is returned as is; copy's FileOutputStream then truncates it.
                fload.createNewFile();
                file = fload;
            }
            catch (IOException e) {
                // On IOException any partly created file is removed and null is returned.
                if (fload != null && fload.exists()) {
                    fload.delete();
                }
            }
        }
        return file;
    }

    /**
     * 复制文件
     *
     * @param srcPath 需要复制的文件路径
     * @param dstPath 复制到的目标位置
     *
     * @return 复制的字节数，若失败返回-1
     */
    public static long copy(String srcPath, String dstPath) {
        long result = -1;
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return result;
        }
        File srcFile = new File(srcPath);
        if (!srcFile.exists()) { // 要复制的文件不存在，直接返回
            return result;
        }
        if (srcPath.equals(dstPath)) { // 如果是原地复制，直接返回文件大小即可
            return srcFile.length();
        }

        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        try {
            srcChannel = new FileInputStream(srcFile).getChannel();
            File dstFile = createFile(dstPath);
            if (dstFile == null) {
                return result;
            }
            dstChannel = new FileOutputStream(dstFile).getChannel();
            // One 4 KB direct buffer is reused each round: flip exposes the bytes just read for
            // writing, and clear readies it for the next read. For example, a 10 KB file takes
            // reads of 4, 4 and 2 KB.
            ByteBuffer buff = ByteBuffer.allocateDirect(4 * 1024); // 分配4k buff
            while (srcChannel.read(buff) != -1) { // 读取，并写入到目标文件
                ((Buffer) buff).flip();
                dstChannel.write(buff);
                ((Buffer) buff).clear();
            }
            // The returned count is the source file's length, not a sum of the bytes written.
            result = srcFile.length(); // 复制成功，返回文件大小
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // Closing each channel also closes the stream it was obtained from.
            try {
                if (srcChannel != null) {
                    srcChannel.close();
                }
                if (dstChannel != null) {
                    dstChannel.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 删除文件，先重命名再删除
     *
     * @return 删除成功返回true，否则false
     */
    public static boolean delete(String filePath) {
        boolean result = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                // Deleting under a fresh name frees the original path at once; if the rename
                // fails, the original name is deleted instead.
                file = renameWithTimestamp(file);
                result = file.delete();
            }
        }
        return result;
    }
}
