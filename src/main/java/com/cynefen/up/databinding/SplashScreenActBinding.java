/*
 * Attaches the splash screen layout to a binding that exposes its image and version text views and
 * holds a SplashScreenPresenter variable. The dirty-mask machinery is present, but executeBindings
 * only takes and clears the mask, so no view is updated from the presenter.
 */
package com.cynefen.up.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynefen.up.R;
import com.cynefen.up.splashscreen.SplashScreenPresenter;
import com.cynefen.up.ui.widget.FitXCropYImageView;

public class SplashScreenActBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image and version text are located by id through these slots, so unlike the root
        // their tags are not cleared in the constructor.
        sViewsWithIds.put(R.id.iv_splash_screen, 1);
        sViewsWithIds.put(R.id.tv_version_and_channel, 2);
    }

    // views
    private final RelativeLayout rootLayout;
    // variables
    private SplashScreenPresenter presenter;
    // bits of the bindings that still have to be evaluated
    private long dirtyFlags = 0xffffffffffffffffL;
    public final FitXCropYImageView splashImage;
    public final TextView versionText;

    public SplashScreenActBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable slot, id 0, which onFieldChange routes to onPresenterChanged.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.splashImage = (FitXCropYImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rejects any root view whose tag is not the splash layout's binding tag, throwing with the
     * tag it found.
     */
    public static SplashScreenActBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/splash_screen_act_0".equals(tag))
            throw new RuntimeException(String.format("view tag isn't correct on view:%s", tag));
        return new SplashScreenActBinding(bindingComponent, view);
    }

    private boolean onPresenterChanged(SplashScreenPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the presenter: unlike the portal binding, it neither registers for its changes
     * nor requests a rebind.
     */
    public void setPresenter(SplashScreenPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the presenter variable id and returns false for anything else.
        if (variableId != com.cynefen.up.BR.presenter) return false;
        setPresenter((SplashScreenPresenter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((SplashScreenPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears pending bits under the lock so hasPendingBindings reports false afterward;
        // nothing is read from the presenter here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the starting all-ones mask with bit 0x2, so hasPendingBindings stays true
            // until the scheduled pass clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
