package com.cynefen.up.logout;

import com.c.a.a.x;

/**
 * Names LogoutActivity as the type of the view binding's instance.
 */
public final class ActivityTypeToken extends x<LogoutActivity>{
    ActivityTypeToken() {}
}
