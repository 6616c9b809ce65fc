// Stand-in for the data binding compiler's generated click callback (generated.callback.OnClickListener)
// under its short name android.databinding.b.a.a_2: a View.OnClickListener that hands the click to its
// listener with its callback id; a_3 stands for OnClickListener.Listener (a = _internalCallbackOnClick).
package android.databinding.b.a;

import android.view.View;

public final class a_2 implements View.OnClickListener {
    private final a_3 listener;
    private final int sourceId;

    public a_2(a_3 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.a(sourceId, view);
    }

    public interface a_3 {
        void a(int sourceId, View view);
    }
}
