/*
 * Checked exception that only carries a detail message.
 */
package com.cynefen.up.data.source.remote;

public final class QiniuTokenExpiredException extends Exception {
    public QiniuTokenExpiredException(String detailMessage) {
        super(detailMessage);
    }
}
