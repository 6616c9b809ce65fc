package com.cynefen.up.certificate;

import com.c.a.a.x;

/**
 * Used only inside the presenter factory to read the view.
 */
public final class CertificateModule$ModuleInit$PresenterProvider$CertificateViewKey extends x<CertificateContract.CertificateView> {
    CertificateModule$ModuleInit$PresenterProvider$CertificateViewKey() {}
}
