/*
 * Kodein type token whose type the major view's instance binding reports.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;

public final class MajorViewLookup extends TypeReference<MajorContract.MajorView> {
    MajorViewLookup() {}
}
