package com.cynefen.up.image;

import com.c.a.a.x;
import com.cynefen.up.data.source.MyService;

/**
 * Passed when MyModule binds the MyService factory.
 */
public final class ServiceBindingToken extends x<MyService> {
    ServiceBindingToken() {
    }
}
