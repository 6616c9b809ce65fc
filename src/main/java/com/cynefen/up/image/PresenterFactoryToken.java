/*
 * Kodein type token giving ImagePresenterImpl as the presenter provider's created type.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterFactoryToken extends TypeReference<ImagePresenterImpl> {
    PresenterFactoryToken() {
    }
}
