/*
 * Kodein type token used when the adapter factory fetches the bound major view.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;

public final class MajorViewArgument extends TypeReference<MajorContract.MajorView> {
    MajorViewArgument() {}
}
