package com.cynefen.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** Test support for the pickers, avatar and gallery: list rows, tree nodes. */
public final class PickersTestSupport {
    private PickersTestSupport() {
    }

    /** The row at position, made and bound by the list's adapter as the RecyclerView would. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of the row's view with the given id. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the tree node showing text (its clickable view). */
    public static boolean clickNode(View root, String text) {
        View view = StandIn.text(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /** Types text into the picker's search box, focused as a user's typing focuses it. */
    public static void search(Activity activity, String text) {
        EditText box = activity.findViewById(R.id.searchTextView);
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
    }

    /** The picker has finished with RESULT_OK: its result intent. */
    public static Intent result(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }
}
