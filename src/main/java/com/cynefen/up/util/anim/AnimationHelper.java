package com.cynefen.up.util.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Starts show and hide animations on a view. Each returns the started ValueAnimator; the listener
 * hears its end, and a cancelled run ends with an animated fraction below 1.
 */
public final class AnimationHelper {
    private static final long DURATION = 300L;

    private AnimationHelper() {
    }

    public static Animator animateIn(View view, AnimationType type, Animator.AnimatorListener listener) {
        return animate(view, type, true, listener);
    }

    public static Animator animateOut(View view, AnimationType type, Animator.AnimatorListener listener) {
        return animate(view, type, false, listener);
    }

    private static Animator animate(final View view, final AnimationType type, final boolean in, Animator.AnimatorListener listener) {
        // A view not laid out yet has no height; a fixed distance keeps the slide visible.
        final float distance = view.getHeight() > 0 ? view.getHeight() : 100f * view.getResources().getDisplayMetrics().density;
        ValueAnimator animator = in ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(type == AnimationType.None ? 0L : DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float shown = (Float) animation.getAnimatedValue();
                if (type == AnimationType.Fly) {
                    view.setAlpha(shown);
                    view.setTranslationY((1f - shown) * distance);
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
