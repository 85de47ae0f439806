// Stand-in for toothpick's Kotlin extensions (toothpick.ktp.extension, not served here), over toothpick-runtime.
package toothpick.ktp.extension

import kotlin.reflect.KClass
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

inline fun <reified T : Any> Scope.getInstance(name: String? = null): T =
    if (name == null) getInstance(T::class.java) else getInstance(T::class.java, name)

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

fun <T : Any> Module.bind(key: KClass<T>): CanBeNamed<T> = CanBeNamed(bind(key.java))
