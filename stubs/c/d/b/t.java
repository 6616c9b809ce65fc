// Stand-in for kotlin.jvm.internal.PropertyReference1Impl under its short library name c.d.b.t.
package c.d.b;

import kotlin.reflect.KDeclarationContainer;

public final class t extends PropertyReference1Impl {
    public t(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
