// Stand-in for the MiPush SDK's PushMessageReceiver (com.xiaomi.mipush.sdk), a service that is not
// served: a BroadcastReceiver that hands what the push service broadcasts to its callbacks. A command
// result (MiPushClient.registerPush) goes to onReceiveRegisterResult ("register") or onCommandResult; a
// message goes to onNotificationMessageArrived, onNotificationMessageClicked or
// onReceivePassThroughMessage by its type ("arrived", "clicked", anything else).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_MESSAGE_TYPE = "message_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND);
        if (command != null) {
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            } else {
                onCommandResult(context, command);
            }
        }
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
            if ("arrived".equals(type)) {
                onNotificationMessageArrived(context, message);
            } else if ("clicked".equals(type)) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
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
