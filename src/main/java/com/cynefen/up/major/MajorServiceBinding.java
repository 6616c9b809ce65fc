/*
 * Kodein type token that keys the MajorService provider binding in the major module.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.MajorService;

public final class MajorServiceBinding extends TypeReference<MajorService> {
    MajorServiceBinding() {}
}
