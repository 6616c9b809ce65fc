/*
 * Turns the fragment's view and visibility events into lazy-load hooks. onFirstVisible runs once
 * per created view, at the first moment the view exists while the user-visible hint is true,
 * whether that moment comes in onViewCreated or in setUserVisibleHint. The resume, pause and
 * destroy-view hooks fire only after that first load. onVisibleStart and onVisibleStop track the
 * visibleStarted flag. The lifecycle overrides are final, so subclasses work through the hooks.
 */
package com.cynefen.up.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基于Fragment实现的懒加载和数据可见生命周期定义
 */
public abstract class LazyLoadFragment extends LoadingFragment {
    /**
     * True once onFirstVisible has run for the current view. It is reset in onDestroyView, so a
     * recreated view loads again.
     */
    private boolean initialized;
    /**
     * Records whether onVisibleStart was the last visibility hook reported, so onStart and onStop
     * do not repeat it.
     */
    private boolean visibleStarted;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater,container,savedInstanceState);
    }

    @Override
    public final void onDestroyView () {
        super.onDestroyView();
        // onDestroyViewVisible runs only for a view that was loaded; the flag is cleared
        // afterwards either way.
        if(initialized){
            onDestroyViewVisible();
        }
        initialized = false;
    }

    @Override
    public final void onPause () {
        super.onPause();
        if(initialized){
            onPauseVisible();
        }
    }

    @Override
    public final void onResume () {
        super.onResume();
        if (initialized) {
            onResumeVisible();
        }
    }

    @Override
    public final void onStart () {
        super.onStart();
        // Reports a visible start only when the page is loaded, visible and not already started,
        // for example when returning from the background to a visible page.
        if(initialized && !visibleStarted && this.getUserVisibleHint()) {
            visibleStarted = true;
            onVisibleStart();
        }
    }

    @Override
    public final void onStop () {
        super.onStop();
        // Mirrors onStart: a visible stop is reported only when a visible start was recorded and
        // the hint is still true.
        if(initialized && visibleStarted && this.getUserVisibleHint()){
            visibleStarted = false;
            onVisibleStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that is already visible when its view is created loads here. A hidden page waits
        // for setUserVisibleHint.
        if(this.getUserVisibleHint() && !initialized){
            initialized = true;
            onFirstVisible();
        }
    }

    /**
     * Called once per created view, when it first becomes visible; this is where lazy loading
     * goes.
     */
    public abstract void onFirstVisible();

    public void onResumeVisible(){
    }

    public void onPauseVisible(){
    }

    public void onVisibleStart(){
    }

    public void onVisibleStop(){
    }

    public void onDestroyViewVisible() {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change after the view exists but before the first load runs onFirstVisible
        // and then onResumeVisible.
        if(isVisibleToUser && !initialized && getView() != null){
            initialized = true;
            onFirstVisible();
            onResumeVisible();
        }
        // Once the page is loaded and has a view, every hint change toggles visibleStarted and
        // calls onVisibleStart or onVisibleStop, including right after the first-load branch
        // above.
        if(initialized && (getView() != null)){
            if (isVisibleToUser) {
                visibleStarted = true;
                onVisibleStart();
            } else {
                visibleStarted = false;
                onVisibleStop();
            }
        }
    }
}
