// Stand-in for the Kodein 4 dependency-injection library under its short names (com.c.a.a.*),
// written from the app's callers. This file is the one implementation; the real names in
// com.github.salomonbrys.kodein extend or point at these classes.
//   x TypeReference, z TypeToken, j Kodein (j.a / j.c_2 the factory, j.b_2 Builder,
//   j.b_2.a_2 typed binder, j.b_2.a_2.b_3 type binder, j.g_2 Module), g_2 Binding,
//   a_2 no-argument binding, d_2 instance binding, f_2 provider binding, m the Kodein a provider
//   runs in, q KodeinInjector (q.b_2: read before injection), i InjectedProperty, o KodeinInjected.
@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package com.c.a.a

import com.github.salomonbrys.kodein.Kodein
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KProperty

/** A type read from a token: `new Key<Foo>(){}` or `class Key extends x<Foo>`. */
interface z<T> {
    val type: Type
}

/** Token whose type is its own superclass's type argument. */
abstract class x<T> : z<T> {
    override val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?: throw IllegalArgumentException("${javaClass.name} must extend x<T> with a concrete T")
}

/** A Kodein: bindings keyed by (type, tag). */
interface j {
    /** The typed view of this Kodein: `a().a(token, tag)`. */
    fun a(): j = this

    /** The value bound to the token's type and the tag; a missing binding throws. */
    fun <T> a(token: z<T>, tag: Any?): T

    companion object c_2 {
        @JvmField
        val a: c_2 = this

        /** Builds a Kodein: runs init on a new builder. */
        fun a(init: b_2.() -> @JvmWildcard Any?): j = Container.build(b_2(false), init)

        /** The same, with the builder passed as the lambda's parameter. */
        fun a(allowSilentOverride: Boolean, init: (b_2) -> @JvmWildcard Any?): j =
                Container.build(b_2(allowSilentOverride), init)

        /** The form the Java callers use: bit 1 of mask means allowSilentOverride is left out. */
        fun a(companion: c_2, allowSilentOverride: Boolean, init: b_2.() -> @JvmWildcard Any?, mask: Int, marker: Any?): j =
                a(mask and 1 == 0 && allowSilentOverride, init)
    }

    /** A reusable set of bindings, imported into builders. */
    open class g_2(internal val allowSilentOverride: Boolean = false, internal val init: b_2.() -> @JvmWildcard Any?) {
        constructor(allowSilentOverride: Boolean, init: b_2.() -> @JvmWildcard Any?, mask: Int, marker: Any?) :
                this(mask and 1 == 0 && allowSilentOverride, init)
    }

    /**
     * Collects bindings. Binding a key twice throws, unless the bind says overrides = true, or the
     * Kodein being built allows silent overrides, or the import or extension in progress allows it.
     */
    open class b_2(allowSilentOverride: Boolean) {
        private var overridable = allowSilentOverride
        internal val bindings = LinkedHashMap<Pair<Type, Any?>, com.c.a.a.g_2<*>>()

        /** The typed binder: `a().a(token, tag, overrides).a(binding)`. */
        fun a(): a_2 = a_2(this)

        /** Imports a module: runs its init on this builder. */
        fun a(module: g_2, allowOverride: Boolean = false) =
                overriding(allowOverride || module.allowSilentOverride) { module.init(this) }

        /** Extends a Kodein: takes over all its bindings. */
        fun a(kodein: j, allowOverride: Boolean = false) = overriding(allowOverride) {
            (kodein as Container).bindings.forEach { (key, binding) -> bind(key, binding, null) }
        }

        internal fun bind(key: Pair<Type, Any?>, binding: com.c.a.a.g_2<*>, overrides: Boolean?) {
            if (key in bindings && (overrides == false || (overrides == null && !overridable))) {
                throw IllegalStateException("Type ${key.first.typeName}" + (key.second?.let { " tagged \"$it\"" } ?: "")
                        + " is already bound; binding it again needs overrides = true or an override-allowing import")
            }
            bindings[key] = binding
        }

        private inline fun overriding(allow: Boolean, block: () -> Unit) {
            val before = overridable
            overridable = before || allow
            try {
                block()
            } finally {
                overridable = before
            }
        }

        class a_2 internal constructor(private val builder: b_2) {
            fun <T> a(token: z<T>, tag: Any?, overrides: Boolean?): b_3<T> = b_3(builder, Pair(token.type, tag), overrides)

            class b_3<T> internal constructor(private val builder: b_2, private val key: Pair<Type, Any?>, private val overrides: Boolean?) {
                /** Binds the key to the binding (with). */
                fun a(binding: com.c.a.a.g_2<*>) = builder.bind(key, binding, overrides)
            }
        }

        companion object {
            /** Java form of `a(module, allowOverride)`: bit 2 of mask means allowOverride is left out. */
            @JvmStatic
            fun a(builder: b_2, module: g_2, allowOverride: Boolean, mask: Int, marker: Any?) =
                    builder.a(module, mask and 2 == 0 && allowOverride)

            /** Java form of `a(kodein, allowOverride)`. */
            @JvmStatic
            fun a(builder: b_2, kodein: j, allowOverride: Boolean, mask: Int, marker: Any?) =
                    builder.a(kodein, mask and 2 == 0 && allowOverride)
        }
    }
}

/** The Kodein a provider runs in; c() is that Kodein. */
interface m : j {
    fun c(): j
}

/** A binding: how a bound key gets its value. */
abstract class g_2<T> {
    internal abstract fun value(kodein: m): T
}

/** A binding that needs no argument. */
abstract class a_2<T> : g_2<T>()

/** Always the same instance. */
class d_2<T>(type: Type, private val instance: T) : g_2<T>() {
    override fun value(kodein: m): T = instance
}

/** A new value from creator on every lookup. */
class f_2<T>(type: Type, private val creator: m.() -> T) : a_2<T>() {
    override fun value(kodein: m): T = kodein.creator()
}

/** The one Kodein implementation behind both names. */
internal class Container(internal val bindings: Map<Pair<Type, Any?>, g_2<*>>) : m, Kodein {
    override fun c(): j = this

    override fun <T> a(token: z<T>, tag: Any?): T {
        val binding = bindings[Pair(token.type, tag)]
                ?: throw IllegalStateException("No binding for type ${token.type.typeName}" + (tag?.let { " tagged \"$it\"" } ?: ""))
        return binding.value(this) as T
    }

    companion object {
        fun <B : j.b_2> build(builder: B, init: B.() -> Any?): Container {
            builder.init()
            return Container(LinkedHashMap(builder.bindings))
        }
    }
}

/** Hands a Kodein to the properties it made; a(kodein) injects. */
open class q {
    internal var kodein: j? = null

    /** The injector itself (`injector.injector`). */
    val injector: q
        get() = this

    /** The typed view: `a().a(token, tag)`. */
    open fun a(): q = this

    /** A property holding the value of the token's type and the tag, read when first used. */
    open fun <T> a(token: z<T>, tag: Any?): i<T> = i(this, token, tag)

    /** Injects: every property made by this injector, before or after, reads from kodein. */
    open fun a(kodein: j) {
        this.kodein = kodein
    }

    /** Thrown when an injected property is read before its injector was injected. */
    class b_2(message: String) : IllegalStateException(message)
}

/** A value from an injector, looked up when first read and kept. */
open class i<T> internal constructor(private val injector: q, private val token: z<T>, private val tag: Any?) {
    private var read = false
    private var value: T? = null

    /** The value. */
    fun b(): T {
        if (!read) {
            val kodein = injector.kodein ?: throw q.b_2("Value of type ${token.type.typeName} read before the injector was injected")
            value = kodein.a(token, tag)
            read = true
        }
        return value as T
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = b()
}

/** Something with an injector. */
interface o {
    val injector: q
}
