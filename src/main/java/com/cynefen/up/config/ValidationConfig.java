/*
 * Holds fixed validation values: an email pattern, a fixed text and a maximum length of 64, all
 * assigned once when the class loads.
 */
package com.cynefen.up.config;

import java.util.regex.Pattern;

/**
 * Validation configuration singleton.
 */
public final class ValidationConfig {

    /**
     * Single instance.
     */
    public static ValidationConfig INSTANCE = null;


    public final String getScrambledText() {
        return placeholderText;
    }

    public final int getMaxLength() {
        return maxLength;
    }

    private static Pattern emailPattern;
    private static String placeholderText;
    private static int maxLength;

    private ValidationConfig() {
        INSTANCE = this;
        emailPattern = Pattern.compile("^[^@\\s]+@(?:[-a-zA-Z0-9]+\\.)+[a-zA-Z]{2,}$");
        placeholderText = "```````";
        maxLength = 64;
    }

    static {
        // Runs the constructor once at class load, and that constructor assigns INSTANCE.
        new ValidationConfig();
    }
}
