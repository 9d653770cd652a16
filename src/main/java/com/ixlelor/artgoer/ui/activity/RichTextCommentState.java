/*
 * Serializable holder of an id, a topic model and a needSearch flag that starts out false.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.TopicVoModel;

import java.io.Serializable;

public class RichTextCommentState implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;

    public TopicVoModel model;

    public boolean needSearch = false;
}
