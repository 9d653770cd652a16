/*
 * Declares parameterless get and post methods; calling either has no effect.
 */
package com.ixlelor.artgoer.core.net;

/**
 * HTTP访问响应处理类
 */
public class ArtGoerHttpHandler {
	
	public void get(){
		
	}
	
	public void post(){
		
	}
}
