package com.cynefen.up.applied

import com.c.a.a.x

/**
 * Names the presenter type that the activity asks its injector for.
 */
class PresenterProvider : x<AppliedContract.AppliedPresenter>()
