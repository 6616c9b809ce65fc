package com.cynefen.up.settings

import com.c.a.a.x

// Type token used to look up the about-us presenter in the injector.
class AboutUsPresenterKey internal constructor() : x<SettingsContract.SettingsPresenter>() {

}
