package com.cynefen.up.jobrequirements;

import com.c.a.a.x;

/**
 * Carries View2; PresenterProvider passes it to look up the view.
 */
public final class ViewInjectTypeToken extends x<JobRequirementsContract.View2> {
   ViewInjectTypeToken() {
   }
}
