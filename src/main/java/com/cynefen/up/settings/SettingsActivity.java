/*
 * Hosts the settings screen. On first creation it lays out the page and adds the account and
 * about-us fragments into their containers. It reports a statistics page name, read lazily from
 * resources.
 */
package com.cynefen.up.settings;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.cynefen.up.R;
import com.cynefen.up.ui.base.BaseActivity;

public final class SettingsActivity extends BaseActivity {

    /**
     * Holds the lazy initializer for the statistics page name; the string is resolved on first
     * read and then kept.
     */
    private final Lazy statPageName$delegate;

    public SettingsActivity() {
        final class StatPageNameInitializer extends Lambda implements Function0 {
            StatPageNameInitializer() {
                super(0);
            }

            public final String create() {
                return SettingsActivity.this.getString(R.string.stat_page_settings);
            }

            @Override
            public Object invoke() {
                return create();
            }
        }
        // Deferred because getString needs the activity's resources, which are not available while
        // the constructor runs.
        statPageName$delegate = LazyKt.lazy(new StatPageNameInitializer());
    }

    @Override
    public String getStatPageName() {
        Lazy delegate = this.statPageName$delegate;
        KProperty property = propertyRefs[0];

        return (String) delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.settings_act);
        this.setTitleRes(R.string.title_activity_new_settings);
        // On recreation the fragment manager restores the earlier fragments, so adding them again
        // would put duplicates into the containers.
        if (savedInstanceState == null) {
            this.getFragmentManager().beginTransaction().add(R.id.fl_settings_account, new AccountSettingsFragment()).commit();
            this.getFragmentManager().beginTransaction().add(R.id.fl_settings_about_us, new AboutUsSettingsFragment()).commit();
        }
    }

    /**
     * Property reference metadata describing statPageName and its getter, read by index in
     * getStatPageName.
     */
    static final KProperty[] propertyRefs = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "statPageName", "getStatPageName()Ljava/lang/String;"))};
}
