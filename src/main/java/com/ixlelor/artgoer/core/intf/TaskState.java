/*
 * Task outcomes; TaskHandler reports failure whenever a task's state is FAILED.
 */
package com.ixlelor.artgoer.core.intf;

public enum TaskState {
    FINISHED,FAILED;
}
