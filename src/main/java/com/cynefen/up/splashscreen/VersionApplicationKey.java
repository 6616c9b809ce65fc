package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.Application;

/**
 * Key for the Application whose context is used to read the channel.
 */
public final class VersionApplicationKey extends x<Application> {
    VersionApplicationKey() {}
}
