package com.cynefen.up.certificate;

import com.c.a.a.x;

/**
 * Type source for the certificate view binding; constructor is package-private.
 */
public final class CertificateModule$ModuleInit$CertificateViewKey2 extends x<CertificateContract.CertificateView> {
    CertificateModule$ModuleInit$CertificateViewKey2() {}
}
