/*
 * Forwards the push registration callback onto the activity's handler so onPushRegistered runs on
 * that handler's thread; the registration id is not passed on.
 */
package com.ixlelor.artgoer.business.start;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
    
    final StartActivity activity;
    
    PushRegisterCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String registrationId) {
        activity.handler.post(new RegisteredTask(this));
    }

}
