// Stand-in for the Kodein 4 dependency-injection library (com.github.salomonbrys.kodein), which is
// not served: a small container written from the app's callers, under Kodein 4's own names. The
// typed views (Kodein.typed, KodeinInjector.typed, Kodein.Builder.typed) take TypeTokens, as Java
// callers need; the Kotlin DSL (bind, provider, instance) is built on them. Java callers reach the
// members with default arguments by the JVM names Kotlin gives them (Kodein.Companion.invoke$default,
// Kodein.Builder.import$default and extend$default, the Kodein.Module constructor with a mask).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")

package com.github.salomonbrys.kodein

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KProperty

/** A type read from a token: `new Key<Foo>(){}` or `class Key extends TypeReference<Foo>`. */
interface TypeToken<T> {
    val type: Type
}

/** Token whose type is its own superclass's type argument. */
abstract class TypeReference<T> : TypeToken<T> {
    override val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?: throw IllegalArgumentException("${javaClass.name} must extend TypeReference<T> with a concrete T")
}

/** A Kodein: bindings keyed by (type, tag). */
interface Kodein {
    /** The typed view of this Kodein: `typed.instance(token, tag)`. */
    val typed: Kodein
        get() = this

    /** The value bound to the token's type and the tag; a missing binding throws. */
    fun <T> instance(token: TypeToken<T>, tag: Any?): T

    companion object Companion {
        /** Builds a Kodein: runs init on a new builder. */
        operator fun invoke(init: Builder.() -> @JvmWildcard Any?): Kodein = Container.build(Builder(false), init)

        /** The same, with the builder passed as the lambda's parameter. */
        operator fun invoke(allowSilentOverride: Boolean, init: (Builder) -> @JvmWildcard Any?): Kodein =
                Container.build(Builder(allowSilentOverride), init)

        /** The form the Java callers use: bit 1 of mask means allowSilentOverride is left out. */
        fun `invoke$default`(companion: Companion, allowSilentOverride: Boolean, init: Builder.() -> @JvmWildcard Any?, mask: Int, marker: Any?): Kodein =
                invoke(mask and 1 == 0 && allowSilentOverride, init)
    }

    /** A reusable set of bindings, imported into builders. */
    open class Module(internal val allowSilentOverride: Boolean = false, internal val init: Builder.() -> @JvmWildcard Any?) {
        constructor(allowSilentOverride: Boolean, init: Builder.() -> @JvmWildcard Any?, mask: Int, marker: Any?) :
                this(mask and 1 == 0 && allowSilentOverride, init)
    }

    /**
     * Collects bindings. Binding a key twice throws, unless the bind says overrides = true, or the
     * Kodein being built allows silent overrides, or the import or extension in progress allows it.
     */
    open class Builder(allowSilentOverride: Boolean) {
        private var overridable = allowSilentOverride
        internal val bindings = LinkedHashMap<Pair<Type, Any?>, Binding<*>>()

        /** The typed binder: `typed.bind(token, tag, overrides).with(binding)`. */
        val typed: TypedBinder
            get() = TypedBinder(this)

        /** Imports a module: runs its init on this builder. */
        fun import(module: Module) = import(module, false)

        fun import(module: Module, allowOverride: Boolean) =
                overriding(allowOverride || module.allowSilentOverride) { module.init(this) }

        /** Extends a Kodein: takes over all its bindings. */
        fun extend(kodein: Kodein) = extend(kodein, false)

        fun extend(kodein: Kodein, allowOverride: Boolean) = overriding(allowOverride) {
            (kodein as Container).bindings.forEach { (key, binding) -> addBinding(key, binding, null) }
        }

        internal fun addBinding(key: Pair<Type, Any?>, binding: Binding<*>, overrides: Boolean?) {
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

        class TypedBinder internal constructor(private val builder: Builder) {
            fun <T> bind(token: TypeToken<T>, tag: Any?, overrides: Boolean?): TypeBinder<T> =
                    TypeBinder(builder, Pair(token.type, tag), overrides)
        }

        /** `bind<T>(tag) with binding` */
        class TypeBinder<T> internal constructor(private val builder: Builder, private val key: Pair<Type, Any?>, private val overrides: Boolean?) {
            /** Binds the key to the binding. */
            infix fun with(binding: Binding<out T>) = builder.addBinding(key, binding, overrides)
        }

        /** `bind(tag) from binding`: the key is the binding's own type. */
        class DirectBinder @PublishedApi internal constructor(@PublishedApi internal val builder: Builder,
                @PublishedApi internal val tag: Any?, @PublishedApi internal val overrides: Boolean?) {
            inline infix fun <reified T> from(binding: Binding<T>) =
                    builder.typed.bind(object : TypeReference<T>() {}, tag, overrides).with(binding)
        }

        companion object {
            /** Java form of `import(module, allowOverride)`: bit 2 of mask means allowOverride is left out. */
            @JvmStatic
            fun `import$default`(builder: Builder, module: Module, allowOverride: Boolean, mask: Int, marker: Any?) =
                    builder.import(module, mask and 2 == 0 && allowOverride)

            /** Java form of `extend(kodein, allowOverride)`. */
            @JvmStatic
            fun `extend$default`(builder: Builder, kodein: Kodein, allowOverride: Boolean, mask: Int, marker: Any?) =
                    builder.extend(kodein, mask and 2 == 0 && allowOverride)
        }
    }
}

/** The Kodein a provider runs in; kodein is that Kodein. */
interface NoArgBindingKodein : Kodein {
    val kodein: Kodein
}

/** A binding: how a bound key gets its value. */
abstract class Binding<T> {
    internal abstract fun value(kodein: NoArgBindingKodein): T
}

/** A binding that needs no argument. */
abstract class NoArgBinding<T> : Binding<T>()

/** Always the same instance. */
class InstanceBinding<T>(type: Type, private val instance: T) : Binding<T>() {
    override fun value(kodein: NoArgBindingKodein): T = instance
}

/** A new value from creator on every lookup. */
class Provider<T>(type: Type, private val creator: NoArgBindingKodein.() -> T) : NoArgBinding<T>() {
    override fun value(kodein: NoArgBindingKodein): T = kodein.creator()
}

/** The one Kodein implementation. */
internal class Container(internal val bindings: Map<Pair<Type, Any?>, Binding<*>>) : NoArgBindingKodein {
    override val kodein: Kodein
        get() = this

    override fun <T> instance(token: TypeToken<T>, tag: Any?): T {
        val binding = bindings[Pair(token.type, tag)]
                ?: throw IllegalStateException("No binding for type ${token.type.typeName}" + (tag?.let { " tagged \"$it\"" } ?: ""))
        return binding.value(this) as T
    }

    companion object {
        fun build(builder: Kodein.Builder, init: Kodein.Builder.() -> Any?): Container {
            builder.init()
            return Container(LinkedHashMap(builder.bindings))
        }
    }
}

/** The application's Kodein holder: the Application implements it for appKodein. */
interface KodeinAware {
    val kodein: Kodein
}

/** Hands a Kodein to the properties it made; inject(kodein) injects. */
open class KodeinInjector {
    internal var kodein: Kodein? = null
    private val callbacks = ArrayList<(Kodein) -> Unit>()

    /** The injector itself (`injector.injector`). */
    val injector: KodeinInjector
        get() = this

    /** The typed view: `typed.instance(token, tag)`. */
    val typed: KodeinInjector
        get() = this

    /** A property holding the value of the token's type and the tag, read when first used. */
    fun <T> instance(token: TypeToken<T>, tag: Any?): InjectedProperty<T> = InjectedProperty(this, token, tag)

    /** Injects: every property made by this injector, before or after, reads from kodein; then runs the callbacks. */
    fun inject(kodein: Kodein) {
        this.kodein = kodein
        callbacks.forEach { it(kodein) }
    }

    /** Runs cb with the Kodein once injected (at once if already). */
    fun onInjected(cb: (Kodein) -> Unit) {
        val kodein = kodein
        if (kodein != null) cb(kodein) else callbacks += cb
    }

    /** Thrown when an injected property is read before its injector was injected. */
    class UninjectedException(message: String) : IllegalStateException(message)
}

/** A value from an injector, looked up when first read and kept. */
open class InjectedProperty<T> internal constructor(private val injector: KodeinInjector, private val token: TypeToken<T>, private val tag: Any?) {
    private var read = false
    private var cached: T? = null

    /** The value. */
    val value: T
        get() {
            if (!read) {
                val kodein = injector.kodein
                        ?: throw KodeinInjector.UninjectedException("Value of type ${token.type.typeName} read before the injector was injected")
                cached = kodein.instance(token, tag)
                read = true
            }
            return cached as T
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}

/** Something with an injector. */
interface KodeinInjectedBase {
    val injector: KodeinInjector
}

/** Something with an injector that it can inject and watch. */
interface KodeinInjected : KodeinInjectedBase {
    fun inject(kodein: Kodein) {
        injector.inject(kodein)
    }

    fun onInjected(cb: (Kodein) -> Unit) {
        injector.onInjected(cb)
    }
}

inline fun <reified T> Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
        typed.bind(object : TypeReference<T>() {}, tag, overrides)

@JvmName("bindDirect")
fun Kodein.Builder.bind(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.DirectBinder = Kodein.Builder.DirectBinder(this, tag, overrides)

inline fun <reified T> Kodein.Builder.provider(noinline creator: NoArgBindingKodein.() -> T): Provider<T> =
        Provider(object : TypeReference<T>() {}.type, creator)

inline fun <reified T> NoArgBindingKodein.instance(tag: Any? = null): T = kodein.typed.instance(object : TypeReference<T>() {}, tag)

inline fun <reified T> KodeinInjector.instance(tag: Any? = null): InjectedProperty<T> = typed.instance(object : TypeReference<T>() {}, tag)

inline fun <reified T> KodeinInjected.instance(tag: Any? = null): InjectedProperty<T> = injector.instance(tag)
