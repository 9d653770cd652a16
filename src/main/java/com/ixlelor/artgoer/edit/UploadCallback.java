/*
 * Reports the submit result string, or that an upload or submit failed.
 */
package com.ixlelor.artgoer.edit;

public abstract interface UploadCallback {
    public abstract void onUploadSuccess(String result);

    public abstract void onUploadFailed();
}
