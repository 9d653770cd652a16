/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. The body of a text message.
 */
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
