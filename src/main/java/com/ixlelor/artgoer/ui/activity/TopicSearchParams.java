/*
 * Serializable carrier for a search flag that is off by default, an id and a TopicVoModel.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.TopicVoModel;

import java.io.Serializable;

public class TopicSearchParams implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean needSearch = false;
    public int id;
    public TopicVoModel model;
}
