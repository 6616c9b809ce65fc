/*
 * A presenter that selects the start tab from the launching intent. While it is registered on the
 * default EventBus, between start and stop, it forwards each HomePageBadgeEvent to the view's
 * updateBadge.
 */
package com.cynefen.up.homepage;

import android.content.Context;
import android.content.Intent;

import com.cynefen.lifecycle.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomePagePresenter implements HomePageContract.Presenter {
    private final Context context;
    private final HomePageContract.View2 view;
    private final LifecycleProvider lifecycleProvider;

    public HomePagePresenter(Context context, HomePageContract.View2 view, LifecycleProvider lifecycleProvider) {
        this.context = context;
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra gives tab 0.
        view.selectTab(intent.getIntExtra("HomePageActivity.EXTRA_START_TAB_POSITION", 0));
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void pause() {}

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the view's badge is updated there
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(HomePageBadgeEvent event) {
        view.updateBadge(event.getPosition(), event.getBadge());
    }
}
