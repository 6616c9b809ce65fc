/*
 * Type token whose getType() gives CertificatePresenter as the provider's declared type.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

public final class CertificateModule$ModuleInit$PresenterKey extends TypeReference<CertificatePresenter> {
    CertificateModule$ModuleInit$PresenterKey() {}
}
