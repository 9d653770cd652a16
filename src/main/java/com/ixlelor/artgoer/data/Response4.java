package com.ixlelor.artgoer.data;

/**
 * Reply envelope whose "data" is one object.
 */
public class Response4<T> extends ResponseStatus {

	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
