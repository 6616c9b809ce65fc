/*
 * Type token naming CertificateView, used as the key of the view's instance binding in
 * CertificateModule.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

public final class CertificateModule$ModuleInit$CertificateViewKey extends TypeReference<CertificateContract.CertificateView> {
    CertificateModule$ModuleInit$CertificateViewKey() {}
}
