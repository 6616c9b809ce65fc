/*
 * Pairs a lifecycle-driven presenter that handles profile requests and certificate clicks with a
 * view that shows the list, a profile by uid and one certificate's detail.
 */
package com.cynefen.up.certificate;

import com.cynefen.up.data.entity.Certificate;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

import java.util.List;

public interface CertificateContract {

    interface CertificateListPresenter extends PresenterLifecycle {

        void showUserProfile();

        void onCertificateClick(Certificate certificate);
    }

    interface CertificateView extends MessageView {
        void showCertificates(List<Certificate> certificates);

        void showUserProfile(String uid);

        void showCertificateDetail(Certificate certificate);
    }

}
