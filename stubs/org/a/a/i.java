// Stand-in for Anko's TextView "enabled" property setter under its short name org.a.a.i
// (Anko is not served): a = set enabled.
package org.a.a;

import android.widget.TextView;

public final class i {
    private i() {
    }

    public static void a(TextView view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
