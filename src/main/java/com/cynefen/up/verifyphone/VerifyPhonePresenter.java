/*
 * Phone verification presenter. It holds the phone number and verify code in observable delegates
 * whose every assignment refreshes the view. requestCode checks that the number is exactly 11
 * characters long, then asks VerifyPhoneService for a code. That call subscribes on the io
 * scheduler, delivers on the main thread and is bound to the lifecycle provider. Success reports
 * to the view and starts a 60-tick countdown, while failure toasts a message. The sending flag is
 * set when a request starts and cleared on failure or when the countdown completes, and it blocks
 * isCodeRequestable in between.
 */
package com.cynefen.up.verifyphone;

import android.content.Context;
import android.text.TextUtils;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.VerifyPhoneService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.rx.RxExtensionsKt;
import com.cynefen.up.message.ToastView;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class VerifyPhonePresenter implements VerifyPhoneContract.Presenter {

    public static final Companion Companion = new Companion(null);
    /**
     * Property metadata for the delegates: index 0 is phoneNumber and index 1 is verifyCode.
     */
    static final KProperty[] propertyDelegates = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection
            .getOrCreateKotlinClass(VerifyPhonePresenter.class), "phoneNumber", "getPhoneNumber()Ljava/lang/String;")), (KProperty) Reflection
            .mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(VerifyPhonePresenter.class), "verifyCode", "getVerifyCode()Ljava/lang/String;"))};
    /**
     * Each assignment, even of an equal value, tells the view to show both the request-pending and
     * code-sent states.
     */
    private final ReadWriteProperty phoneNumberDelegate;
    private final ReadWriteProperty verifyCodeDelegate;
    private final Context context;
    private final VerifyPhoneContract.View2 view;
    private final LifecycleProvider lifecycleProvider;
    private final VerifyPhoneService verifyPhoneService;
    /**
     * Sent with the phone number on every code request.
     */
    private final String verifyType;
    /**
     * True from the start of a request until it fails or the following countdown completes; while
     * true, isCodeRequestable returns false.
     */
    private boolean sending;


    @Override
    public String getVerifyCode() {
        return (String)this.verifyCodeDelegate.getValue(this, propertyDelegates[1]);
    }

    /**
     * Unlike setPhoneNumber this accepts null, and isSubmittable treats null like an empty code
     * through TextUtils.isEmpty; every call makes the view show the code-sent state.
     */
    @Override
    public void setVerifyCode(String verifyCode) {
        ReadWriteProperty delegate = this.verifyCodeDelegate;
        KProperty property = propertyDelegates[1];
        delegate.setValue(this, property, verifyCode);
    }

    @Override
    public String getPhoneNumber() {
        return (String)this.phoneNumberDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // Throws on null, which keeps the length reads in requestCode and the checks from failing.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "<set-?>");
        ReadWriteProperty delegate = this.phoneNumberDelegate;
        KProperty property = propertyDelegates[0];
        delegate.setValue(this, property, phoneNumber);
    }



    @Override
    public void requestCode() {
        // Counts characters, not digits: a 10-character number only shows the toast and sends
        // nothing.
        if(this.getPhoneNumber().length() != 11) {
            ToastView.MessageHelper.toastResource((ToastView)this.view, R.string.text_please_fill_11_length_phone_number, false, 2, (Object)null);
        } else {
            // Set before the call so isCodeRequestable turns false while the request is in flight.
            this.sending = true;
            this.view.showRequestPending();
            Observable phoneNumberStream = this.verifyPhoneService.giveMeCode(this.getPhoneNumber(), this.verifyType);
            // The network call runs on the io scheduler, its results arrive on the main thread so
            // the view can be updated, and the lifecycle binding is applied last.
            Observable ioStream = RxExtensionsKt.subscribeOnIo(phoneNumberStream);
            Observable mainThreadStream = RxExtensionsKt.observeOnMainThread(ioStream);
            Observable boundStream = RxExtensionsKt.bindLifecycle(mainThreadStream, this.lifecycleProvider);
            boundStream.subscribe((Action1)(new Action1<BaseResponse>() {
                @Override
                public final void call(BaseResponse response) {
                    // Success moves the view to its succeeded state and starts the countdown;
                    // sending stays true until that countdown ends.
                    VerifyPhonePresenter.this.getView().onRequestSucceeded();
                    VerifyPhonePresenter.startCountdown(VerifyPhonePresenter.this);
                }
            }), (Action1)(new Action1<Throwable>() {
                @Override
                public final void call(Throwable e) {
                    // Clearing sending lets the user request again; the toast text comes from
                    // turning the throwable into a message with the context.
                    VerifyPhonePresenter.setSending(VerifyPhonePresenter.this, false);
                    ToastView.MessageHelper.toastMessage((ToastView) VerifyPhonePresenter.this.getView(), (CharSequence) HttpResponseThrowableHelperKt.process(e, VerifyPhonePresenter.this.getContext()), false, 2, (Object) null);
                    VerifyPhonePresenter.this.getView().showRequestPending();
                }
            }));
        }
    }

    @Override
    public boolean isSubmittable() {
        boolean submittable;
        // Example: an 11-character number with code "1234" gives true, while the same number with
        // an empty or null code gives false; sending is not consulted.
        if(this.getPhoneNumber().length() == 11 && !TextUtils.isEmpty((CharSequence)this.getVerifyCode())) {
            submittable = true;
        } else {
            submittable = false;
        }

        return submittable;
    }

    @Override
    public boolean isCodeRequestable() {
        boolean requestable;
        // Example: an 11-character number gives true only when no request or countdown is running.
        if(!this.sending && this.getPhoneNumber().length() == 11) {
            requestable = true;
        } else {
            requestable = false;
        }

        return requestable;
    }

    public VerifyPhonePresenter(Context context, VerifyPhoneContract.View2 view, LifecycleProvider lifecycleProvider, VerifyPhoneService verifyPhoneService, String verifyType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
        Intrinsics.checkParameterIsNotNull(verifyPhoneService, "verifyPhoneService");
        Intrinsics.checkParameterIsNotNull(verifyType, "verifyType");
        this.context = context;
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.verifyPhoneService = verifyPhoneService;
        this.verifyType = verifyType;
        // Both properties start empty, so the length checks see 0 before any value is set.
        final String initialValue = "";
        Delegates phoneNumberDelegates = Delegates.INSTANCE;
        // afterChange runs after every set, so the view refreshes on each phone number edit.
        this.phoneNumberDelegate = (ReadWriteProperty)(new ObservableProperty<String>(initialValue) {
            @Override
            protected void afterChange(KProperty<?> property, String oldValue, String newValue) {
                Intrinsics.checkParameterIsNotNull(property, "property");
                VerifyPhonePresenter.this.getView().showRequestPending();
                VerifyPhonePresenter.this.getView().showCodeSent();
            }
        });
        final String verifyCodeInitialValue = "";
        Delegates verifyCodeDelegates = Delegates.INSTANCE;
        this.verifyCodeDelegate = (ReadWriteProperty)(new ObservableProperty<String>(verifyCodeInitialValue) {
            @Override
            protected void afterChange(KProperty<?> property, String oldValue, String newValue) {
                Intrinsics.checkParameterIsNotNull(property, "property");
                VerifyPhonePresenter.this.getView().showCodeSent();
            }
        });
    }

    /**
     * Lets the request's success callback start the countdown.
     */
    public static final void startCountdown(VerifyPhonePresenter presenter) {
        presenter.runCountdown();
    }

    /**
     * Lets the anonymous callbacks reset the sending flag.
     */
    public static final void setSending(VerifyPhonePresenter presenter, boolean sending) {
        presenter.sending = sending;
    }

    public final Context getContext() {
        return this.context;
    }

    public final VerifyPhoneContract.View2 getView() {
        return this.view;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    // Counts down 60 seconds; a new code can be requested once it completes.
    private final void runCountdown() {
        // Emits 0, 1, 2 and so on, one per second on the computation scheduler, starting one
        // second after subscription; take(60) stops after the 60th tick and then completes.
        Observable countDownStream = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.computation()).take(60);
        ToIntFunction asFunction = ToIntFunction.INSTANCE;
        Observable<Integer> countStream;
        if (asFunction != null) {
            // Turns each Long tick into an Integer for the view.
            FunctionWrapper wrapper = new FunctionWrapper(asFunction);
            countStream = countDownStream.map((Func1)wrapper);
        } else {
            countStream = countDownStream.map((Func1)null);
        }
        // Ticks are moved to the main thread to update the view and bound to the lifecycle; errors
        // are ignored, and completion ends the countdown.
        RxExtensionsKt.bindLifecycle(countStream.observeOn(AndroidSchedulers.mainThread()), this.lifecycleProvider).subscribe((Action1)(new Action1<Integer>() {
            @Override
            public final void call(Integer integer) {
                byte time = 60;
                // Shows the seconds left: tick 0 shows 59 and the last tick, 59, shows 0.
                VerifyPhonePresenter.this.getView().showCountdown(time - integer - 1);
            }
        }), (Action1)ErrorIgnorer.INSTANCE, (Action0)(new Action0() {
            @Override
            public final void call() {
                // Reached after all 60 ticks; clearing sending allows a new code request, and the
                // view is told the countdown has finished.
                VerifyPhonePresenter.setSending(VerifyPhonePresenter.this, false);
                VerifyPhonePresenter.this.getView().onCountdownFinished();
            }
        }));
    }
}
