package com.cynefen.up.image;

import com.c.a.a.x;
import com.cynefen.up.data.source.MyService;

/**
 * Carries MyService for the service lookup in MyModule's presenter factory.
 */
public final class ServiceToken extends x<MyService> {
    ServiceToken() {
    }
}
