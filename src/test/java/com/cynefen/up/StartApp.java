package com.cynefen.up;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandinServer;

/**
 * The start command (README): starts the seeded stand-in server, launches the app from its launcher
 * activity through the real Application under Robolectric, follows the screens it reaches, prints
 * what each one shows and writes a screenshot of each (target/start*.png). Not a test: surefire runs
 * it only when named, `mvn -B -q test -Dtest=StartApp`.
 * First launch logged out (splash -> portal), then with the seeded account demo logged in (splash -> home).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartApp {
    private static final int MAX_SCREENS = 3;
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        app = (Application) RuntimeEnvironment.getApplication();
        System.out.println("\n=== stand-in server at " + server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void a_loggedOut() throws Exception {
        System.out.println("=== launch, logged out");
        follow("start");
    }

    @Test
    public void b_loggedIn() throws Exception {
        StandIn.login("demo");
        System.out.println("=== launch, logged in as demo");
        follow("start-demo");
    }

    /** Launches the app as the launcher does, then each screen the last one starts. */
    private void follow(String name) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; screen <= MAX_SCREENS && intent != null && intent.getComponent() != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(screen == 1 ? 700 : 2000);
            show(activity, screen == 1 ? name : name + "-" + screen);
            intent = next(activity);
        }
    }

    /** The next screen the activity starts, within 10 s; null when it starts none. */
    private static Intent next(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs the main looper for millis, so that async work (network on Rx io threads, images) lands;
     * the looper clock moves on with it, for the delayed messages of other loopers (Picasso's).
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("--- screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) {
            System.out.println("    " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    (screenshot " + png.getPath() + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** The texts of the visible views, hints in brackets. */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                texts.add(textView.getText().toString());
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
