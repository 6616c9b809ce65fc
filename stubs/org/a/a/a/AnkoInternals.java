// Stand-in for Anko's AnkoInternals under the name org.a.a.a.AnkoInternals that one file uses
// (Anko is not served): createIntent, handing on to org.jetbrains.anko.internals.AnkoInternals.
package org.a.a.a;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static Intent createIntent(Context context, Class<?> clazz, Pair<String, ?>[] params) {
        return org.jetbrains.anko.internals.AnkoInternals.createIntent(context, clazz, params);
    }
}
