package com.cynefen.up.data.source;

/**
 * Qiniu open api result
 */
public final class QiniuUploadResult implements UploadResult {

    private final boolean tokenExpired;
    private final String uploadKey;
    private final boolean success;
    private final String error;

    /** Construct UploadResult with given uploadKey, success, tokenExpired, error */
    public QiniuUploadResult(String uploadKey, boolean success, boolean tokenExpired, String error) {
        this.uploadKey = uploadKey;
        this.success = success;
        this.tokenExpired = tokenExpired;
        this.error = error;
    }

    @Override
    public final String getUploadKey() {
        return uploadKey;
    }

    /** @return true if file upload successfully. Or false may given with {@link #getError()}*/
    @Override
    public final boolean getSuccess() {
        return success;
    }

    /**
     * This is true only for a 401 on an attempt made with errorIfTokenExpired false. Results built
     * by the upload service never have both success and tokenExpired true.
     */
    public final boolean getTokenExpired() {
        return tokenExpired;
    }

    /** Get error message when {@link #getSuccess()} return false */
    @Override
    public final String getError() {
        return error;
    }
}
