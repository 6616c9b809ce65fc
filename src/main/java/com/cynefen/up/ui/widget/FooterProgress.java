package com.cynefen.up.ui.widget;

/**
 * A list that may be showing its loading footer; the list screens ask it before loading more.
 * FooterSupport (FooterAdapter) is one.
 */
public interface FooterProgress {

    boolean hasFooter();

}
