package android.databinding.generated.callback;

import android.view.View;

/**
 * What the data-binding compiler generates for an android:onClick expression: a click listener
 * that hands the click back to its binding with the callback id the binding gave it.
 */
public class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
