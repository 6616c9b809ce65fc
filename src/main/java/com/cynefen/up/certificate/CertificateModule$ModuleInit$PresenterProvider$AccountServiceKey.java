package com.cynefen.up.certificate;

import com.c.a.a.x;

import com.cynefen.up.data.source.AccountService;

/**
 * Used only inside the presenter factory to read AccountService.
 */
public final class CertificateModule$ModuleInit$PresenterProvider$AccountServiceKey extends x<AccountService> {
    CertificateModule$ModuleInit$PresenterProvider$AccountServiceKey() {}
}
