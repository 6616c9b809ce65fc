/*
 * Edits one text or number value of a form field in a single CareerInfoLayout input. bindField
 * sets the hint, value and required star. It then applies either a numeric keyboard built from the
 * field's limits or a plain text keyboard with an optional length limit. A watcher added in the
 * constructor copies each edit into the value at the bound position. bindTitle shows the field
 * label, and hideTitle removes both the name and the star.
 */
package com.cynefen.up.form;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.ui.widget.CareerInfoLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.Sdk15ListenersKt;
import org.jetbrains.anko.__TextWatcher;

public final class TextFormHolder extends FormFieldViewHolder {

    /**
     * Metadata for the textCil delegate; getTextCil reads index 0.
     */
    static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TextFormHolder.class), "textCil", "getTextCil()Lcom/cynefen/up/ui/widget/CareerInfoLayout;"))
    };
    private final ReadOnlyProperty textCil = ButterKnifeKt.bindView(this, R.id.cil_text);

    public final CareerInfoLayout getTextCil() {
        return (CareerInfoLayout) textCil.getValue(this, properties[0]);
    }

    @Override
    public void bindField(Field field, int position) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        super.bindField(field, position);
        getTextCil().setHint(field.getHint());
        // Drop any length limit left from a previously bound field before the value is set.
        EditText boundEditText = getTextCil().getEditText();
        if (boundEditText != null) {
            boundEditText.setFilters(new InputFilter[0]);
        }
        getTextCil().setInputText(field.getValues().get(position).getValue());
        getTextCil().setHasStar(field.getRequired());
        // Only the type "number" gets a numeric keyboard. Every other type, including null, takes
        // the text branch, because areEqual handles null.
        if (Intrinsics.areEqual(field.getType(), "number")) {
            int inputType = InputType.TYPE_CLASS_NUMBER;
            // A negative limit, e.g. a minimum of -100, adds the sign flag; a null limit is
            // skipped by its own check.
            if (field.getNumberMin() != null && field.getNumberMin() < 0 || field.getNumberMax() != null && field.getNumberMax() < 0) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            }
            // A positive decimal count adds the decimal point flag on top of the chosen number
            // class.
            if (field.getNumberDecimal() > 0) {
                inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
            EditText editText = getTextCil().getEditText();
            if (editText != null) {
                editText.setInputType(inputType);
            }
        } else {
            Integer textMax = field.getTextMax();
            if (textMax != null) {
                // For example, a textMax of 20 installs a filter that stops input past 20
                // characters. With no textMax, the filters stay empty from the reset above.
                int maxLength = textMax;
                EditText editText = getTextCil().getEditText();
                if (editText != null) {
                    editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
            }
            // The text class is set whether or not a limit exists, replacing any numeric type left
            // from a previously bound field.
            EditText editText = getTextCil().getEditText();
            if (editText != null) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    @Override
    public void bindTitle() {
        // Uses the whole label, unlike the range holder, which uses separate start and end labels.
        getTextCil().setName(getField() != null ? getField().getLabel() : null);
    }

    @Override
    public void hideTitle() {
        // Clears the name and the star together, so the row shows neither a title nor a required
        // marker.
        getTextCil().setName((String) null);
        getTextCil().setHasStar(false);
    }

    public TextFormHolder(final View v, FormContract.FormPresenter presenter) {
        super(v, presenter);
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // Registered once per holder. Each edit reads the currently bound field and
        // getFieldPosition(), so a rebound holder writes into its new field. An edit with no bound
        // field throws a NullPointerException.
        EditText editText = getTextCil().getEditText();
        if (editText != null) {
            Sdk15ListenersKt.textChangedListener(editText, new Function1() {
                @Override
                public Object invoke(Object o) {
                    invoke((__TextWatcher) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(__TextWatcher watcher) {
                    Intrinsics.checkParameterIsNotNull(watcher, "$receiver");
                    watcher.afterTextChanged(new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            invoke((Editable) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Editable it) {
                            List<Field.Value> values;
                            Field field = getField();
                            if (field != null) {
                                values = field.getValues();
                            } else {
                                values = null;
                            }
                            if (values == null) {
                                Intrinsics.throwNpe();
                            }
                            // Writes the whole current text to the value at the bound position,
                            // e.g. typing "abc" stores "abc".
                            values.get(getFieldPosition()).setValue(String.valueOf(it));
                        }
                    });
                }
            });
        }
    }
}
