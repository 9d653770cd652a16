/*
 * Maps each message Status and Type constant's ordinal to a small case number for switch
 * statements, with 0 for any constant not listed. Status gives SUCCESS 1, FAIL 2 and INPROGRESS 3;
 * Type gives IMAGE 1 and TXT 2.
 */
package com.ixlelor.artgoer.im.chathx;

import com.easemob.chat.EMMessage;

// Ordinal lookup tables for switches over message status and message type.
class EMMessageSwitchMap {
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Status = new int[EMMessage.Status.values().length];
    static final int[] $SwitchMap$com$easemob$chat$EMMessage$Type;

    static {
        // Each assignment sits in its own try, so a constant missing from the loaded SDK enum
        // leaves only that slot at 0 and the class still loads.
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Status[EMMessage.Status.INPROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$easemob$chat$EMMessage$Type = new int[EMMessage.Type.values().length];
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$chat$EMMessage$Type[EMMessage.Type.TXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
