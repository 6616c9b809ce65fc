package com.cynefen.up.data.source;

/**
 * Upload result, with given success, uploadKey, error.
 */
public interface UploadResult {

    /** @return true if file upload successfully. Or false may given with {@link #getError()}*/
    boolean getSuccess();

    /** @return file upload key */
    String getUploadKey();

    /** Get error message when {@link #getSuccess()} return false */
    String getError();
}
