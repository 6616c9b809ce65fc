package com.cynefen.up.settings

import com.github.salomonbrys.kodein.TypeReference

// Type token used to look up the account presenter in the injector.
class AccountPresenterKey internal constructor() : TypeReference<AboutUsContract.AboutUsPresenter>() {

}
