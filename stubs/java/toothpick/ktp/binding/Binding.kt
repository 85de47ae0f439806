// Stand-in for toothpick's Kotlin binding DSL (toothpick.ktp.binding, not served here), over toothpick-runtime's Module.
package toothpick.ktp.binding

import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Binding
import toothpick.config.Module

fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

fun <T : Any> Module.bind(key: KClass<T>): CanBeNamed<T> = CanBeNamed(bind(key.java))

/** Kotlin forms (KClass, reified types) of a binding's targets. */
open class CanBeBound<T : Any>(val delegate: Binding<T>.CanBeBound) {

    fun singleton(): Binding<T>.CanBeReleasable = delegate.singleton()

    infix fun toInstance(instance: T) = delegate.toInstance(instance)

    fun toClass(implClass: KClass<out T>): Binding<T>.CanBeSingleton = delegate.to(implClass.java)

    inline fun <reified P : T> toClass(): Binding<T>.CanBeSingleton = delegate.to(P::class.java)

    fun toProvider(providerClass: KClass<out Provider<out T>>): Binding<T>.CanProvideSingletonOrSingleton =
        delegate.toProvider(providerClass.java)

    inline fun <reified P : Provider<out T>> toProvider(): Binding<T>.CanProvideSingletonOrSingleton =
        delegate.toProvider(P::class.java)

    fun toProviderInstance(provider: Provider<out T>): Binding<T>.CanProvideSingleton =
        delegate.toProviderInstance(provider)
}

class CanBeNamed<T : Any>(private val named: Binding<T>.CanBeNamed) : CanBeBound<T>(named) {

    fun withName(name: String): CanBeBound<T> = CanBeBound(named.withName(name))

    fun withName(annotationClass: KClass<out Annotation>): CanBeBound<T> = CanBeBound(named.withName(annotationClass.java))
}
