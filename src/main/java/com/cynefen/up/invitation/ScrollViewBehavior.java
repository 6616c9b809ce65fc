/*
 * Makes its child depend on any AppBarLayout sibling and toggles the child's visibility as the bar
 * moves. The threshold is the toolbar height minus the bar height plus the messages button height;
 * with heights 56, 300 and 40 it is -204, so a top of -210 shows the child, -100 hides it, and
 * exactly -204 leaves it unchanged. If the toolbar or button cannot be found, nothing changes.
 */
package com.cynefen.up.invitation;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.cynefen.up.R;
import timber.log.Timber;

/**
 * Shows the child once the AppBarLayout has scrolled past the messages button
 * and hides it again when the AppBarLayout scrolls back.
 */
public final class ScrollViewBehavior extends CoordinatorLayout.Behavior<View> {
    public ScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if(child!=null&&dependency!=null){
            View toolbar = dependency.findViewById(R.id.toolbar);
            View btnViewMessages = dependency.findViewById(R.id.btn_view_messages_1);
            if(toolbar!=null&&btnViewMessages!=null){
                Timber.d(
                        "dependency.top : "+dependency.getTop()+" child.visibility "+child.getVisibility()
                );
                if(dependency.getTop()<(toolbar.getHeight()-dependency.getHeight()+btnViewMessages.getHeight())){
                    // Visibility is set only when it differs, avoiding extra layout requests while
                    // the bar keeps moving.
                    if(child.getVisibility()!=View.VISIBLE)
                        child.setVisibility(View.VISIBLE);
                }else if(dependency.getTop()>(toolbar.getHeight()-dependency.getHeight()+btnViewMessages.getHeight())){
                    if(child.getVisibility()==View.VISIBLE)
                        child.setVisibility(View.GONE);
                }
            }
        }
        // Reports the child as changed on every call, even when its visibility stayed the same.
        return true;
    }
}
