/*
 * Delivers task outcomes on the looper it is built with. Task builds it with the main looper, so
 * listener callbacks run on the main thread.
 */
package com.ixlelor.artgoer.core.intf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {
    final Task task;
    TaskHandler(Task task,Looper looper) {
        super(looper);
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        Object result = msg.obj;
        switch (msg.what) {
            case 1:
                task.result = result;
                if (task.listener != null) {
                    // Message 1 reports failure if the state is FAILED or the posted object is
                    // null; for example, a null msg.obj with state FINISHED still fails. Otherwise
                    // it reports success.
                    if (task.state == TaskState.FAILED || task.getResult() == null) {
                        task.listener.onTaskFailure(task);
                    } else {
                        task.listener.onTaskSuccess(task);
                    }
                }
                break;
            default:
                break;
        }
    }
}
