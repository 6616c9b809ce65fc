/*
 * Shows a list of DisplayForm items in a RecyclerView, all as one kind of card. Every position
 * reports the same view type, so onCreateViewHolder always inflates the form card layout and wraps
 * it in a FormViewHolder, and onBindViewHolder passes the form at that position to the holder's
 * bind. The holder writes the form name into one text view and flattens all field labels and
 * contents into one multi-line string in the other. The view type value is kept in a static field
 * and read through Companion.
 */
package com.cynefen.up.invitation;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.DisplayField;
import com.cynefen.up.data.entity.form.DisplayForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class FormCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final FormCardAdapter.Companion Companion;
    /**
     * Holds the same list passed to the constructor, and getForms returns that same list, so
     * getItemCount reflects its size at each call.
     */
    private final List<DisplayForm> forms;
    private static int CARD_VIEW_TYPE;

    @Override
    public int getItemCount() {
        return this.forms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: every item gets the same type, read through Companion, which is 666
        // once the static initializer has run.
        return FormCardAdapter.Companion.readCardViewTypeOf(FormCardAdapter.Companion);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true given getItemViewType, so every holder reaching here is a FormViewHolder and
        // the cast holds.
        if (this.getItemViewType(position) == FormCardAdapter.Companion.readCardViewTypeOf(FormCardAdapter.Companion)) {
            ((FormCardAdapter.FormViewHolder)holder).bind(this.forms.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        // Only the card type creates a holder; any other viewType returns null, and
        // getItemViewType never produces another type.
        if (viewType == FormCardAdapter.Companion.readCardViewTypeOf(FormCardAdapter.Companion)) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_card, parent, false);
            holder = (RecyclerView.ViewHolder) (new FormCardAdapter.FormViewHolder(itemView));
        } else {
            holder = null;
        }

        return holder;
    }

    public FormCardAdapter(List<DisplayForm> data) {
        super();
        this.forms = data;
    }

    public FormCardAdapter() {
        this((List) (new ArrayList()));
    }

    public final List<DisplayForm> getForms() {
        return forms;
    }

    static {
        CARD_VIEW_TYPE = 666;
        Companion = new FormCardAdapter.Companion((DefaultConstructorMarker) null);
        CARD_VIEW_TYPE = 666;
    }

    public static final int getCardViewType() {
        return CARD_VIEW_TYPE;
    }

    public static final class Companion {
        private int readCardViewType() {
            return FormCardAdapter.getCardViewType();
        }

        public static final int readCardViewTypeOf(FormCardAdapter.Companion Companion) {
            return Companion.readCardViewType();
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor, and the
         * static initializer calls it with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class FormViewHolder extends RecyclerView.ViewHolder {
        private final ReadOnlyProperty formNameTv$delegate;
        private final ReadOnlyProperty contentTv$delegate;
        private DisplayForm boundForm;

        public final TextView getFormNameTv() {
            return (TextView) this.formNameTv$delegate.getValue(this, bindingProperties[0]);
        }

        /**
         * Builds the content text field by field, with a newline between fields and each field
         * starting with its label plus a separator character. A field with more than one content
         * adds a newline after the label and puts each content on its own line, a single content
         * follows the label on the same line, and a field with no contents leaves just the label.
         * Example: L1 with [a] and L2 with [b, c] gives L1+separator+a, then L2+separator, then b,
         * then c, each on its own line.
         */
        public final void bind(DisplayForm form) {
            this.boundForm = form;
            this.getFormNameTv().setText((CharSequence) form.getName());
            StringBuilder sb = new StringBuilder();
            int index = 0;

            for(Iterator fieldIterator = form.getFields().iterator(); fieldIterator.hasNext(); ++index) {
                Object element = fieldIterator.next();
                int i = index;
                DisplayField field = (DisplayField)element;
                // Skipping the newline for the first field keeps the text from starting with a
                // blank line.
                if (i > 0) {
                    sb.append("\n");
                }

                sb.append(field.getLabel() + "\uff1a");
                int subIndex;
                Iterator contentIterator;
                Object contentElement;
                String content;
                if (field.getContents().size() > 1) {
                    sb.append("\n");
                    subIndex = 0;
                    contentIterator = ((Iterable)field.getContents()).iterator();

                    while(contentIterator.hasNext()) {
                        contentElement = contentIterator.next();
                        int j = subIndex++;
                        content = (String)contentElement;
                        if (j > 0) {
                            sb.append("\n");
                        }

                        sb.append(content);
                    }
                } else if (field.getContents().size() == 1) {
                    sb.append((String) field.getContents().get(0));
                }
            }

            this.getContentTv().setText((CharSequence)sb);
        }

        public final TextView getContentTv() {
            return (TextView) this.contentTv$delegate.getValue(this, bindingProperties[1]);
        }

        static {
            // Order matters: index 0 describes formNameTv and index 1 contentTv, matching the
            // indexes the two getters read.
            bindingProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FormCardAdapter.FormViewHolder.class), "formNameTv", "getFormNameTv()Landroid/widget/TextView;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FormCardAdapter.FormViewHolder.class), "contentTv", "getContentTv()Landroid/widget/TextView;"))};
        }

        private static final KProperty[] bindingProperties;

        public FormViewHolder(View v) {
            super(v);
            this.formNameTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_form_name);
            this.contentTv$delegate = ButterKnifeKt.bindView(this, R.id.tv_content);
        }
    }
}
