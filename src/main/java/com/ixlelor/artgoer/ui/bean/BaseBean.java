/*
 * Serializable root type for the UI beans, with a fixed serial version.
 */
package com.ixlelor.artgoer.ui.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
}
