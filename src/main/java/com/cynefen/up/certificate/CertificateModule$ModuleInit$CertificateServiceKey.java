/*
 * Type token naming CertificateService, used as the key of CertificateModule's service provider
 * binding.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.CertificateService;

public final class CertificateModule$ModuleInit$CertificateServiceKey extends TypeReference<CertificateService> {
    CertificateModule$ModuleInit$CertificateServiceKey() {}
}
