/*
 * Posted by PushRegisterCallback; calls onPushRegistered on the callback's activity when the
 * handler runs it.
 */
package com.ixlelor.artgoer.business.start;

class RegisteredTask implements Runnable {
    
    final PushRegisterCallback callback;
    
    RegisteredTask(PushRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.onPushRegistered();
    }

}
