/*
 * Type token the presenter provider uses to resolve AccountService, which comes from the imported
 * AccountModule bindings.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.AccountService;

public final class CertificateModule$ModuleInit$PresenterProvider$AccountServiceKey extends TypeReference<AccountService> {
    CertificateModule$ModuleInit$PresenterProvider$AccountServiceKey() {}
}
