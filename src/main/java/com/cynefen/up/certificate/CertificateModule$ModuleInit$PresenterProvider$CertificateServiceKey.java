package com.cynefen.up.certificate;

import com.c.a.a.x;

import com.cynefen.up.data.source.CertificateService;

/**
 * Used only inside the presenter factory to read CertificateService.
 */
public final class CertificateModule$ModuleInit$PresenterProvider$CertificateServiceKey extends x<CertificateService> {
    CertificateModule$ModuleInit$PresenterProvider$CertificateServiceKey() {}
}
