package com.cynefen.up.ui.widget.wheel;

/**
 * Told when a wheel starts and stops moving to another item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
