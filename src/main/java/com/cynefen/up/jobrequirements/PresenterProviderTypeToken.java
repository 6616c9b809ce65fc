package com.cynefen.up.jobrequirements;

import com.c.a.a.x;

/**
 * The factory result is the concrete JobRequirementsPresenterImpl, bound under the Presenter
 * interface.
 */
public final class PresenterProviderTypeToken extends x<JobRequirementsPresenterImpl> {
   PresenterProviderTypeToken() {
   }
}
