// Stand-in for toothpick's Kotlin property delegates (toothpick.ktp.delegate, not served here).
// `by inject()` is filled from the scope that injects the object (KTPScope.inject), on first read.
package toothpick.ktp.delegate

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import toothpick.Scope

inline fun <reified T : Any> inject(name: String? = null): LazyDelegateProvider<T> =
    LazyDelegateProvider(T::class.java, name)

class LazyDelegateProvider<T : Any>(
    private val clazz: Class<T>,
    private val name: String? = null
) : ReadOnlyProperty<Any, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        value?.let { return it }
        val scope = DelegateNotifier.scopeOf(thisRef)
            ?: throw IllegalStateException("${property.name} is read before a scope injected ${thisRef::class.java.name}")
        return (if (name == null) scope.getInstance(clazz) else scope.getInstance(clazz, name)).also { value = it }
    }
}

object DelegateNotifier {

    private val scopes = WeakHashMap<Any, Scope>()

    @Synchronized
    fun notifyDelegates(obj: Any, scope: Scope) {
        scopes[obj] = scope
    }

    @Synchronized
    fun scopeOf(obj: Any): Scope? = scopes[obj]
}
