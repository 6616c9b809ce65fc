// Stand-in for Anko's __TextWatcher under its short name org.a.a.l (Anko is not served): the
// receiver of d_2.a(EditText, ...) (textChangedListener); a = afterTextChanged.
package org.a.a;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class l implements TextWatcher {
    private Function1<? super Editable, Unit> afterTextChanged;

    public final void a(Function1<? super Editable, Unit> listener) {
        this.afterTextChanged = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (afterTextChanged != null) {
            afterTextChanged.invoke(s);
        }
    }
}
