package com.cynefen.up.certificate;

import com.c.a.a.x;

import com.cynefen.up.data.source.CertificateService;

/**
 * Key for the CertificateService binding; only this package constructs it.
 */
public final class CertificateModule$ModuleInit$CertificateServiceKey extends x<CertificateService> {
    CertificateModule$ModuleInit$CertificateServiceKey() {}
}
