/*
 * Kodein type token whose type the presenter provider declares as MajorAdapter.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;

public final class MajorAdapterBinding extends TypeReference<MajorAdapter> {
    MajorAdapterBinding() {}
}
