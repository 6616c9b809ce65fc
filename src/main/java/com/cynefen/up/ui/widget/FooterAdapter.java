/*
 * Base adapter that appends one optional footer row, inflated from a progress layout, after the
 * subclass's content rows. Subclasses supply the content count, view types and holders; the
 * adapter adds one to the count while the footer is shown and reports the footer view type for the
 * last position. showFooter and hideFooter flip the flag first and then notify the RecyclerView at
 * the footer's index.
 */
package com.cynefen.up.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynefen.up.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Recycler View尾部支持
 */
public abstract class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FooterSupport {

    /**
     * Fixed negative view type for the footer; content view types must differ from it, or
     * onCreateViewHolder builds a footer holder for them.
     */
    private static int footerViewType = -2147483638;
    public static final FooterAdapterCompanion Companion = new FooterAdapterCompanion(null);
    private boolean footerShown;

    public static final class FooterAdapterCompanion {
        private final int currentFooterType() {
            return FooterAdapter.getFooterViewType();
        }

        public static final int getFooterType(FooterAdapterCompanion companion) {
            return companion.currentFooterType();
        }

        private FooterAdapterCompanion() {
        }

        public FooterAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    protected static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final int getFooterViewType() {
        return footerViewType;
    }

    public abstract int getContentCount();

    public abstract int getContentViewType(int position);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType);

    public void setFooterShown(boolean shown) {
        this.footerShown = shown;
    }

    public int getItemCount() {
        int i;
        if (hasFooter()) {
            i = 1;
        } else {
            i = 0;
        }
        return getContentCount() + i;
    }

    public int getItemViewType(int position) {
        // The footer takes the last position: with 5 content rows and the footer shown, position 5
        // gets the footer type and 0 to 4 go to getContentViewType.
        if (!hasFooter() || position != getItemCount() - 1) {
            return getContentViewType(position);
        }
        return FooterAdapterCompanion.getFooterType(Companion);
    }

    public boolean hasFooter() {
        return this.footerShown;
    }

    public void showFooter() {
        setFooterShown(true);
        // With the flag set the count includes the footer, so its index is getItemCount() - 1.
        notifyItemInserted(getItemCount() - 1);
    }

    public void hideFooter() {
        setFooterShown(false);
        // With the flag cleared the count equals the content count, which is the index the footer
        // had; 5 content rows means removal at 5.
        notifyItemRemoved(getItemCount());
    }

    /**
     * Binds nothing by default; subclasses bind content rows here, and the footer holder gets no
     * binding.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FooterAdapterCompanion.getFooterType(Companion)) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_progress, parent, false);
            return new FooterViewHolder(footerView);
        }
        return onCreateContentViewHolder(parent, viewType);
    }
}
