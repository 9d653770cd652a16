/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which can't be had here: only the members
 * that the app calls. There is no push service: the agent keeps the aliases it is given, and the
 * device token it hands out is made on this device once per install.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    final String registrationId;
    private final Map<String, String> aliases = new HashMap<String, String>();

    private PushAgent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        registrationId = id;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Does nothing here; the real agent uses this call to record the app's start for its push
     * statistics.
     */
    public void onAppStart() {
    }

    /**
     * Registers this device for push: the device token reaches the callback on a thread of its
     * own, as a registration answer comes in from the network.
     */
    public void enable(final IUmengRegisterCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onRegistered(registrationId);
            }
        }, "push-register").start();
    }

    /** Binds the alias of this type to this device only; true once it is bound. */
    public synchronized boolean addExclusiveAlias(String alias, String aliasType) {
        if (alias == null || aliasType == null) {
            return false;
        }
        // Kept only in memory here, so the binding is lost when the process ends, while the real
        // agent registers it with the push server.
        aliases.put(aliasType, alias);
        return true;
    }

    /** True when this device had that alias of that type. */
    public synchronized boolean removeAlias(String alias, String aliasType) {
        if (alias == null || !alias.equals(aliases.get(aliasType))) {
            return false;
        }
        aliases.remove(aliasType);
        return true;
    }
}
