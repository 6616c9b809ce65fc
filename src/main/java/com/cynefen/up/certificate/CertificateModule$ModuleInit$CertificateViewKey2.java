/*
 * Type token whose getType() supplies CertificateView as that instance binding's declared type.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

public final class CertificateModule$ModuleInit$CertificateViewKey2 extends TypeReference<CertificateContract.CertificateView> {
    CertificateModule$ModuleInit$CertificateViewKey2() {}
}
