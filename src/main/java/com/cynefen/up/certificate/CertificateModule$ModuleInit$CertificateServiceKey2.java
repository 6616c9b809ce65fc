/*
 * Type token whose getType() supplies CertificateService as the declared type of the service
 * provider in CertificateModule.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.CertificateService;

public final class CertificateModule$ModuleInit$CertificateServiceKey2 extends TypeReference<CertificateService> {
    CertificateModule$ModuleInit$CertificateServiceKey2() {}
}
