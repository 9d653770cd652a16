/*
 * Serializable wrapper around one TopicVoModel; a non-null model must be serializable too.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.TopicVoModel;

import java.io.Serializable;

public class TopicParams implements Serializable {
    private static final long serialVersionUID = 1L;
    public TopicVoModel model;
}
