/*
 * Holds four fixed event action strings, exposed only through static getters.
 */
package com.cynefen.up.portal;

public final class PortalEvents {
    /**
     * The fields are private literals, so changing one changes what every caller of the matching
     * getter receives.
     */
    private static final String loginSuccessfulAction = "loginSuccessful";
    private static final String thirdpartyLoginSuccessful = "thirdparty_login_successful";
    private static final String registSuccessful = "regist_successful";
    private static final String loginElsewhere = "login_elsewhere";

    public static final String getLoginSuccessfulAction() {
        return loginSuccessfulAction;
    }

    public static final String getThirdpartyLoginSuccessful() {
        return thirdpartyLoginSuccessful;
    }

    public static final String getRegistSuccessful() {
        return registSuccessful;
    }

    public static final String getLoginElsewhere() {
        return loginElsewhere;
    }
}
