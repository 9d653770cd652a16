package com.ixlelor.artgoer.data;

/**
 * Reply of the version check (checkVersion); its handler reads no field of it yet.
 */
public class UpdateVersion extends BaseModel {
	private static final long serialVersionUID = 1L;
}
