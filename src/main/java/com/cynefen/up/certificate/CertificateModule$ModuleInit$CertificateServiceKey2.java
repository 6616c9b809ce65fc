package com.cynefen.up.certificate;

import com.c.a.a.x;

import com.cynefen.up.data.source.CertificateService;

/**
 * Type source for the CertificateService factory; constructor is package-private.
 */
public final class CertificateModule$ModuleInit$CertificateServiceKey2 extends x<CertificateService> {
    CertificateModule$ModuleInit$CertificateServiceKey2() {}
}
