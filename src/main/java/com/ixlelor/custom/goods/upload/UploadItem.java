/*
 * Plain holder for one picture of a custom design upload; it stores values without checks, so
 * keeping type, url and local path consistent is up to callers.
 */
package com.ixlelor.custom.goods.upload;

/**
 * One picture of a custom design to send: its local file (uploaded when it has no server URL
 * yet), the server URL, its type (1 the goods picture, 2 a design picture) and, for a picture the
 * user picked, its custom picture id.
 */
public class UploadItem {
    private String localPath;
    private String url;
    /**
     * Stored as given; nothing here limits it to 1 or 2.
     */
    private int type;
    private String customPicturesId;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustomPicturesId() {
        return customPicturesId;
    }

    public void setCustomPicturesId(String customPicturesId) {
        this.customPicturesId = customPicturesId;
    }
}
