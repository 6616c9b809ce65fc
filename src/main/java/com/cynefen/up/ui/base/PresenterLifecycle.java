/*
 * Start, pause and stop callbacks that a presenter receives; SplashScreenPresenter implements
 * them.
 */
package com.cynefen.up.ui.base;

public interface PresenterLifecycle {

    void start();

    void pause();

    void stop();

}
