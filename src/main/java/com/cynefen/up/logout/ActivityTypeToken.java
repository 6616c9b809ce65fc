/*
 * Kodein type reference capturing LogoutActivity, the instance type given to the view binding.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;

public final class ActivityTypeToken extends TypeReference<LogoutActivity>{
    ActivityTypeToken() {}
}
