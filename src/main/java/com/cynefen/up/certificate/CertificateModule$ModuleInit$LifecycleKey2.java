package com.cynefen.up.certificate;

import com.c.a.a.x;

import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type source for the lifecycle binding; only this package constructs it.
 */
public final class CertificateModule$ModuleInit$LifecycleKey2 extends x<LifecycleProvider> {
    CertificateModule$ModuleInit$LifecycleKey2() {}
}
