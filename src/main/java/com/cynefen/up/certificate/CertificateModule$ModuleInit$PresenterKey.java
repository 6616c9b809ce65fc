package com.cynefen.up.certificate;

import com.c.a.a.x;

/**
 * Type source for the CertificatePresenter factory; package-private constructor.
 */
public final class CertificateModule$ModuleInit$PresenterKey extends x<CertificatePresenter> {
    CertificateModule$ModuleInit$PresenterKey() {}
}
