/*
 * Type token naming CertificateListPresenter, used as the key under which the presenter provider
 * is bound.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

public final class CertificateModule$ModuleInit$CertificateListPresenterKey extends TypeReference<CertificateContract.CertificateListPresenter> {
    CertificateModule$ModuleInit$CertificateListPresenterKey() {}
}
