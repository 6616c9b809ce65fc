package com.cynefen.up.settings

import com.c.a.a.x

// Type token used to look up the account presenter in the injector.
class AccountPresenterKey internal constructor() : x<AboutUsContract.AboutUsPresenter>() {

}
