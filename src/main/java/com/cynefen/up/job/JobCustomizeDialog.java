/*
 * Shows a transparent dialog inflated from dialog_job_customize with three tappable views. One
 * calls the presenter's onApply, another its onViewed, and the close icon only dismisses. Both
 * presenter actions dismiss the dialog right after calling the presenter. Views are reached
 * through ButterKnife view delegates whose getters index the static property metadata array, so
 * the array order must match the getters.
 */
package com.cynefen.up.job;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnifeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;
import com.cynefen.up.jobs.JobsContract;

public final class JobCustomizeDialog extends Dialog {

    /**
     * Receives onApply and onViewed from the click handlers below.
     */
    private final JobsContract.Presenter presenter;

    // property metadata for the view delegates below
    static final KProperty[] propertyDelegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobCustomizeDialog.class), "profile", "getProfile()Landroid/view/View;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobCustomizeDialog.class), "jobRequirement", "getJobRequirement()Landroid/view/View;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(JobCustomizeDialog.class), "closeIv", "getCloseIv()Landroid/view/View;"))};
    private final ReadOnlyProperty profile$delegate;
    private final ReadOnlyProperty jobRequirement$delegate;
    private final ReadOnlyProperty closeIv$delegate;

    /**
     * Indexes 0, 1 and 2 of propertyDelegates belong to profile, jobRequirement and closeIv, in
     * the same order as the array entries.
     */
    private final View getProfile() {
        return (View) this.profile$delegate.getValue(this, propertyDelegates[0]);
    }

    private final View getJobRequirement() {
        return (View) this.jobRequirement$delegate.getValue(this, propertyDelegates[1]);
    }

    private final View getCloseIv() {
        return (View) this.closeIv$delegate.getValue(this, propertyDelegates[2]);
    }

    public JobCustomizeDialog(Context context, final JobsContract.Presenter presenter) {
        super(context, R.style.AppTheme_Dialog_Transparent);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
        // The delegates are created before the content view is set, but their getters are first
        // called only after setContentView, when the bound ids exist in the layout.
        this.profile$delegate = ButterKnifeKt.bindView(this, R.id.v_profile);
        this.jobRequirement$delegate = ButterKnifeKt.bindView(this, R.id.v_job_requirement);
        this.closeIv$delegate = ButterKnifeKt.bindView(this, R.id.iv_close);
        // Inflated without a parent, since the dialog window supplies the container through
        // setContentView.
        View contentView = this.getLayoutInflater().inflate(R.layout.dialog_job_customize, null);
        // Window features must be requested before content is added, so this call stays ahead of
        // setContentView.
        this.requestWindowFeature(1);
        this.setContentView(contentView);
        // Each listener is a Function1 whose invoke casts the clicked view and returns Unit,
        // matching the Kotlin lambda type Anko expects.
        org.jetbrains.anko.Sdk15ListenersKt.onClick(this.getProfile(), (Function1) (new Function1() {
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                presenter.onApply();
                dismiss();
            }
        }));
        org.jetbrains.anko.Sdk15ListenersKt.onClick(this.getJobRequirement(), (Function1) (new Function1() {
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                presenter.onViewed();
                dismiss();
            }
        }));
        org.jetbrains.anko.Sdk15ListenersKt.onClick(this.getCloseIv(), (Function1) (new Function1() {
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                dismiss();
            }
        }));
    }
}
