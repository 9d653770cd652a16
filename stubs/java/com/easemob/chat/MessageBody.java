/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. The common type of a message's bodies.
 */
package com.easemob.chat;

import java.io.Serializable;

public abstract class MessageBody implements Serializable {
}
