// Stand-in for the MiPush SDK's PushMessageReceiver (com.xiaomi.mipush.sdk), a service that is not
// served: a BroadcastReceiver whose callbacks the SDK calls with the messages it delivers. No push
// service runs here, so broadcasts are ignored and messages reach the callbacks only when a caller
// (a test) calls them.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
