// Stand-in for toothpick's Kotlin API (toothpick.ktp, not served here), written over the served toothpick-runtime,
// which does the injecting. KTP opens scopes as KTPScope, whose inject also fills the `by inject()` delegates.
package toothpick.ktp

import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.ktp.delegate.DelegateNotifier

object KTP {

    fun openRootScope(): Scope = KTPScope(Toothpick.openRootScope())

    fun openScope(name: Any): Scope = KTPScope(Toothpick.openScope(name))

    fun openScope(name: Any, scopeConfig: Scope.ScopeConfig): Scope = KTPScope(Toothpick.openScope(name, scopeConfig))

    fun openScopes(vararg names: Any): Scope = KTPScope(Toothpick.openScopes(*names))

    fun closeScope(name: Any) = Toothpick.closeScope(name)

    fun isScopeOpen(name: Any): Boolean = Toothpick.isScopeOpen(name)

    fun setConfiguration(configuration: Configuration) = Toothpick.setConfiguration(configuration)
}

/**
 * A scope whose sub-scopes are KTPScopes too, and whose inject hands the scope to the object's delegates.
 */
class KTPScope(private val scope: Scope) : Scope by scope {

    override fun inject(obj: Any) {
        scope.inject(obj)
        DelegateNotifier.notifyDelegates(obj, this)
    }

    override fun openSubScope(subScopeName: Any): Scope = KTPScope(scope.openSubScope(subScopeName))

    override fun openSubScope(subScopeName: Any, scopeConfig: Scope.ScopeConfig): Scope =
        KTPScope(scope.openSubScope(subScopeName, scopeConfig))

    override fun installModules(vararg modules: toothpick.config.Module): Scope = apply { scope.installModules(*modules) }

    override fun installTestModules(vararg modules: toothpick.config.Module): Scope = apply { scope.installTestModules(*modules) }

    override fun supportScopeAnnotation(annotationClass: Class<out Annotation>): Scope =
        apply { scope.supportScopeAnnotation(annotationClass) }
}
