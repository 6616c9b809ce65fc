/*
 * Kodein key token under which MyModule binds the MyService provider.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.MyService;

public final class ServiceBindingToken extends TypeReference<MyService> {
    ServiceBindingToken() {
    }
}
