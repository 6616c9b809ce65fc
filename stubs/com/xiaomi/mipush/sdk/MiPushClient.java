// Stand-in for the MiPush SDK's MiPushClient (com.xiaomi.mipush.sdk), a service that is not served: registering
// hands the app's push receiver a "register" command result carrying a registration id made here (kept for
// the install, as the service keeps one per device), delivered as the service does, by a broadcast. No network.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences preferences = context.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
        String regId = preferences.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("reg_id", regId).apply();
        }
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand("register");
        message.setResultCode(0L);
        message.setCommandArguments(Collections.singletonList(regId));
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, message));
    }
}
