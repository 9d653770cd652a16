package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * Reply envelope whose "data" is a list (one page of a list).
 */
public class Response3<T> extends ResponseStatus {

	private List<T> data;

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
