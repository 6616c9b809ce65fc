package com.cynefen.up;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** Test support for the account screens: the next activity a screen starts. */
public final class AccountScreens {
    private AccountScreens() {
    }

    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        StandIn.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The six-digit code of the last SMS the stand-in sent to the phone. */
    public static String code(standin.server.StandinServer server, String phone) throws InterruptedException {
        StandIn.await(() -> server.lastSms(phone) != null);
        return server.lastSms(phone).replaceAll(".* is (\\d{6}).*", "$1");
    }
}
