/*
 * Type token the presenter provider uses to resolve the CertificateService bound in
 * CertificateModule from the same container.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.CertificateService;

public final class CertificateModule$ModuleInit$PresenterProvider$CertificateServiceKey extends TypeReference<CertificateService> {
    CertificateModule$ModuleInit$PresenterProvider$CertificateServiceKey() {}
}
