package com.cynefen.up.logout;

import com.c.a.a.x;

/**
 * Names LogoutActivity as the type of the lifecycle binding's instance.
 */
public final class ActivityTypeToken2 extends x<LogoutActivity>{
    ActivityTypeToken2() {}
}
