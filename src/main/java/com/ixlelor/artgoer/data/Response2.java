package com.ixlelor.artgoer.data;

/**
 * Reply envelope with one object, sent as "result" or, by some endpoints, as "data".
 */
public class Response2<T> extends ResponseStatus {

	private T result;
	private T data;

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
