/*
 * Type token the presenter provider uses to look up the bound CertificateView instance from the
 * container.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

public final class CertificateModule$ModuleInit$PresenterProvider$CertificateViewKey extends TypeReference<CertificateContract.CertificateView> {
    CertificateModule$ModuleInit$PresenterProvider$CertificateViewKey() {}
}
