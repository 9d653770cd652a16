/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. The body of an image message: the image file on this
 * device and, once the chat server holds it, its address there; the secret is the key that the
 * chat server asks for when the image is downloaded.
 */
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {

    String secret;
    String localUrl;
    String remoteUrl;

    /** The body of an image to send, read from that file. */
    public ImageMessageBody(File localFile) {
        this.localUrl = localFile.getAbsolutePath();
    }

    public String getSecret() {
        return secret;
    }

    /** The path of the image on this device. */
    public String getLocalUrl() {
        return localUrl;
    }

    /** The image's address on the chat server; null while it is only on this device. */
    public String getRemoteUrl() {
        // Always null here, as is the secret: sending uploads nothing, whereas the SDK fills both
        // in after the upload.
        return remoteUrl;
    }
}
