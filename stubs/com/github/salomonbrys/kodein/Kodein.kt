// Stand-in for the Kodein 4 dependency-injection library under its real names, written from the
// app's callers. Each class here extends or points at the implementation under the short names in
// com.c.a.a (stubs/com/c/a/a/Kodein.kt); the Kotlin DSL (bind, provider, instance) is built on it.
package com.github.salomonbrys.kodein

import com.c.a.a.Container
import com.c.a.a.f_2
import com.c.a.a.g_2
import com.c.a.a.i
import com.c.a.a.j
import com.c.a.a.m
import com.c.a.a.o
import com.c.a.a.q
import com.c.a.a.x
import com.c.a.a.z

interface Kodein : j {
    companion object Companion {
        operator fun invoke(allowSilentOverride: Boolean = false, init: Builder.() -> Unit): Kodein =
                Container.build(Builder(allowSilentOverride), init)
    }

    class Builder(allowSilentOverride: Boolean) : j.b_2(allowSilentOverride) {
        fun import(module: j.g_2, allowOverride: Boolean = false) = a(module, allowOverride)
    }
}

/** The application's Kodein holder: the Application implements it for appKodein. */
interface KodeinAware {
    val kodein: j
}

abstract class TypeReference<T> : x<T>()

class InjectedProperty<T> internal constructor(injector: q, token: z<T>, tag: Any?) : i<T>(injector, token, tag)

open class KodeinInjector : q() {
    private val callbacks = ArrayList<(Kodein) -> Unit>()

    override fun a(): KodeinInjector = this

    override fun <T> a(token: z<T>, tag: Any?): InjectedProperty<T> = InjectedProperty(this, token, tag)

    override fun a(kodein: j) {
        super.a(kodein)
        callbacks.forEach { it(kodein as Kodein) }
    }

    fun inject(kodein: j) = a(kodein)

    /** Runs cb with the Kodein once injected (at once if already). */
    fun onInjected(cb: (Kodein) -> Unit) {
        val kodein = kodein
        if (kodein != null) cb(kodein as Kodein) else callbacks += cb
    }
}

interface KodeinInjected : o {
    override val injector: KodeinInjector

    fun inject(kodein: Kodein) {
        injector.inject(kodein)
    }

    fun onInjected(cb: (Kodein) -> Unit) {
        injector.onInjected(cb)
    }
}

/** `bind<T>(tag) with binding` */
class TypeBinder<T> @PublishedApi internal constructor(private val binder: j.b_2.a_2.b_3<T>) {
    infix fun with(binding: g_2<out T>) = binder.a(binding)
}

/** `bind(tag) from binding`: the key is the binding's own type. */
class DirectBinder @PublishedApi internal constructor(@PublishedApi internal val builder: j.b_2,
        @PublishedApi internal val tag: Any?, @PublishedApi internal val overrides: Boolean?) {
    inline infix fun <reified T> from(binding: g_2<T>) = builder.a().a(object : x<T>() {}, tag, overrides).a(binding)
}

inline fun <reified T> j.b_2.bind(tag: Any? = null, overrides: Boolean? = null): TypeBinder<T> =
        TypeBinder(a().a(object : x<T>() {}, tag, overrides))

@JvmName("bindDirect")
fun j.b_2.bind(tag: Any? = null, overrides: Boolean? = null): DirectBinder = DirectBinder(this, tag, overrides)

inline fun <reified T> j.b_2.provider(noinline creator: m.() -> T): f_2<T> = f_2(object : x<T>() {}.type, creator)

inline fun <reified T> m.instance(tag: Any? = null): T = c().a().a(object : x<T>() {}, tag)

inline fun <reified T> KodeinInjector.instance(tag: Any? = null): InjectedProperty<T> = a(object : x<T>() {}, tag)

inline fun <reified T> KodeinInjected.instance(tag: Any? = null): InjectedProperty<T> = injector.instance(tag)
