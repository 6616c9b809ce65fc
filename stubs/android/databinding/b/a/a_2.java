// Stands in for the data-binding compiler's generated click callback under the short name some
// bindings use (android.databinding.b.a.a_2, listener a_3.a(int, View)); it is
// android.databinding.generated.callback.OnClickListener under another name.
package android.databinding.b.a;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class a_2 extends OnClickListener {
    public a_2(a_3 listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface a_3 extends OnClickListener.Listener {
        void a(int sourceId, View view);

        @Override
        default void _internalCallbackOnClick(int sourceId, View view) {
            a(sourceId, view);
        }
    }
}
