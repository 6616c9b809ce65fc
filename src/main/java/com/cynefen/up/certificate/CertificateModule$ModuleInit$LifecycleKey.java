/*
 * Type token naming LifecycleProvider, used as the key of CertificateModule's lifecycle instance
 * binding.
 */
package com.cynefen.up.certificate;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.lifecycle.LifecycleProvider;

public final class CertificateModule$ModuleInit$LifecycleKey extends TypeReference<LifecycleProvider> {
    CertificateModule$ModuleInit$LifecycleKey() {}
}
