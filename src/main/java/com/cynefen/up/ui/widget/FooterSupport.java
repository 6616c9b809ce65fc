/*
 * Extends FooterProgress with a query for whether a footer row is currently present.
 */
package com.cynefen.up.ui.widget;

public interface FooterSupport extends FooterProgress {

    boolean hasFooter();

}
