/*
 * Kodein type reference capturing LogoutActivity, the instance type given to the lifecycle
 * provider binding.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;

public final class ActivityTypeToken2 extends TypeReference<LogoutActivity>{
    ActivityTypeToken2() {}
}
