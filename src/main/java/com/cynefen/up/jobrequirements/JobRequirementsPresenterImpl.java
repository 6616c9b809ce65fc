/*
 * Presents the job-requirement forms as a list. It loads the forms of type job from FormService in
 * the background, then sorts them into complete and blank groups kept by the base form-list
 * presenter, and then rebuilds the displayed items. The view's loading and refresh indicators are
 * switched around each load, and a failed load is shown as a toast. The request runs on an IO
 * thread, its results are handled on the main thread, and the subscription is tied to the supplied
 * lifecycle provider.
 */
package com.cynefen.up.jobrequirements;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.entity.form.Form;
import com.cynefen.up.data.source.FormService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.form2.FormListPresenter;
import com.cynefen.up.form2.FormNode;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.rx.RxExtensionsKt;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class JobRequirementsPresenterImpl extends FormListPresenter implements JobRequirementsContract.Presenter {
    /**
     * This is the same list that is handed to the super constructor, and rebuildItems empties it
     * before the base rebuild.
     */
    private final List<FormNode> items3;
    private final Context appContext;
    private final JobRequirementsContract.View2 view3;
    private final FormService formService3;
    private final LifecycleProvider lifeCycleProvider3;

    public JobRequirementsPresenterImpl(List<FormNode> items, Context appContext, JobRequirementsContract.View2 view, FormService formService, LifecycleProvider lifeCycleProvider) {
        super(items, appContext, view, formService, lifeCycleProvider);

        this.items3 = items;
        this.appContext = appContext;
        this.view3 = view;
        this.formService3 = formService;
        this.lifeCycleProvider3 = lifeCycleProvider;
    }

    // Default-argument constructor: bit 0 of the mask replaces data with an empty list
    public JobRequirementsPresenterImpl(List data, Context context, JobRequirementsContract.View2 view, FormService service, LifecycleProvider lifeCycleProvider, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (List)(new ArrayList()) : data, context, view, service, lifeCycleProvider);
    }

    @Override
    public void setLoading(final boolean isRefresh) {
        // Only a non-refresh load turns on the view's loading indicator; a refresh load instead
        // gets setLoading(false) on the view when it finishes.
        if (!isRefresh) {
            this.view3.showLoading(true);
        }

        // The query is subscribed on IO, delivered on the main thread, and bound through
        // bindLifecycle to lifeCycleProvider3.
        RxExtensionsKt.bindLifecycle(
                RxExtensionsKt.observeOnMainThread(
                        RxExtensionsKt.subscribeOnIo(
                                this.formService3.getForms("job"))), this.lifeCycleProvider3)
                .subscribe(new Action1<List<? extends Form>>() {
                    @Override
                    public final void call(List<? extends Form> forms) {
                        // Turned off on every outcome, even for a refresh load that never turned
                        // it on.
                        view3.showLoading(false);
                        if (isRefresh) {
                            view3.setLoading(false);
                        }

                        // Split the loaded forms into complete and blank ones
                        getCompleteForms().clear();
                        List completeForms = getCompleteForms();
                        List formList = forms;
                        Collection notBlank = (Collection)(new ArrayList());
                        Iterator formIterator = formList.iterator();

                        // The first loop keeps forms whose isNotBlank() is true, and the second
                        // loop, which starts only after the first runs out, keeps forms whose
                        // isBlank() is true; both keep input order. The checks are independent, so
                        // a form passing neither ends up in neither list, and a form passing both
                        // ends up in both. Example: with A and C blank and B not blank, the
                        // complete list becomes [B] and the blank list becomes [A, C].
                        splitNotBlank:
                        while(true) {
                            Object form;
                            do {
                                if (!formIterator.hasNext()) {
                                    // The complete list was cleared above and is filled only after
                                    // the whole input is scanned, so its contents are replaced
                                    // rather than added to.
                                    completeForms.addAll((Collection)((List)notBlank));
                                    getBlankForms().clear();
                                    List blankForms = getBlankForms();
                                    Iterable src = (Iterable)forms;
                                    Collection blank = (Collection)(new ArrayList());
                                    Iterator blankIterator = src.iterator();

                                    splitBlank:
                                    while(true) {
                                        Object next;
                                        do {
                                            if (!blankIterator.hasNext()) {
                                                blankForms.addAll((Collection)((List)blank));
                                                // Runs only after both lists have been refilled, so
                                                // the rebuilt items reflect the new split.
                                                rebuildItems();
                                                break splitBlank;
                                            }

                                            next = blankIterator.next();
                                        } while(!((Form)next).isBlank());

                                        blank.add(next);
                                    }
                                    // Reached after the blank split has finished, and ends the
                                    // outer scan.
                                    break splitNotBlank;
                                }

                                form = formIterator.next();
                            } while(!((Form)form).isNotBlank());

                            notBlank.add(form);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable) {
                        Throwable e = throwable;
                        view3.showLoading(false);
                        if (isRefresh) {
                            view3.setLoading(false);
                        }

                        ToastView toastView = view3;
                        // The throwable is turned into a user-facing message, using the
                        // application context.
                        String message = HttpResponseThrowableHelperKt.process(e, appContext);
                        boolean defaultFlag = false;
                        ToastView.MessageHelper.toastMessage(toastView, (CharSequence)message, defaultFlag, 2, (Object)null);
                    }
                });
    }

    @Override
    public void rebuildItems() {
        // Clears the list given at construction, the same list passed to the super constructor,
        // before the base rebuild runs.
        this.items3.clear();
        super.rebuildItems();
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }
}
