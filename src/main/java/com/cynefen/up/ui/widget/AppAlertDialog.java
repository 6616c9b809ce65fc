/*
 * Provides a builder for support-library alert dialogs that applies the app's dialog theme unless
 * another theme is passed, and sets the content view from a layout resource while keeping the
 * builder's own type for chained calls.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;

import com.cynefen.up.R;

/**
 * 封装Alertdialog
 */
public final class AppAlertDialog extends android.support.v7.app.AlertDialog {

    public static final class AppAlertDialogBuilder extends android.support.v7.app.AlertDialog.Builder {

        public AppAlertDialogBuilder(Context context) {
            // Without an explicit theme, dialogs built here use R.style.AppTheme_Dialog.
            super(context, R.style.AppTheme_Dialog);
        }

        public AppAlertDialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
        }

        /** The dialog's content view, inflated from the layout. */
        public AppAlertDialogBuilder setLayout(int layoutResId) {
            setView(layoutResId);
            return this;
        }
    }

    protected AppAlertDialog() {
        super(null, 0);
    }

}
