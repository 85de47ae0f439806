/*
 * Turns the result of loading a document flow into a new screen state and a list of effects. On
 * success, the loaded flow, its documents and dssList go through DocumentFlowAggregateBuilder into
 * an ItemState.Success. configureEffects then derives follow-up effects from the aggregate's flow
 * type and the notification flag. An error only sets ItemState.Error and emits no effects.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer

import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowAction
import ru.brirolor.extern.feature.documentflow.domain.LoadingCompleteData
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowAsyncEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowAggregateBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton.DemandButtonState

/**
 * The builder is used only on the success path, to turn raw loaded data into the aggregate shown
 * on screen.
 */
class DocumentFlowLoadingCompleteReducer(
    val documentFlowAggregateBuilder: DocumentFlowAggregateBuilder
) : BaseReducer() {

    /**
     * Builds a fresh list in a fixed order: demand check, invalid-letter analytics, account
     * switch, then the view event. The view event is added on every call, so the list is never
     * empty. Example: an encrypted letter with an empty description, opened from a notification,
     * yields three effects: the invalid-letter event, SetNewAccountIdIfChanged and the view event.
     */
    fun configureEffects(
        type: DocumentFlowAggregateType,
        documentFlow: DocumentFlow,
        isNotificationContext: Boolean
    ) = mutableListOf<Effect>().apply {
        val flowId = documentFlow.id

        // Для требования, у которого проверяется кнопка ответа, запускаем проверку
        (type as? DocumentFlowAggregateType.Demand)
            ?.takeIf { it.responseButtonState == DemandButtonState.Checking }
            ?.let { DocumentFlowAsyncEffect.CheckDemand(flowId, (type as DocumentFlowAggregateType.Demand).documents) }
            ?.let(::add)

        // Зашифрованное письмо без текста — отправляем событие аналитики
        (type as? DocumentFlowAggregateType.Letter)
            ?.takeIf { it.isEncrypted && it.description.isEmpty() }
            ?.let { analyticsEffect(DefaultAnalyticsEvent.TrackDocumentFlowInvalidLetterMessage) }
            ?.let(::add)

        // При открытии из уведомления переключаем аккаунт, если он изменился
        if (isNotificationContext) {
            DocumentFlowAsyncEffect
                .SetNewAccountIdIfChanged(documentFlow.accountId)
                .let(::add)
        }

        // Отправляем аналитические данные по просмотру сообщения
        DefaultAnalyticsEvent
            .TrackDocumentFlowView(
                flowId,
                documentFlow.type,
                documentFlow.status
            )
            .let { analyticsEffect(it) }
            .let(::add)
    }

    /**
     * The flow type passed to configureEffects comes from the built aggregate, not the raw flow.
     * So the Demand button state and the Letter fields checked there are the ones the builder
     * produced.
     */
    fun handleSuccessDocumentLoadingComplete(
        action: NetworkResult.Success<LoadingCompleteData>,
        state: DocumentFlowState
    ): Pair<DocumentFlowState, List<Effect>> {
        val data = action.data
        val documentFlow = data.documentFlowCompound.documentFlow
        val documents = data.documentFlowCompound.documents
        val documentFlowAggregate =
            documentFlowAggregateBuilder.createDocumentFlowAggregate(
                documentFlow = documentFlow,
                documents = documents,
                dssCertificates = data.dssList
            )

        // Only itemState is replaced, and every other state field carries over.
        // isNotificationContext is read from the incoming state, not from the loaded data.
        return state.copy(itemState = ItemState.Success(documentFlowAggregate)) to
            configureEffects(documentFlowAggregate.documentFlowType, documentFlow, state.isNotificationContext)
    }

    /**
     * A loaded flow becomes the Success state with its effects; a failed load shows the error
     * state. When the load follows a sent reply, the document flow list learns the new state.
     */
    fun handleDocumentFlowLoadingComplete(
        action: DocumentFlowAction.HandleLoadingComplete,
        state: DocumentFlowState
    ): Pair<DocumentFlowState, List<Effect>> = when (val result = action.result) {
        is NetworkResult.Error -> state.copy(itemState = ItemState.Error) to emptyList()
        is NetworkResult.Success -> {
            val (newState, effects) = handleSuccessDocumentLoadingComplete(result, state)
            val documentFlow = result.data.documentFlowCompound.documentFlow
            val successState = documentFlow.successState
            // The list update needs both the request flag and a non-null successState. If
            // successState is null, no update is sent even when the action asked for one. When
            // sent, the update comes after all effects from configureEffects.
            if (action.isNeedUpdateDocumentFlowList && successState != null) {
                newState to effects + DocumentFlowAsyncEffect.UpdateDocumentFlowSuccessState(
                    documentFlow.id,
                    successState,
                    documentFlow.receiptStatus
                )
            } else {
                // Here either no list update was requested or the flow has no successState, so
                // only the base effects go out.
                newState to effects
            }
        }
    }
}
