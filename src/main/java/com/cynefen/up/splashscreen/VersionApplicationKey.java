/*
 * Type token resolving the Application used as context for reading the channel.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.Application;

public final class VersionApplicationKey extends TypeReference<Application> {
    VersionApplicationKey() {}
}
