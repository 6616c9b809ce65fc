/*
 * Holds two regular-expression strings matching login and feedback page URLs on one fixed host.
 */
package com.cynefen.up.data.entity;

public final class DefaultPatterns {
    public static DefaultPatterns INSTANCE;
    private static String LOGIN;
    private static String FEEDBACK;

    static {
        // Running the constructor during class loading sets INSTANCE and both strings.
        new DefaultPatterns();
    }

    private DefaultPatterns() {
        INSTANCE = (DefaultPatterns) this;
        LOGIN = "^(http|https)://cv.app.example/(m/)?account/login[/]?(\\?.*)?$";
        FEEDBACK = "^(http|https)://cv.app.example/(m/)?help/feedback[/]?(\\?.*)?$";
    }

    public final String getFEEDBACK() {
        return FEEDBACK;
    }

    public final String getLOGIN() {
        return LOGIN;
    }
}
