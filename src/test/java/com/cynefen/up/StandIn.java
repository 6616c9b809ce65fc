package com.cynefen.up;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.github.salomonbrys.kodein.Kodein;
import com.github.salomonbrys.kodein.TypeReference;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.server.StandinServer;

/** Test support: the stand-in server on loopback with the app pointed at it and logged in, waiting for async work, views by text, home page tabs. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts a freshly seeded stand-in server and points the app's server bases at it. */
    public static StandinServer start() throws Exception {
        return serve(StandinServer.start());
    }

    /** Starts the stand-in server on the default seed changed by edit, and points the app at it. */
    public static StandinServer start(Consumer<JSONObject> edit) throws Exception {
        JSONObject seed = JSON.parseObject(Files.readString(Paths.get(StandinServer.DEFAULT_SEED)));
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toJSONString());
        return serve(StandinServer.start(0, file));
    }

    private static StandinServer serve(StandinServer server) {
        System.setProperty("up.server", server.url());
        // Robolectric binds no service of its own accord: hand the file downloader its download
        // services, as the platform would when the app binds them.
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> c : List.of(FileDownloadService.SeparateProcessService.class, FileDownloadService.SharedMainProcessService.class)) {
            Service service = Robolectric.buildService(c).create().get();
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, c), service.onBind(new Intent(app, c)));
        }
        return server;
    }

    /** The first view under root that matches. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first visible TextView under root showing text. */
    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText()));
    }

    /** The tab of the given type on the home page. */
    public static <T extends Fragment> T tab(FragmentActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Pulls the layout down as a user would: the spinner shows and its refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        layout.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The app's AccountService, made by its own module. */
    public static AccountService accountService() {
        Application app = RuntimeEnvironment.getApplication();
        Kodein kodein = Kodein.Companion.invoke(false, b -> {
            Kodein.Builder.import$default(b, AccountModule.create((com.cynefen.up.Application) app), false, 0, null);
            return kotlin.Unit.INSTANCE;
        });
        return kodein.instance(new TypeReference<AccountService>() {}, null);
    }

    /** Logs in a seeded account (password secret123) as the portal does: stores uid and token. */
    public static AccountService login(String account) {
        AccountService service = accountService();
        service.login(account, "secret123").toBlocking().first();
        return service;
    }

    /** Runs the main looper until the condition holds (network calls run on Rx's io threads), 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
