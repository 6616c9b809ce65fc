/*
 * Kodein type token the presenter provider uses to look up MyService.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.MyService;

public final class ServiceToken extends TypeReference<MyService> {
    ServiceToken() {
    }
}
