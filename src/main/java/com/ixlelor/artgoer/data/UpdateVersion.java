package com.ixlelor.artgoer.data;

/**
 * Reply of the version check (checkVersion): the newest version of the client type, and whether it
 * is newer than the version that asked (isUpdate 1).
 */
public class UpdateVersion extends BaseModel {
	private static final long serialVersionUID = 1L;

	private String versionCode;
	private String versionDescribe;
	private String downloadUrl;
	private int isUpdate;

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionDescribe() {
		return versionDescribe;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public int getIsUpdate() {
		return isUpdate;
	}
}
