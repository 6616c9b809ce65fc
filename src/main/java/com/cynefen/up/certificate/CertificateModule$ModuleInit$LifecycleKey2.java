/*
 * Type token whose getType() supplies LifecycleProvider as that instance binding's declared type.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.lifecycle.LifecycleProvider;

public final class CertificateModule$ModuleInit$LifecycleKey2 extends TypeReference<LifecycleProvider> {
    CertificateModule$ModuleInit$LifecycleKey2() {}
}
