/*
 * Turns a DssCryptoSessionState into what a crypto task reducer needs: navigation effects, the
 * document-level session state, the DSS application type to keep, and an optional analytics event.
 * Each mapping is an exhaustive when over the sealed session states, so adding a new state forces
 * every function here to handle it. The navigation mapping is a member extension, so it is
 * reachable only inside this class and its subclasses, such as the sign and decryption reducers.
 * The other three mappings live in the companion and need no instance.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.reducer

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssOperationType
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoSessionState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentCryptoSessionState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DssCryptoState
import ru.brirolor.extern.feature.documentflow.presentation.dss.DssCryptoFragment

/**
 * Open with no abstract members, so subclasses can be plain objects that add nothing.
 */
open class ObserveDssCryptoTaskReducer : BaseReducer() {

    /**
     * Only Complete and Loading produce navigation; every other state keeps the user where they
     * are by returning an empty list.
     */
    fun DssCryptoSessionState.getNavigationEffects(
        decryptionTaskId: String?
    ): List<NavigationCoreEffect> {
        return when (this) {
            is DssCryptoSessionState.Complete -> listOf(navigationEffect(DefaultNavigationAction.Back))
            is DssCryptoSessionState.Canceled,
            is DssCryptoSessionState.Conflict,
            is DssCryptoSessionState.Error,
            is DssCryptoSessionState.Failure,
            is DssCryptoSessionState.Processing,
            is DssCryptoSessionState.Timeout,
            -> emptyList()
            is DssCryptoSessionState.Loading -> {
                // For Loading, a non-null decryptionTaskId suppresses navigation, while null
                // yields one NavigateTo effect that opens the DSS crypto screen. Example: Loading
                // with decryptionTaskId = null gives a single-element list whose screen key is
                // dssCrypto.
                when {
                    decryptionTaskId == null -> {
                        // Copied into a local so the screen factory lambda captures only the
                        // application type and not the whole session state.
                        val applicationType = this.dssApplicationType
                        listOf(
                            navigationEffect(
                                DefaultNavigationAction.NavigateTo(
                                    ExternFragmentScreen("dssCrypto") { DssCryptoFragment.newInstance(applicationType) }
                                )
                            )
                        )
                    }
                    else -> emptyList()
                }
            }
        }
    }

    companion object {
        /**
         * One-to-one mapping onto the document flow's own state: Conflict becomes
         * UserHasUnconfirmedOperation, and Error carries its error object across.
         */
        fun DssCryptoSessionState.getDocumentCryptoSessionState(): DocumentCryptoSessionState {
            return when (this) {
                is DssCryptoSessionState.Canceled -> DocumentCryptoSessionState.Canceled
                is DssCryptoSessionState.Conflict -> DocumentCryptoSessionState.UserHasUnconfirmedOperation
                is DssCryptoSessionState.Error -> DocumentCryptoSessionState.Error(this.error)
                is DssCryptoSessionState.Failure -> DocumentCryptoSessionState.Failure
                is DssCryptoSessionState.Processing -> DocumentCryptoSessionState.Processing
                is DssCryptoSessionState.Loading -> DocumentCryptoSessionState.Loading
                is DssCryptoSessionState.Timeout -> DocumentCryptoSessionState.Timeout
                is DssCryptoSessionState.Complete -> DocumentCryptoSessionState.Completed
            }
        }

        /**
         * Decides which application type the stored crypto state should hold next. Loading
         * supplies a fresh type, Error and Failure clear it to null, and the remaining states keep
         * the type already in dssCryptoState. Example: Timeout with a stored type returns that
         * same stored type.
         */
        fun getDssApplicationType(
            cryptoStage: DssCryptoSessionState,
            dssCryptoState: DssCryptoState
        ): DssApplicationType? = when (cryptoStage) {
            is DssCryptoSessionState.Loading -> cryptoStage.dssApplicationType
            is DssCryptoSessionState.Canceled,
            is DssCryptoSessionState.Complete,
            is DssCryptoSessionState.Conflict,
            is DssCryptoSessionState.Processing,
            is DssCryptoSessionState.Timeout,
            -> dssCryptoState.dssApplicationType
            is DssCryptoSessionState.Error,
            is DssCryptoSessionState.Failure,
            -> null
        }

        /**
         * Returns an event only for Canceled, Conflict, Failure and Timeout, taking the
         * application type from the session state itself; null means nothing is tracked.
         */
        fun getAnalyticsTaskStateEffect(
            dssCryptoSessionState: DssCryptoSessionState,
            documentFlowId: String,
            documentId: String?,
            operationType: DssOperationType
        ): DefaultAnalyticsEvent? {
            return when (dssCryptoSessionState) {
                is DssCryptoSessionState.Canceled -> {
                    DefaultAnalyticsEvent.TrackDssCryptoStageCanceled(
                        documentFlowId = documentFlowId,
                        documentId = documentId,
                        applicationType = dssCryptoSessionState.dssApplicationType,
                        operationType = operationType
                    )
                }
                is DssCryptoSessionState.Conflict -> {
                    DefaultAnalyticsEvent.TrackDssCryptoStageConflict(
                        documentFlowId = documentFlowId,
                        documentId = documentId,
                        applicationType = dssCryptoSessionState.dssApplicationType,
                        operationType = operationType
                    )
                }
                is DssCryptoSessionState.Error,
                is DssCryptoSessionState.Processing,
                is DssCryptoSessionState.Loading,
                is DssCryptoSessionState.Complete,
                -> null
                is DssCryptoSessionState.Failure -> {
                    // Failure is the only tracked event built without operationType.
                    DefaultAnalyticsEvent.TrackDssCryptoStageFailure(
                        documentFlowId = documentFlowId,
                        documentId = documentId,
                        applicationType = dssCryptoSessionState.dssApplicationType
                    )
                }
                is DssCryptoSessionState.Timeout -> {
                    DefaultAnalyticsEvent.TrackDssCryptoStageTimeout(
                        documentFlowId = documentFlowId,
                        documentId = documentId,
                        applicationType = dssCryptoSessionState.dssApplicationType,
                        operationType = operationType
                    )
                }
            }
        }
    }
}
