package com.cynefen.up;

/**
 * What the data-binding compiler generates beside the binding classes: the ids of the bindable
 * properties and layout variables. The ids are the ones the bindings in databinding/ use.
 */
public class BR {
    public static final int _all = 0;
    public static final int badgeText = 1;
    public static final int company = 2;
    public static final int confirmPassword = 3;
    public static final int content = 4;
    public static final int contact = 5;
    public static final int locationText = 6;
    public static final int timeText = 7;
    public static final int job = 8;
    public static final int account = 9;
    public static final int password = 10;
    public static final int reason = 11;
    public static final int newPassword = 12;
    public static final int oldPassword = 13;
    public static final int agreementText = 14;
    public static final int registPassword = 15;
    public static final int phone = 16;
    public static final int code = 17;
    public static final int presenter = 18;
}
