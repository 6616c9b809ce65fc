package com.cynefen.up.portal

// The event names under the Kotlin names the presenters use; PortalEvents holds them.
val loginSuccessfulAction: String get() = PortalEvents.getLoginSuccessfulAction()
val thirdpartyLoginSuccessful: String get() = PortalEvents.getThirdpartyLoginSuccessful()
val registSuccessful: String get() = PortalEvents.getRegistSuccessful()
