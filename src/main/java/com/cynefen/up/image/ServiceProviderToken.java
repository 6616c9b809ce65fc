package com.cynefen.up.image;

import com.c.a.a.x;
import com.cynefen.up.data.source.MyService;

/**
 * Supplies the MyService type that accompanies the service factory in MyModule.
 */
public final class ServiceProviderToken extends x<MyService> {
    ServiceProviderToken() {
    }
}
