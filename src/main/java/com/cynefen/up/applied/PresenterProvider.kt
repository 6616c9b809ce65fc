/*
 * Holds the full generic presenter type for the Kodein instance lookup.
 */
package com.cynefen.up.applied

import com.github.salomonbrys.kodein.TypeReference

class PresenterProvider : TypeReference<AppliedContract.AppliedPresenter>()
