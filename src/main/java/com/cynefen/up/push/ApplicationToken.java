/*
 * Type token for Application, used when the push handler provider resolves the application.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.Application;

public final class ApplicationToken extends TypeReference<Application> {
    ApplicationToken() {

    }
}
