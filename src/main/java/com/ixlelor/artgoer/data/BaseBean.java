/*
 * Empty Serializable root for the bean classes, fixing serialVersionUID at 1.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;

public class BaseBean implements Serializable{
	
	private static final long serialVersionUID = 1;

}
