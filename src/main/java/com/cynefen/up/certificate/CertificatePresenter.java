/*
 * Presents the certificate list. On start it loads certificates from CertificateService off the
 * main thread, hands them to the view, and shows any failure as a toast. It also opens a profile
 * for the current account's uid, and opens detail only for certificates without children. All five
 * dependencies are set once in the constructor and are never replaced.
 */
package com.cynefen.up.certificate;

import android.content.Context;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.entity.Certificate;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.CertificateService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.rx.RxExtensionsKt;
import com.cynefen.up.message.ToastView;

import java.util.List;

import rx.functions.Action1;

public final class CertificatePresenter implements CertificateContract.CertificateListPresenter {

    private final Context context;
    private final CertificateContract.CertificateView view;
    private final CertificateService certificateService;
    private final AccountService accountService;
    private final LifecycleProvider lifeCycleProvider;

    public CertificatePresenter(Context context, CertificateContract.CertificateView view, CertificateService certificateService, AccountService accountService, LifecycleProvider lifeCycleProvider) {
        this.context = context;
        this.view = view;
        this.certificateService = certificateService;
        this.accountService = accountService;
        this.lifeCycleProvider = lifeCycleProvider;
    }

    /**
     * Sets the view's toast flag to true before the request and back to false in both callbacks,
     * so the flag is restored however the request ends. Work is subscribed on IO, observed on the
     * main thread, and bound to the lifecycle provider.
     */
    private void loadCertificates() {
        view.setToastLong(true);
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(certificateService.getCertificates())), lifeCycleProvider)
                .subscribe(
                        new Action1<List<Certificate>>() {
                            @Override
                            public void call(List<Certificate> certificates) {
                                view.setToastLong(false);
                                view.showCertificates(certificates);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The flag is reset before toasting. The throwable is then turned
                                // into a message with the context and shown on the view.
                                view.setToastLong(false);
                                // mask 2: the second toast argument keeps its default value
                                ToastView.MessageHelper.toastMessage(view, HttpResponseThrowableHelperKt.process(throwable, context), false, 2, null);
                            }
                        }
                );
    }

    @Override
    public void start() {
        // Each start call issues a new certificate request, and nothing cancels an earlier one
        // here except the lifecycle binding.
        loadCertificates();
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void showUserProfile() {
        // The uid is read from AccountService at the moment of the request, not cached in the
        // presenter.
        view.showUserProfile(accountService.getUid());
    }

    @Override
    public void onCertificateClick(Certificate certificate) {
        // Only leaf certificates open detail. A certificate with, for example, two children
        // produces no call to the view here.
        List<Certificate> subCertificates = certificate.getChildren();
        if (subCertificates.isEmpty()) {
            view.showCertificateDetail(certificate);
        }
    }
}
