package com.cynefen.up.data.entity.job

/** Kotlin extension form of [CategoryKt.find]. */
fun Category.find(id: String): Category? = CategoryKt.find(this, id)
