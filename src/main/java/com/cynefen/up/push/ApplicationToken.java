package com.cynefen.up.push;

import com.c.a.a.x;
import com.cynefen.up.Application;

public final class ApplicationToken extends x<Application> {
    ApplicationToken() {

    }
}
