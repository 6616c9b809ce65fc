package com.cynefen.up.form;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the forms area's tests: reach rows and dialogs. */
public final class FormsTestSupport {
    private FormsTestSupport() {
    }

    /** Lays the list out tall enough that every row has a view, and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the item with this text in the latest list dialog. */
    public static void pickInListDialog(String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(com.cynefen.up.R.id.lv_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** The first adapter position whose row type is viewType, at or after from. */
    public static int positionOf(RecyclerView list, int viewType, int from) {
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == viewType) return i;
        }
        throw new AssertionError("no row of type " + viewType);
    }

    /** The message of the latest alert dialog. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
