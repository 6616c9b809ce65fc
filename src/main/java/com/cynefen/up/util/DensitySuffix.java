/*
 * Picks an image-scale suffix from "1x" to "4x" for the device's screen density and caches it.
 * getSuffix asks chooseSuffix once, using the Application's display metrics, and returns the
 * stored value after that. A density change while the process runs is therefore not picked up.
 */
package com.cynefen.up.util;

import android.util.DisplayMetrics;

import com.cynefen.up.Application;

public final class DensitySuffix {
    public static DensitySuffix instance = null;
    private static String suffix1x = "1x";
    private static String suffix1_5x = "1.5x";
    private static String suffix2x = "2x";
    private static String suffix3x = "3x";
    private static String suffix4x = "4x";
    private static String selectedSuffix;

    private DensitySuffix() {
        instance = this;

        suffix1x = "1x";
        suffix1_5x = "1.5x";
        suffix2x = "2x";
        suffix3x = "3x";
        suffix4x = "4x";
    }

    // Maps the screen density to a scale suffix; unlisted densities use 1x.
    private final String chooseSuffix() {
        // Matching is on exact dpi values: 320 (XHIGH) gives 2x, 480 (XXHIGH) gives 3x, and a
        // value with no case, such as 420, falls to the default of 1x.
        int densityDpi = Application.Companion.getInstance().getResources().getDisplayMetrics().densityDpi;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return suffix1x;
            case DisplayMetrics.DENSITY_MEDIUM:
                return suffix1x;
            // TV (213 dpi) shares 1.5x with HIGH (240 dpi), and 400 dpi shares 3x with XXHIGH.
            case DisplayMetrics.DENSITY_TV:
                return suffix1_5x;
            case DisplayMetrics.DENSITY_HIGH:
                return suffix1_5x;
            case DisplayMetrics.DENSITY_XHIGH:
                return suffix2x;
            case DisplayMetrics.DENSITY_400:
                return suffix3x;
            case DisplayMetrics.DENSITY_XXHIGH:
                return suffix3x;
            case DisplayMetrics.DENSITY_XXXHIGH:
                return suffix4x;
            default:
                return suffix1x;
        }
    }

    public final String getSuffix() {
        // Computed on first use rather than in the constructor, so the Application is consulted
        // only when a suffix is requested; the check is not synchronized, so two first calls may
        // each compute the same value.
        if (selectedSuffix == null) {
            selectedSuffix = chooseSuffix();
        }
        return selectedSuffix;
    }

    static {
        new DensitySuffix();
    }
}
