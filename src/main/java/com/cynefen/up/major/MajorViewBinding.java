/*
 * Kodein type token that keys the instance binding of the supplied major view.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;

public final class MajorViewBinding extends TypeReference<MajorContract.MajorView> {
    MajorViewBinding() {}
}
