/*
 * Lets Kotlin code call the Java helpers of RxExtensionsKt as extension functions. The JVM class
 * name keeps this file apart from RxExtensionsKt.
 */
@file:JvmName("RxKotlinExtensions")

package com.cynefen.up.rx

import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.data.response.BaseResponse
import rx.Observable

// Kotlin extension forms of the helpers in RxExtensionsKt.

fun <T> Observable<T>.subscribeOnIo(): Observable<T> = RxExtensionsKt.subscribeOnIo(this)

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = RxExtensionsKt.observeOnMainThread(this)

fun <T> Observable<T>.bindLifecycle(provider: LifecycleProvider): Observable<T> = RxExtensionsKt.bindLifecycle(this, provider)

/**
 * The JVM name keeps this plain function apart from the extension above, which compiles to the
 * same Java signature.
 */
@JvmName("bindLifecycleOf")
fun <T> bindLifecycle(observable: Observable<T>, provider: LifecycleProvider): Observable<T> = RxExtensionsKt.bindLifecycle(observable, provider)

fun <T : BaseResponse> Observable<T>.validateResponse(): Observable<T> = RxExtensionsKt.validateResponse(this)
