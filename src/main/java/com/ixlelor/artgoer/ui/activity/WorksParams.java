/*
 * Serializable holder for a works screen's position, source, user and count, given an id when it
 * is constructed.
 */
package com.ixlelor.artgoer.ui.activity;

import java.io.Serializable;

public class WorksParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;

    public int position;
    public int workSrc;
    public int userId;
    public int workCount;

    public WorksParams() {
        // With no toString override, this is Object's form: the class name plus a hex hash code.
        this.id = this.toString();
    }

}
