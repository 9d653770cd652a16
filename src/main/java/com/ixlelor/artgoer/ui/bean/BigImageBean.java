/*
 * Serializable bean whose Id is its own toString text, taken once in the constructor.
 */
package com.ixlelor.artgoer.ui.bean;

public class BigImageBean extends BaseBean{
	private static final long serialVersionUID = 1L;
	public int position;
	
	private String Id;

	public BigImageBean() {
		super();
		setId();
	}
	
	
	
	public String getId() {
		return Id;
	}

	/**
	 * Takes no argument, so calling it again only stores the same toString text.
	 */
	public void setId() {
		Id = this.toString();
	}

	
}
