/*
 * Kodein type token used when the adapter factory fetches its MajorService instance.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.MajorService;

public final class MajorServiceArgument extends TypeReference<MajorService> {
    MajorServiceArgument() {}
}
