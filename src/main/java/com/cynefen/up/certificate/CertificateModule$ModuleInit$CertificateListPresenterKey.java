package com.cynefen.up.certificate;

import com.c.a.a.x;

/**
 * Key under which CertificateModule registers the presenter factory.
 */
public final class CertificateModule$ModuleInit$CertificateListPresenterKey extends x<CertificateContract.CertificateListPresenter> {
    CertificateModule$ModuleInit$CertificateListPresenterKey() {}
}
