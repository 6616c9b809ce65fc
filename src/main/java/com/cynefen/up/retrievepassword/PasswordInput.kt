package com.cynefen.up.retrievepassword

/** The new password the retrieve-password presenter holds (a Kotlin property, so Kotlin can override it). */
interface PasswordInput {
    var password: String
}
