/*
 * Shows a dialog with an error text and two buttons, and forwards the user's choice to the
 * invitation presenter. The constructor sets up view delegates, inflates the layout, shows the
 * error and then wires the listeners. The to-update button calls onToUpdateClick, while the
 * next-time button and any dismissal both call onNextTimeClick.
 */
package com.cynefen.up.invitation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class UnknownContentDialog extends Dialog {
    /**
     * Entries are read by index in the getters: 0 is primaryText, 1 toUpdateButton and 2
     * nextTimeButton, so the order must stay in step with them.
     */
    static final KProperty[] viewProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnknownContentDialog.class), "primaryText", "getPrimaryText()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnknownContentDialog.class), "toUpdateButton", "getToUpdateButton()Landroid/widget/Button;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnknownContentDialog.class), "nextTimeButton", "getNextTimeButton()Landroid/widget/Button;"))};
    private final ReadOnlyProperty primaryText$delegate;
    private final ReadOnlyProperty toUpdateButton$delegate;
    private final ReadOnlyProperty nextTimeButton$delegate;
    private final InvitationContract2.InvitationPresenter viewModel;

    private final TextView getPrimaryText() {
        return (TextView) this.primaryText$delegate.getValue(this, viewProperties[0]);
    }

    private final Button getToUpdateButton() {
        return (Button) this.toUpdateButton$delegate.getValue(this, viewProperties[1]);
    }

    private final Button getNextTimeButton() {
        return (Button) this.nextTimeButton$delegate.getValue(this, viewProperties[2]);
    }

    private final void setListeners() {
        // Runs on every dismissal, whatever the cause, so closing the dialog counts as a next-time
        // choice; if a button's handler leads to a dismiss, onNextTimeClick runs again after it.
        this.setOnDismissListener((DialogInterface.OnDismissListener)(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                viewModel.onNextTimeClick();
            }
        }));
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View)this.getNextTimeButton(), (Function1)(new Function1() {
            @Override
            public Object invoke(Object view) {
                this.handleClick((View)view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View it) {
                viewModel.onNextTimeClick();
            }
        }));
        org.jetbrains.anko.Sdk15ListenersKt.onClick((View)this.getToUpdateButton(), (Function1)(new Function1() {
            @Override
            public Object invoke(Object view) {
                this.handleClick((View)view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View it) {
                viewModel.onToUpdateClick();
            }
        }));
    }

    public UnknownContentDialog(Context context, String error, InvitationContract2.InvitationPresenter viewModel) {
        super(context, R.style.AppTheme_Dialog_Transparent);
        this.viewModel = viewModel;
        // Only the delegates are created here, with no view read yet; the getters are first called
        // after setContentView, when the ids can be found in the inflated layout.
        this.primaryText$delegate = ButterKnifeKt.bindView((Dialog)this, R.id.tv_primary);
        this.toUpdateButton$delegate = ButterKnifeKt.bindView((Dialog)this, R.id.btn_to_update);
        this.nextTimeButton$delegate = ButterKnifeKt.bindView((Dialog)this, R.id.btn_next_time);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_unknown_content, (ViewGroup)null);
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires features to be requested
        // before setContentView, which is why this comes first.
        this.requestWindowFeature(1);
        this.setContentView(view);
        // Reading views and attaching listeners must follow setContentView, or the bound views
        // would not be present yet.
        this.getPrimaryText().setText((CharSequence)error);
        this.setListeners();
    }
}
