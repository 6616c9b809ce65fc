/*
 * Shows an error message in a dialog with the transparent dialog theme and no title, and runs the
 * supplied callback each time the dialog is dismissed, whether by the user or in code.
 */
package com.cynefen.up.invitation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;

public final class ErrorDialog extends Dialog {
    private final ReadOnlyProperty primaryText$delegate = ButterKnifeKt.bindView(this, R.id.tv_primary);
    private final Function0<Unit> dismissOperation;

    private TextView getPrimaryText() {
        return (TextView)this.primaryText$delegate.getValue(this, propertyDelegates[0]);
    }

    private void bindDismissListener() {
        setOnDismissListener((new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface it) {
                dismissOperation.invoke();
            }
        }));
    }

    public ErrorDialog(Context context, String error, Function0<Unit> dismissOpertation) {
        super(context, R.style.AppTheme_Dialog_Transparent);
        this.dismissOperation = dismissOpertation;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_common_error, null);
        // A window feature must be requested before setContentView, so this call comes first.
        requestWindowFeature(1);
        setContentView(view);
        // The text view is found lazily in the content view, so this can only run after
        // setContentView.
        this.getPrimaryText().setText(error);
        this.bindDismissListener();
    }


    /**
     * Entry 0 describes primaryText and is passed by getPrimaryText to the delegate.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ErrorDialog.class), "primaryText", "getPrimaryText()Landroid/widget/TextView;"))};

}
