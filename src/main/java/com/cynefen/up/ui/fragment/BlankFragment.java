/*
 * LoadingFragment subclass that only inflates the blank_frag layout, passing false so the inflater
 * does not attach the view to the container itself.
 */
package com.cynefen.up.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynefen.up.R;

public final class BlankFragment extends LoadingFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.blank_frag, container, false);
    }
}
