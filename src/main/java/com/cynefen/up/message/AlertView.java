/*
 * Subtype of ToastView that declares no further methods of its own.
 */
package com.cynefen.up.message;

public interface AlertView extends ToastView {
}
