/*
 * Hosts the home screen. A bottom navigation bar of three badged tabs drives a pager. Each tab
 * switch, and each activity start or stop, posts a HomePageViewEvent on the default EventBus. The
 * activity's own onEvent turns that event into calls to a or b of com.j.b.b_2, passing the tab's
 * page-name string. The presenter is built from a Kodein module that takes this activity as view,
 * context and lifecycle provider, and it calls back into updateBadge and selectTab. A launch Uri
 * path such as /jobs picks a tab both at creation and in onNewIntent.
 */
package com.cynefen.up.homepage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnifeKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.github.salomonbrys.kodein.InjectedProperty;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.KodeinInjectedBase;
import com.github.salomonbrys.kodein.KodeinInjector;
import com.cynefen.up.Application;
import com.cynefen.up.ui.base.BaseActivity;
import com.cynefen.up.ui.widget.TabViewPager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.anko.internals.AnkoInternals;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HomePageActivity extends BaseActivity implements KodeinInjectedBase, HomePageContract.View2 {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    /**
     * Matches a Uri path with one segment of ASCII letters and digits and an optional trailing
     * slash; group 1 holds the segment.
     */
    private static final Pattern PATH_PATTERN;
    /**
     * Property descriptors handed to the delegates' getValue: index 0 is the pager, 1 the
     * navigation bar and 2 the presenter, and the three getters rely on that order.
     */
    static final KProperty[] delegatedProperties;
    private HomePagerAdapter pagerAdapter;
    private final String statPageName;
    private final KodeinInjector injector;
    private final ReadOnlyProperty viewPagerDelegate;
    private final ReadOnlyProperty bottomNavigationDelegate;
    private final TextBadgeItem[] badgeItems;
    private final InjectedProperty presenterDelegate;

    static {
        PATH_PATTERN = Pattern.compile("^/([a-z0-9A-Z]+)[/]?$");
        delegatedProperties = new KProperty[]{
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomePageActivity.class),
                        "viewPager", "getViewPager()Lcom/cynefen/up/ui/widget/TabViewPager;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomePageActivity.class),
                        "bottomNavigation", "getBottomNavigation()Lcom/ashokvarma/bottomnavigation/BottomNavigationBar;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomePageActivity.class),
                        "presenter", "getPresenter()Lcom/cynefen/up/homepage/HomePageContract$Presenter;"))};
    }

    public HomePageActivity() {
        statPageName = "";
        injector = new KodeinInjector();
        // bindView looks the view up when it is first read, so the pager and bar getters work only
        // after setContentView in onCreate.
        viewPagerDelegate = ButterKnifeKt.bindView(this, com.cynefen.up.R.id.viewpager);
        bottomNavigationDelegate = ButterKnifeKt.bindView(this, com.cynefen.up.R.id.bottom_nav);
        // The badgeItems index equals the tab position that updateBadge receives.
        TextBadgeItem[] items = new TextBadgeItem[4];
        for (int index = 0; index < 4; index++) {
            items[index] = new TextBadgeItem().setBorderWidth(0).setBackgroundColorResource(com.cynefen.up.R.color.redFF0000)
                    .setTextColorResource(com.cynefen.up.R.color.white).setHideOnSelect(false);
        }
        badgeItems = items;
        // Uses the injector assigned above, so that assignment must stay first; the presenter
        // becomes available only once initModules injects a Kodein container.
        presenterDelegate = getInjector().getTyped().instance(new PresenterToken(), null);
    }

    /**
     * Returns the single path segment of the intent's data Uri, so "/jobs/" gives "jobs". Missing
     * data, a missing path, or a path that does not match, such as "/jobs/1", gives an empty
     * string, which no case in onNewIntent matches.
     */
    private String parseTabName(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String path = data.getPath();
            if (path != null) {
                Matcher matcher = Companion.getPathPattern().matcher(path);
                if (matcher.matches() && matcher.groupCount() == 1) {
                    return matcher.group(1);
                }
            }
        }
        return "";
    }

    private TabViewPager getViewPager() {
        return (TabViewPager) viewPagerDelegate.getValue(this, delegatedProperties[0]);
    }

    private BottomNavigationBar getBottomNavigation() {
        return (BottomNavigationBar) bottomNavigationDelegate.getValue(this, delegatedProperties[1]);
    }

    private HomePageContract.Presenter getPresenter() {
        return (HomePageContract.Presenter) presenterDelegate.getValue(this, delegatedProperties[2]);
    }

    /**
     * Adds the three tab items in tab order with badges 0 to 2 and hides every badge until
     * updateBadge shows it. It then installs the listener that drives the pager and the view
     * events, and finally attaches the adapter, which the listener dereferences once a tab is
     * selected.
     */
    private void initBottomNavigation() {
        getBottomNavigation()
                .addItem(new BottomNavigationItem(com.cynefen.up.R.drawable.invitation_icon,
                        getString(com.cynefen.up.R.string.text_invitation)).setBadgeItem(badgeItems[0]))
                .addItem(new BottomNavigationItem(com.cynefen.up.R.drawable.job_icon,
                        getString(com.cynefen.up.R.string.text_job)).setBadgeItem(badgeItems[1]))
                .addItem(new BottomNavigationItem(com.cynefen.up.R.drawable.mypage_icon,
                        getString(com.cynefen.up.R.string.text_mypage)).setBadgeItem(badgeItems[2]))
                .initialise();
        for (TextBadgeItem badgeItem : badgeItems) {
            badgeItem.hide(false);
        }
        getBottomNavigation().setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            // The last tab that got a start event; null before the first selection and after that
            // tab's stop event.
            private Integer previousPosition;

            @Override
            public void onTabSelected(int position) {
                // Stops the old tab before starting the new one, so a switch from tab 0 to tab 1
                // posts stop 0, then start 1.
                Integer previous = previousPosition;
                if (previous != null) {
                    onTabUnselected(previous.intValue());
                }
                previousPosition = position;
                // Passing false switches the page without the smooth-scroll animation.
                getViewPager().setCurrentItem(position, false);
                EventBus.getDefault().post(pagerAdapter.newViewEvent(position, true));
            }

            @Override
            public void onTabUnselected(int position) {
                // Only the tab that last got a start event gets a stop event, and only once.
                Integer current = previousPosition;
                if (current != null && current.intValue() == position) {
                    previousPosition = null;
                    EventBus.getDefault().post(pagerAdapter.newViewEvent(position, false));
                }
            }

            // Reselecting the current tab posts no events.
            @Override
            public void onTabReselected(int position) {}
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new HomePagerAdapter(fragmentManager);
        getViewPager().setPagingEnable(false);
        // A limit of getCount() - 1, here 2, keeps all three tab fragments in place while another
        // tab is shown.
        getViewPager().setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        getViewPager().setAdapter(pagerAdapter);
    }

    /**
     * position indexes badgeItems, so it must be 0 to 3. A badge of 0 or less hides the badge and
     * 1 to 99 shows the number, so 7 shows "7". Above 99, for example 150, the text_apostrophe_2
     * string is shown instead of the number.
     */
    @Override
    public void updateBadge(int position, int badge) {
        if (badge > 0) {
            if (badge > 99) {
                badgeItems[position].setText(getString(com.cynefen.up.R.string.text_apostrophe_2));
            } else {
                badgeItems[position].setText(String.valueOf(badge));
            }
            badgeItems[position].show(false);
        } else {
            badgeItems[position].hide(false);
        }
    }

    /**
     * Called from the presenter's handleIntent; the selection goes through the bar, so its
     * listener switches the page.
     */
    @Override
    public void selectTab(int position) {
        getBottomNavigation().selectTab(position);
    }

    @Override
    public KodeinInjector getInjector() {
        return injector;
    }

    @Override
    public String getStatPageName() {
        return statPageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cynefen.up.R.layout.homepage_act);
        // Must run before the first getPresenter call, because the injection here fills the
        // presenter property.
        initModules();
        // Creates pagerAdapter, which the tab listener, onStart and onStop all dereference.
        initBottomNavigation();
        getPresenter().start();
        // The presenter selects a tab from an int extra, using tab 0 when the extra is absent; the
        // path check right after may override that choice.
        getPresenter().handleIntent(getIntent());
        // A /invitations, /jobs or /my path picks the start tab as it does for a running activity.
        onNewIntent(getIntent());
        // The tab view events below reach onEvent.
        EventBus.getDefault().register(this);
        // Registers this activity with the Application; onDestroy clears that registration.
        Application.Companion.get().setHomePageActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from EventBus, where it has stayed since start in onCreate.
        getPresenter().stop();
        EventBus.getDefault().unregister(this);
        Application.Companion.get().clearHomePageActivity();
    }

    /**
     * Runs on the main thread. Positions 0, 1 and 2 map to the invitations, jobs and my page-name
     * strings. A start event calls a with that string and a stop event calls b; any other position
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(HomePageViewEvent event) {
        switch (event.getPosition()) {
            case 0:
                if (event.isStart()) {
                    com.j.b.b_2.a(getString(com.cynefen.up.R.string.stat_page_invitations));
                } else {
                    com.j.b.b_2.b(getString(com.cynefen.up.R.string.stat_page_invitations));
                }
                break;
            case 1:
                if (event.isStart()) {
                    com.j.b.b_2.a(getString(com.cynefen.up.R.string.stat_page_jobs));
                } else {
                    com.j.b.b_2.b(getString(com.cynefen.up.R.string.stat_page_jobs));
                }
                break;
            case 2:
                if (event.isStart()) {
                    com.j.b.b_2.a(getString(com.cynefen.up.R.string.stat_page_my));
                } else {
                    com.j.b.b_2.b(getString(com.cynefen.up.R.string.stat_page_my));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the path segment to the adapter's tab index: invitations is 0, jobs 1 and my 2. Any
     * other or empty segment, and a null intent, keep the current tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            switch (parseTabName(intent)) {
                case "invitations":
                    getBottomNavigation().selectTab(0);
                    break;
                case "my":
                    getBottomNavigation().selectTab(2);
                    break;
                case "jobs":
                    getBottomNavigation().selectTab(1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop post start and stop for the selected tab, so its stats pause while the
        // activity is off screen, the same as on a tab switch.
        EventBus.getDefault().post(pagerAdapter.newViewEvent(getBottomNavigation().getCurrentSelectedPosition(), true));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts the stop event that pairs with the start event posted in onStart.
        EventBus.getDefault().post(pagerAdapter.newViewEvent(getBottomNavigation().getCurrentSelectedPosition(), false));
    }

    /**
     * Builds a Kodein container from HomePageModule and injects it into this activity's injector,
     * which resolves presenterDelegate.
     */
    @Override
    public void initModules() {
        final class InjectorConfigurer extends Lambda implements Function1 {
            InjectorConfigurer() {
                super(1);
            }

            public final void configure(Kodein.Builder builder) {
                Kodein.Builder.import$default(builder,
                        HomePageModuleKt.HomePageModule(HomePageActivity.this, HomePageActivity.this,
                                HomePageActivity.this), false, 2, null);
            }

            @Override
            public Object invoke(Object builder) {
                configure((Kodein.Builder) builder);
                return Unit.INSTANCE;
            }
        }
        getInjector().inject(Kodein.Companion.invoke$default(Kodein.Companion, false, new InjectorConfigurer(), 1, null));
    }

    /** createIntent(context, url) as the push receiver calls it. */
    public static Intent createIntent(Context context, String url) {
        return Companion.createIntent(context, url, false);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Default-argument bridge: bit 2 of mask replaces url with null and bit 4 forces
         * splashScreenClicked to false. So mask 6 gives createIntent(context, null, false), and
         * mask 0 passes both arguments through.
         */
        public static Intent createIntent$default(Companion companion, Context context, String url,
                                                  boolean splashScreenClicked, int mask, Object marker) {
            return companion.createIntent(context, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? false : splashScreenClicked);
        }

        /**
         * Stores the splash flag as a boolean extra. NEW_TASK together with CLEAR_TASK starts this
         * activity as the root of a fresh task and clears any activities already in that task. A
         * null url leaves the data unset, so no tab is picked from a path.
         */
        public final Intent createIntent(Context context, String url, boolean splashScreenClicked) {
            Intent intent = AnkoInternals.createIntent(context, HomePageActivity.class,
                    new Pair[]{TuplesKt.to("HomePageActivity.EXTRA_SPLASH_SCREEN_CLICKED", Boolean.valueOf(splashScreenClicked))});
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (url != null) {
                intent.setData(Uri.parse(url));
            }
            return intent;
        }

        /** The default-argument form under the name some callers use. */
        public static Intent createIntent(Companion companion, Context context, String url, boolean splashScreenClicked, int mask, Object marker) {
            return createIntent$default(companion, context, url, splashScreenClicked, mask, marker);
        }

        public final Pattern getPathPattern() {
            return PATH_PATTERN;
        }
    }
}
