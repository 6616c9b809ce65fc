package com.cynefen.up.certificate;

import com.c.a.a.x;

import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Used only inside the presenter factory to read the lifecycle provider.
 */
public final class CertificateModule$ModuleInit$PresenterProvider$LifecycleKey extends x<LifecycleProvider> {
    CertificateModule$ModuleInit$PresenterProvider$LifecycleKey() {}
}
