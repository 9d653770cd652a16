/*
 * Serializable holder of a topic, its id and whether loading the topic should start a search;
 * needSearch defaults to false.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.TopicVoModel;

import java.io.Serializable;

public class TopicExtra implements Serializable {

	private static final long serialVersionUID = 1L;

	public TopicVoModel model;
	public int id;
	public boolean needSearch = false;
}
