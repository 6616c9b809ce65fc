package com.cynefen.up.certificate;

import com.c.a.a.x;

import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key for the lifecycle binding in CertificateModule; package-private constructor.
 */
public final class CertificateModule$ModuleInit$LifecycleKey extends x<LifecycleProvider> {
    CertificateModule$ModuleInit$LifecycleKey() {}
}
