package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * Reply envelope whose "result" is a list.
 */
public class Response<T> extends ResponseStatus {

	private List<T> result;

	public List<T> getResult() {
		return result;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}
}
