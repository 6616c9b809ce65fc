/*
 * Wraps a failed BaseResponse as an unchecked exception, keeping its result code and failure
 * cause, with the cause also used as the message.
 */
package com.cynefen.up.error;

import com.cynefen.up.data.response.BaseResponse;

/**
 * An Exception represents that the result of the response is failure
 */
public final class ApiException extends RuntimeException {

    private BaseResponse baseResponse;
    private final int resultCode;
    private final String failureCause;

    /**
     * baseValue must be non-null; its failure cause is read once for the message and once for the
     * field.
     */
    public ApiException(BaseResponse baseValue) {
        super(baseValue.getFailureCause());
        this.baseResponse = baseValue;
        this.resultCode = baseResponse.getResultCode();
        this.failureCause = baseResponse.getFailureCause();
    }

    public final String getFailureCause() {
        return this.failureCause;
    }
}
