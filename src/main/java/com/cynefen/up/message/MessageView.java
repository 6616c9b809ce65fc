/*
 * Adds showMessage and finish to the toast operations; the major view inherits these.
 */
package com.cynefen.up.message;

public interface MessageView extends ToastView {

    void showMessage(String message);

    void finish();
}
