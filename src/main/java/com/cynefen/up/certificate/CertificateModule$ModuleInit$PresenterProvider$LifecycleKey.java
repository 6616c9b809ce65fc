/*
 * Type token the presenter provider uses to resolve the bound LifecycleProvider instance from the
 * same container.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.lifecycle.LifecycleProvider;

public final class CertificateModule$ModuleInit$PresenterProvider$LifecycleKey extends TypeReference<LifecycleProvider> {
    CertificateModule$ModuleInit$PresenterProvider$LifecycleKey() {}
}
