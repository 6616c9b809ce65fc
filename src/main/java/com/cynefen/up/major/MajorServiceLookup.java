/*
 * Kodein type token whose type the MajorService provider binding reports as produced.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.MajorService;

public final class MajorServiceLookup extends TypeReference<MajorService> {
    MajorServiceLookup() {}
}
