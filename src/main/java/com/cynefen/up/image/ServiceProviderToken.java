/*
 * Kodein type token giving MyService as the service provider's created type.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.MyService;

public final class ServiceProviderToken extends TypeReference<MyService> {
    ServiceProviderToken() {
    }
}
