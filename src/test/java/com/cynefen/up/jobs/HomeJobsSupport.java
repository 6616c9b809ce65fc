package com.cynefen.up.jobs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.Application;
import com.cynefen.up.account.AccountModule;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandinServer;

/** Test support for the home and jobs screens: a seed with more jobs, log-in, views by text, dialogs. */
public final class HomeJobsSupport {
    private HomeJobsSupport() {
    }

    /** Starts the stand-in server on the default seed changed by edit, and points the app at it. */
    public static StandinServer start(Consumer<JSONObject> edit) throws Exception {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(StandinServer.DEFAULT_SEED)), StandardCharsets.UTF_8));
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        StandinServer server = StandinServer.start(0, file);
        System.setProperty("up.server", server.url());
        return server;
    }

    /** Adds count jobs (copies of j1 under ids x0, x1, ...) in category cat-android, newest first after j8. */
    public static void addJobs(JSONObject seed, int count) {
        JSONArray jobs = seed.getJSONArray("jobs");
        JSONObject template = jobs.getJSONObject(0);
        for (int i = 0; i < count; i++) {
            JSONObject job = (JSONObject) template.clone();
            job.put("id", "x" + i);
            job.put("name", "Extra job " + i);
            job.put("created_at", 1700000000000L - i * 1000L);
            jobs.add(job);
        }
    }

    public static JSONObject demo(JSONObject seed) {
        return seed.getJSONArray("accounts").getJSONObject(0);
    }

    /** Logs in as demo through the app's AccountService (stores uid and token). */
    public static void login() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        com.c.a.a.j kodein = com.github.salomonbrys.kodein.Kodein.Companion.invoke(false, b -> {
            b.a(AccountModule.create(app), false);
            return kotlin.Unit.INSTANCE;
        });
        AccountService service = kodein.a(new com.c.a.a.x<AccountService>() {}, null);
        service.login("demo", "secret123").toBlocking().first();
    }

    public static JobService jobService() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        return new JobService(new JobApiImpl(app), new CompanyApiImpl(app));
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

    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText()));
    }

    /** Presses the positive button of the latest (support) alert dialog and returns its message view's text. */
    public static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) dialog;
        TextView message = alert.findViewById(android.R.id.message);
        String text = message == null ? null : message.getText().toString();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return text;
    }
}
