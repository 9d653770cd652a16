/*
 * Immutable pair of a status code and a message. Success means the status equals
 * ResponseStatus.STATUS_OK, so a null status is never a success.
 */
package com.ixlelor.artgoer.ui.activity;

/**
 * 网络请求的结果：服务器的状态码与提示语
 */
public class RequestResult {
    private final String status;
    private final String errorMessage;

    public RequestResult(String status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return com.ixlelor.artgoer.data.ResponseStatus.STATUS_OK.equals(status);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
