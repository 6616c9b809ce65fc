package com.cynefen.up.data.entity

// One no-argument constructor only: fastjson reads a Kotlin class with several constructors through
// kotlin-reflect, which the app does not ship.
class PushContent {
        var target: String? = null
        var type: String? = null
        var id: String? = null

    /**
     * Source retention only; the annotation is absent at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    public annotation class Type

    companion object {
        const val TYPE_INVITATION = "invitation"
    }
}
