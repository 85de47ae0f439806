/*
 * Backs the crypto-key status screen by forwarding each user action to the shared store as a
 * DssAction. It exposes the store's document-flow state as a screen StateFlow, mapped through
 * StateMappingFlow. A back press reaches the store as Exit. Destruction of the component's
 * lifecycle reaches it as CloseDssCrypto.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.decompose

import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.StateFlow
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.domain.DssAction
import ru.brirolor.extern.feature.documentflow.presentation.dss.compose.DssCryptoScreenState

/**
 * Элемент просмотра состояния КСКП.
 */
class DefaultDssCryptoComponent(
    context: DefaultComponentContext,
    dssApplicationType: DssApplicationType,
    val dependencies: DssCryptoDependencies
) : DssCryptoComponent, ComponentContext by context {

    /**
     * The collecting scope is tied to the component context. Until the first mapped value arrives,
     * the state holds only the application type passed to the constructor.
     */
    override val state: StateFlow<DssCryptoScreenState> = run {
        val scope = context.cancelableCoroutineScope()
        StateMappingFlow(dependencies.store.observeState(), this).asStateFlow(
            scope = scope.coroutineScope,
            initialValue = DssCryptoScreenState(type = dssApplicationType)
        )
    }

    init {
        // System back goes through navigateBack, so it sends Exit the same way the on-screen back
        // action does rather than closing directly.
        context.backHandler.customBackHandler { navigateBack() }

        // A lifecycle that is already destroyed will never call onDestroy, so CloseDssCrypto is
        // sent at once. Otherwise it is sent on destruction, so either way it is sent once per
        // component.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            dependencies.store.proceed(DssAction.CloseDssCrypto)
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    dependencies.store.proceed(DssAction.CloseDssCrypto)
                }
            })
        }
    }

    override fun onReferenceClicked(referenceType: DssCryptoReferenceType) {
        dependencies.store.proceed(DssAction.ClickedReference(referenceType))
    }

    override fun navigateBack() {
        dependencies.store.proceed(DssAction.Exit)
    }

    override fun acceptExit() {
        dependencies.store.proceed(DssAction.AcceptExitDialog)
    }

    override fun dismissCancellationDialog() {
        dependencies.store.proceed(DssAction.HideCancellationDialog)
    }

    override fun navigateDssApplication() {
        dependencies.store.proceed(DssAction.OpenDssApplication)
    }
}
