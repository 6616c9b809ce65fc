/*
 * Single-method contract for components that process an Android Intent handed to them.
 */
package com.cynefen.up.ui.base;

import android.content.Intent;

public interface IntentHandler {

    void handleIntent(Intent intent);

}
