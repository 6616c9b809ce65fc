// Stand-in for kotlin.jvm.internal.PropertyReference1Impl under the short package c.d.b; it is a
// kotlin.jvm.internal.PropertyReference1Impl and also the short KProperty type (c.g.g_2) the callers cast it to.
package c.d.b;

import kotlin.reflect.KDeclarationContainer;

public class PropertyReference1Impl extends kotlin.jvm.internal.PropertyReference1Impl implements c.g.g_2 {
    public PropertyReference1Impl(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
