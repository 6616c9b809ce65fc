package com.cynefen.up.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical wheel the date and time dialogs lay out.
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
