/*
 * Common envelope for the response classes shown here: a numeric result code plus a single failure
 * message and a list of messages, each settable by fastjson.
 */
package com.cynefen.up.data.response;

import java.util.List;

public class BaseResponse {
    private String failureCause;
    private List<String> failureCauses;
    /**
     * Defaults to 0 when the JSON carries no resultCode.
     */
    private int resultCode;

    public final String getFailureCause() {
        return failureCause;
    }

    public final List<String> getFailureCauses() {
        return failureCauses;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public final void setFailureCauses(List<String> failureCauses) {
        this.failureCauses = failureCauses;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Prints the label BaseValue and only these three fields, so subclass payloads such as a job
     * or company never appear in the output.
     */
    @Override
    public String toString() {
        return "BaseValue{" +
                "resultCode=" + resultCode +
                ", failureCause='" + failureCause + '\'' +
                ", failureCauses=" + failureCauses +
                '}';
    }
}
