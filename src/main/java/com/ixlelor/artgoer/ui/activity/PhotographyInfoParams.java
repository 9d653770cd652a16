/*
 * Travels between screens as a Serializable, so TopicVoModel must be serializable too for the
 * extra to be written.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.TopicVoModel;

import java.io.Serializable;

/**
 * Serializable extra of the photography entry form: the contest and the picture entered.
 */
public class PhotographyInfoParams implements Serializable {

	private static final long serialVersionUID = 1L;

	public TopicVoModel model;
	public String imgUrl;
}
