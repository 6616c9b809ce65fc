/*
 * Adapts a one-argument function to Android's preference click listener. The function's Boolean
 * result is unboxed, so a null return throws.
 */
package com.cynefen.up.util2;

import android.preference.Preference;

import kotlin.jvm.functions.Function1;

final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
   private final Function1 listener;

   @Override
   public final boolean onPreferenceClick(Preference it) {
      return ((Boolean)this.listener.invoke(it)).booleanValue();
   }

    PreferenceClickListener(Function1 listener) {
      this.listener = listener;
   }
}
