/*
 * Builds the container component for the stories flow. Its init block wires the dependency scope
 * in a fixed order: first the arguments, then the state keeper and the store, then the feature
 * module. It then starts collecting store effects, a coroutine flow and an Rx stream, each tied to
 * this component's context. It also installs back handling against the navigation store.
 * startNavigation later makes the stories screen the navigation root.
 */
package ru.brirolor.extern.feature.stories.domain.decompose.storiesContainer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.statekeeper.StateKeeper

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.flow.launchIn

import ru.brirolor.extern.common.baseFeature.decompose.FlowContainerComponent
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.disposableScope.disposableScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.installModule
import ru.brirolor.extern.common.navigation.domain.store.newRoot
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories.StoriesArgs
import ru.brirolor.extern.feature.stories.di.FeatureStoriesModule
import ru.brirolor.extern.feature.stories.domain.StoriesAsyncHandler
import ru.brirolor.extern.feature.stories.domain.store.DefaultStoriesStore
import ru.brirolor.extern.feature.stories.domain.store.StoriesCoreStore
import ru.brirolor.extern.feature.stories.domain.store.StoriesStore
import ru.brirolor.extern.feature.stories.navigation.StoriesNavigation

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.extension.getInstance

class DefaultStoriesContainerComponent(
    componentContext: DefaultComponentContext,
    scope: Scope,
    private val args: StoriesArgs,
    private val dependencies: StoriesContainerDependencies
) : FlowContainerComponent, ComponentContext by componentContext {

    /**
     * Collects Rx subscriptions, registered through disposeLater, so that they are disposed
     * together with this component's context.
     */
    private val disposeScope = componentContext.disposableScope()

    init {
        val coScope = componentContext.cancelableCoroutineScope()

        // Binds the stories store into the scope, together with the state keeper it restores from
        val storeModuleInstaller: (Scope) -> Scope = { targetScope ->
            stateKeeper?.let { keeper ->
                targetScope.installModule {
                    // Bound before the store is looked up, because DefaultStoriesStore takes a
                    // StateKeeper in its constructor; with no state keeper, no binding is added
                    // here.
                    bind<StateKeeper>().toInstance(keeper)
                }
            }
            targetScope.installModules(object : Module() {}.apply {
                // The same store object is bound under both interfaces, so code asking for either
                // type gets one shared instance.
                val store: Any? = targetScope.getInstance(DefaultStoriesStore::class.java)
                bind<StoriesCoreStore>().toInstance(store as StoriesCoreStore)
                bind<StoriesStore>().toInstance(store as StoriesStore)
            })
        }

        scope.installModule {
            bind<StoriesArgs>().toInstance(args)
        }
        storeModuleInstaller(scope).installModules(FeatureStoriesModule())

        // Collection stops when coScope is cancelled.
        scope.getInstance<StoriesAsyncHandler>().observeStoreEffects()
            .launchIn(coScope.coroutineScope)

        // The returned subscription is kept in disposeScope rather than dropped.
        dependencies.flowNavigationAsyncHandler.observeStoreEffects()
            .disposeLater()

        componentContext.backHandler.defaultBackHandler(dependencies.navigationStore)
    }

    /**
     * Replaces the navigation root with the stories screen, built from the same arguments that
     * were bound into the scope.
     */
    override fun startNavigation() {
        dependencies.navigationStore.newRoot(
            StoriesNavigation.storiesScreen(args)
        )
    }

    /**
     * A member extension, so it only resolves where this component is the receiver; it routes any
     * Disposable into disposeScope.
     */
    fun Disposable.disposeLater() {
        disposeScope.disposeLater(this)
    }
}
