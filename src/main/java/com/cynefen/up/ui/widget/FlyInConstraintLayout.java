/*
 * ConstraintLayout that animates visibility changes through AnimationHelper. Showing cancels any
 * running animation, starts the in animation and makes the view visible at once. Hiding cancels,
 * then either hides at once when the type is None or runs the out animation and applies the
 * requested visibility only if it ends at fraction 1. currentAnimator holds the running animation
 * and is cleared in each end listener. setVisibilityImmediate bypasses all of this.
 */
package com.cynefen.up.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.cynefen.up.util.anim.AnimationHelper;
import com.cynefen.up.util.anim.AnimationType;

public final class FlyInConstraintLayout extends ConstraintLayout {
    private Animator currentAnimator;
    private final AnimationType defaultInAnimation;
    private final AnimationType defaultOutAnimation;
    private AnimationType outAnimation;
    private AnimationType inAnimation;

    public final Animator getAnimator() {
        return this.currentAnimator;
    }

    public final void setAnimator(Animator a) {
        this.currentAnimator = a;
    }

    public final AnimationType getOutAnimation() {
        return this.outAnimation;
    }

    public final void setOutAnimation(AnimationType outAnimation) {
        this.outAnimation = outAnimation;
    }

    public final AnimationType getInAnimation() {
        return this.inAnimation;
    }

    public final void setInAnimation(AnimationType inAnimation) {
        this.inAnimation = inAnimation;
    }

    /**
     * Sets visibility directly with no animation; the out animation's end listener uses it.
     */
    public void setVisibilityImmediate(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setVisibility(final int visibility) {
        // Showing is handled when the view is not visible or an animation is still running. A show
        // during a fly-out therefore interrupts it, while a show on a visible, idle view does
        // nothing.
        if(visibility == View.VISIBLE && (this.getVisibility() != View.VISIBLE || this.getAnimator() != null)) {
            if(this.getAnimator() != null) {
                Animator animator = this.getAnimator();
                // Cancelling runs that animation's end listener, which clears currentAnimator
                // before any new animator is stored.
                animator.cancel();
            }

            // With None no animator is stored, and the view simply becomes visible below.
            if(inAnimation != AnimationType.None) {
                this.setAnimator(AnimationHelper.animateIn(this, inAnimation, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        setAnimator((Animator) null);
                        clearAnimation();
                    }
                }));
            }
            // Visibility is set right away, so the in animation plays on an already visible view.
            super.setVisibility(View.VISIBLE);
        } else if(visibility != View.VISIBLE && (this.getVisibility() == View.VISIBLE || this.getAnimator() != null)) {
            if(this.getAnimator() != null) {
                Animator animator = this.getAnimator();
                animator.cancel();
            }

            // With None the requested visibility is applied at once and no animator is kept.
            if(outAnimation == AnimationType.None) {
                super.setVisibility(visibility);
            } else {
                this.setAnimator(AnimationHelper.animateOut(this, outAnimation, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        ValueAnimator valueAnimator = (ValueAnimator) a;
                        // A cancelled out animation ends short of fraction 1, so the view keeps
                        // its visibility; this lets a show during a fly-out keep it on screen. The
                        // cast requires animateOut to return a ValueAnimator.
                        if(valueAnimator.getAnimatedFraction() == 1.0F) {
                            FlyInConstraintLayout.this.setVisibilityImmediate(visibility);
                        }
                        FlyInConstraintLayout.this.setAnimator((Animator) null);
                        FlyInConstraintLayout.this.clearAnimation();
                    }
                }));
            }
        }
    }


    /**
     * Only the XML-inflation constructor exists; both animations default to Fly.
     */
    public FlyInConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultInAnimation = AnimationType.Fly;
        defaultOutAnimation = AnimationType.Fly;
        outAnimation = defaultOutAnimation;
        inAnimation = defaultInAnimation;
    }
}
