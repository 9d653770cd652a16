/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. The body of an image message; the secret is the key that the chat server asks for when
 * the image is downloaded.
 */
package com.easemob.chat;

public class ImageMessageBody extends MessageBody {

    String secret;

    public String getSecret() {
        return secret;
    }
}
