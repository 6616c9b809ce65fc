/*
 * Type token for resolving the Application passed to the splash presenter.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.Application;

public final class ApplicationKey extends TypeReference<Application> {
    ApplicationKey() {}
}
