/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. A chat room that the user has joined.
 */
package com.easemob.chat;

public class EMChatRoom {

    final String id;

    EMChatRoom(String id) {
        this.id = id;
    }
}
