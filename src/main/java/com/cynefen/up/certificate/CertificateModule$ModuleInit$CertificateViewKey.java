package com.cynefen.up.certificate;

import com.c.a.a.x;

/**
 * Key for the certificate view binding; only this package constructs it.
 */
public final class CertificateModule$ModuleInit$CertificateViewKey extends x<CertificateContract.CertificateView> {
    CertificateModule$ModuleInit$CertificateViewKey() {}
}
