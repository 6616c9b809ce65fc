package com.cynefen.up.ui.fragment;

/**
 * Interface for receiving lifecycle events.
 */
public interface FragmentLifecycle {
    /**
     * Same three hooks as PresenterLifecycle, but used by fragments.
     */
    void start();

    void pause();

    void stop();
}
