/*
 * Gives typed getters and setters for fourteen app settings holding string, boolean and int
 * values. Each setting has its own SharedPreference delegate, built once in the constructor from a
 * key, a default and the context. Each getter passes its delegate this object and the matching
 * KProperty from $$delegatedProperties, then casts or unboxes the result. Each setter boxes or
 * null-checks the new value and passes it on with the same pair.
 */
package com.cynefen.up.data.source.local;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppPreference {
    static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "uid", "getUid()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "token", "getToken()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "needPhone", "getNeedPhone()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "miRegId", "getMiRegId()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "boundMiPushToServer", "getBoundMiPushToServer()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "splashScreenJSON", "getSplashScreenJSON()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "appPatterns", "getAppPatterns()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "receiveNotification", "getReceiveNotification()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "useSoundTip", "getUseSoundTip()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "useVibrationTip", "getUseVibrationTip()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "ignoredUpdateVersion", "getIgnoredUpdateVersion()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "localCountryDataVersion", "getLocalCountryDataVersion()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "localProvinceDataVersion", "getLocalProvinceDataVersion()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreference.class), "localCityDataVersion", "getLocalCityDataVersion()I"))};
    /**
     * Returned by getContext and handed to every delegate in the constructor.
     */
    private final Context context;
    /**
     * One delegate per setting, all final and created once in the constructor, so each setting's
     * key and default stay fixed for the life of this object.
     */
    private final SharedPreference appPatterns$delegate;
    private final SharedPreference boundMiPushToServer$delegate;
    private final SharedPreference ignoredUpdateVersion$delegate;
    private final SharedPreference localCityDataVersion$delegate;
    private final SharedPreference localCountryDataVersion$delegate;
    private final SharedPreference localProvinceDataVersion$delegate;
    private final SharedPreference miRegId$delegate;
    private final SharedPreference needPhone$delegate;
    private final SharedPreference receiveNotification$delegate;
    private final SharedPreference splashScreenJSON$delegate;
    private final SharedPreference token$delegate;
    private final SharedPreference uid$delegate;
    private final SharedPreference useSoundTip$delegate;
    private final SharedPreference useVibrationTip$delegate;

    /**
     * Builds all fourteen delegates from the same context; a null context is rejected by the
     * Kotlin check before any delegate is made.
     */
    public AppPreference(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // The first argument is the key name the delegate gets, and it need not match the property
        // name: token uses "user_token" and the three data versions drop the local prefix. The
        // second argument sets the default, and its type is the type the getters below cast to.
        this.uid$delegate = SharedPreferenceDelegates.INSTANCE.preference("uid", "", this.context);
        this.token$delegate = SharedPreferenceDelegates.INSTANCE.preference("user_token", "", this.context);
        // Boolean flags default to false here and for boundMiPushToServer, but to true for the
        // three notification switches below.
        this.needPhone$delegate = SharedPreferenceDelegates.INSTANCE.preference("need_phone", Boolean.valueOf(false), this.context);
        this.miRegId$delegate = SharedPreferenceDelegates.INSTANCE.preference("mi_reg_id", "", this.context);
        this.boundMiPushToServer$delegate = SharedPreferenceDelegates.INSTANCE.preference("bound_mi_push_to_server", Boolean.valueOf(false), this.context);
        this.splashScreenJSON$delegate = SharedPreferenceDelegates.INSTANCE.preference("splash_screen_json", "", this.context);
        this.appPatterns$delegate = SharedPreferenceDelegates.INSTANCE.preference("app_patterns", "", this.context);
        this.receiveNotification$delegate = SharedPreferenceDelegates.INSTANCE.preference("receive_notification", Boolean.valueOf(true), this.context);
        this.useSoundTip$delegate = SharedPreferenceDelegates.INSTANCE.preference("use_sound_tip", Boolean.valueOf(true), this.context);
        this.useVibrationTip$delegate = SharedPreferenceDelegates.INSTANCE.preference("use_vibration_tip", Boolean.valueOf(true), this.context);
        // All four int settings default to 0.
        this.ignoredUpdateVersion$delegate = SharedPreferenceDelegates.INSTANCE.preference("ignored_update_version", Integer.valueOf(0), this.context);
        this.localCountryDataVersion$delegate = SharedPreferenceDelegates.INSTANCE.preference("country_data_version", Integer.valueOf(0), this.context);
        this.localProvinceDataVersion$delegate = SharedPreferenceDelegates.INSTANCE.preference("province_data_version", Integer.valueOf(0), this.context);
        this.localCityDataVersion$delegate = SharedPreferenceDelegates.INSTANCE.preference("city_data_version", Integer.valueOf(0), this.context);
    }

    /**
     * Index 6 is the appPatterns entry; the String cast relies on the delegate returning the type
     * of its "" default.
     */
    public final String getAppPatterns() {
        return (String) this.appPatterns$delegate.getValue(this, $$delegatedProperties[6]);
    }

    public final boolean getBoundMiPushToServer() {
        return ((Boolean) this.boundMiPushToServer$delegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Casts to Number and then calls intValue, which unwraps the boxed Integer default; index 10
     * is the ignoredUpdateVersion entry.
     */
    public final int getIgnoredUpdateVersion() {
        return ((Number) this.ignoredUpdateVersion$delegate.getValue(this, $$delegatedProperties[10])).intValue();
    }

    /**
     * Index 13 is the last array entry; the country and province getters use 11 and 12.
     */
    public final int getLocalCityDataVersion() {
        return ((Number) this.localCityDataVersion$delegate.getValue(this, $$delegatedProperties[13])).intValue();
    }

    public final int getLocalCountryDataVersion() {
        return ((Number) this.localCountryDataVersion$delegate.getValue(this, $$delegatedProperties[11])).intValue();
    }

    public final int getLocalProvinceDataVersion() {
        return ((Number) this.localProvinceDataVersion$delegate.getValue(this, $$delegatedProperties[12])).intValue();
    }

    public final String getMiRegId() {
        return (String) this.miRegId$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final boolean getNeedPhone() {
        return ((Boolean) this.needPhone$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final boolean getReceiveNotification() {
        return ((Boolean) this.receiveNotification$delegate.getValue(this, $$delegatedProperties[7])).booleanValue();
    }

    public final String getSplashScreenJSON() {
        return (String) this.splashScreenJSON$delegate.getValue(this, $$delegatedProperties[5]);
    }

    /**
     * Reads through the delegate built with key "user_token", using index 1.
     */
    public final String getToken() {
        return (String) this.token$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Index 0, key "uid", with the empty string as default.
     */
    public final String getUid() {
        return (String) this.uid$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final boolean getUseSoundTip() {
        return ((Boolean) this.useSoundTip$delegate.getValue(this, $$delegatedProperties[8])).booleanValue();
    }

    public final boolean getUseVibrationTip() {
        return ((Boolean) this.useVibrationTip$delegate.getValue(this, $$delegatedProperties[9])).booleanValue();
    }

    /**
     * String setters reject null through the Kotlin check, which throws before setValue runs, so
     * no null reaches a string delegate from these setters.
     */
    public final void setAppPatterns(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.appPatterns$delegate.setValue(this, $$delegatedProperties[6], str);
    }

    /**
     * Boolean and int setters box the primitive so the delegate receives the same wrapper type as
     * its default; they need no null check.
     */
    public final void setBoundMiPushToServer(boolean z) {
        this.boundMiPushToServer$delegate.setValue(this, $$delegatedProperties[4], Boolean.valueOf(z));
    }

    public final void setIgnoredUpdateVersion(int i) {
        this.ignoredUpdateVersion$delegate.setValue(this, $$delegatedProperties[10], Integer.valueOf(i));
    }

    public final void setLocalCityDataVersion(int i) {
        this.localCityDataVersion$delegate.setValue(this, $$delegatedProperties[13], Integer.valueOf(i));
    }

    public final void setLocalCountryDataVersion(int i) {
        this.localCountryDataVersion$delegate.setValue(this, $$delegatedProperties[11], Integer.valueOf(i));
    }

    public final void setLocalProvinceDataVersion(int i) {
        this.localProvinceDataVersion$delegate.setValue(this, $$delegatedProperties[12], Integer.valueOf(i));
    }

    public final void setMiRegId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.miRegId$delegate.setValue(this, $$delegatedProperties[3], str);
    }

    public final void setNeedPhone(boolean z) {
        this.needPhone$delegate.setValue(this, $$delegatedProperties[2], Boolean.valueOf(z));
    }

    public final void setReceiveNotification(boolean z) {
        this.receiveNotification$delegate.setValue(this, $$delegatedProperties[7], Boolean.valueOf(z));
    }

    public final void setSplashScreenJSON(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.splashScreenJSON$delegate.setValue(this, $$delegatedProperties[5], str);
    }

    /**
     * Index 1 must stay paired with token$delegate, because another index would give the delegate
     * a different property reference.
     */
    public final void setToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.token$delegate.setValue(this, $$delegatedProperties[1], str);
    }

    public final void setUid(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.uid$delegate.setValue(this, $$delegatedProperties[0], str);
    }

    public final void setUseSoundTip(boolean z) {
        this.useSoundTip$delegate.setValue(this, $$delegatedProperties[8], Boolean.valueOf(z));
    }

    /**
     * Index 9 is useVibrationTip; this setter and getUseVibrationTip share the delegate whose
     * default is true.
     */
    public final void setUseVibrationTip(boolean z) {
        this.useVibrationTip$delegate.setValue(this, $$delegatedProperties[9], Boolean.valueOf(z));
    }
}
