/*
 * Edits a numeric range, a start and an end value, in two CareerInfoLayout inputs. bindField fills
 * each input from the Field.Value at the holder's position and gives both inputs the same keyboard
 * type, derived from the field's number limits and decimal count. Text watchers added in the
 * constructor write every edit back into valueStart or valueEnd of that value, using getField and
 * getFieldPosition from the base class. Titles come from the field's start and end labels, and
 * hideTitle leaves them as they are.
 */
package com.cynefen.up.form;

import android.text.Editable;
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

public final class RangeFormHolder extends FormFieldViewHolder {

    /**
     * Metadata for the two view delegates; index 0 goes with textCil1 and index 1 with textCil2,
     * and each getter must use its matching index.
     */
    static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeFormHolder.class), "textCil1", "getTextCil1()Lcom/cynefen/up/ui/widget/CareerInfoLayout;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RangeFormHolder.class), "textCil2", "getTextCil2()Lcom/cynefen/up/ui/widget/CareerInfoLayout;"))
    };
    private final ReadOnlyProperty textCil1 = ButterKnifeKt.bindView(this, R.id.cil_text_1);
    private final ReadOnlyProperty textCil2 = ButterKnifeKt.bindView(this, R.id.cil_text_2);

    public final CareerInfoLayout getTextCil1() {
        return (CareerInfoLayout) textCil1.getValue(this, properties[0]);
    }

    public final CareerInfoLayout getTextCil2() {
        return (CareerInfoLayout) textCil2.getValue(this, properties[1]);
    }

    @Override
    public void bindField(final Field field, int position) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        // Runs first so the base class's bound field and position already refer to this field
        // before the inputs are filled.
        super.bindField(field, position);
        // Both inputs read the same Field.Value at position; a position outside the values list
        // throws IndexOutOfBoundsException.
        bindLayout(getTextCil1(), field, field.getValues().get(position).getValueStart(), field.hintStart());
        bindLayout(getTextCil2(), field, field.getValues().get(position).getValueEnd(), field.hintEnd());
    }

    /**
     * Applies hint, value, required star and keyboard type to one input, so start and end always
     * get identical number rules.
     */
    private void bindLayout(CareerInfoLayout layout, Field field, String value, String hint) {
        layout.setHint(hint);
        layout.setInputText(value);
        layout.setHasStar(field.getRequired());
        // The default is a plain digit keyboard. Because && binds tighter than ||, each null check
        // guards only its own comparison. For example, a minimum of -5 with a maximum of 10 gives
        // a signed keyboard, while a minimum of 0 with no maximum stays unsigned.
        int inputType = InputType.TYPE_CLASS_NUMBER;
        if (field.getNumberMin() != null && field.getNumberMin() < 0 || field.getNumberMax() != null && field.getNumberMax() < 0) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        // Any positive decimal count also allows a decimal point, combined with whatever sign
        // choice was made above.
        if (field.getNumberDecimal() > 0) {
            inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        // If the layout has no EditText, the computed type is simply not applied.
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setInputType(inputType);
        }
    }

    @Override
    public void bindTitle() {
        // Without a bound field, both names are set to null.
        getTextCil1().setName(getField() != null ? getField().labelStart() : null);
        getTextCil2().setName(getField() != null ? getField().labelEnd() : null);
    }

    /**
     * Leaves both input names as bindTitle set them.
     */
    @Override
    public void hideTitle() {

    }

    public RangeFormHolder(final View v, FormContract.FormPresenter presenter) {
        super(v, presenter);
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // The listeners are registered once per holder. They read getField() and getFieldPosition()
        // on every edit, so rebinding the holder to another field redirects the writes without
        // registering again.
        EditText editText = getTextCil1().getEditText();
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
                            // With no bound field, or a field whose values are null, the edit
                            // raises a NullPointerException through throwNpe instead of being
                            // dropped.
                            Field field = getField();
                            if (field != null) {
                                values = field.getValues();
                            } else {
                                values = null;
                            }
                            if (values == null) {
                                Intrinsics.throwNpe();
                            }
                            // Stores the whole current text as the start value, e.g. typing "12"
                            // stores "12"; the end value is not touched.
                            values.get(getFieldPosition()).setValueStart(String.valueOf(it));
                        }
                    });
                }
            });
        }
        // Same wiring as the first input, but these edits go to the end value.
        EditText editText1 = getTextCil2().getEditText();
        if (editText1 != null) {
            Sdk15ListenersKt.textChangedListener(editText1, new Function1() {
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
                            // Stores the end text of the value at the current position, leaving
                            // its start value unchanged.
                            values.get(getFieldPosition()).setValueEnd(String.valueOf(it));
                        }
                    });
                }
            });
        }
    }
}
