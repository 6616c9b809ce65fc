package com.cynefen.up.settings

import com.github.salomonbrys.kodein.TypeReference

// Type token used to look up the about-us presenter in the injector.
class AboutUsPresenterKey internal constructor() : TypeReference<SettingsContract.SettingsPresenter>() {

}
