/*
 * Serializable model root; its Integer id stays null until assigned.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;

public class BaseModel implements Serializable{

	private static final long serialVersionUID = -5006502530134317115L;
	public Integer id;
}
