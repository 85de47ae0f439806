/*
 * Maps pagination actions for the document flow list onto the shared PaginationReducer and writes
 * the resulting pagination state back into DocumentFlowListState. Each PaginationAction case
 * passes the current paginationState to the matching PaginationReducer handler along with the
 * effects to emit. The initial request carries the selected filters; every other case supplies a
 * loader that turns a next-page URL into a UrlDocumentFlowLoad effect. Each handler returns a new
 * pagination state and an effect list. Only paginationState is replaced in a copy of the screen
 * state, and the effects go back to the caller.
 */
package ru.brirolor.extern.store.documentflowlist

import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.base.reducer.BaseReducer
import ru.brirolor.extern.common.shared.store.Effect
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction
import ru.brirolor.extern.common.shared.store.pagination.PaginationReducer
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlow

class DocumentFlowListGeneralReducer(
    val screensProvider: ScreensProvider
) : BaseReducer() {

    companion object {

        /**
         * Being static, this needs no reducer instance, and screensProvider plays no part in it.
         */
        @JvmStatic
        fun handlePaginationRequest(
            state: DocumentFlowListState,
            action: PaginationAction<DocumentFlow>
        ): Pair<DocumentFlowListState, List<Effect>> {
            // The `when` is an expression with no else branch, so it must stay exhaustive over
            // PaginationAction, and any new subtype needs a branch here.
            return when (action) {
                is PaginationAction.InitRequest -> {
                    // The first page is requested by the selected filters rather than by a URL, so
                    // the filters in effect when InitRequest arrives decide what is loaded.
                    PaginationReducer.handleInitRequest(
                        listOf(
                            DocumentFlowListCoreEffect.FirstDocumentFlowLoad(
                                filterState = state.totalFilterState.selectedFilters
                            )
                        ),
                        state.paginationState
                    )
                }
                is PaginationAction.InitRequestLoaded -> {
                    // From here on, pages are requested only by the next URL that
                    // PaginationReducer hands to the load lambda.
                    PaginationReducer.handleInitRequestLoaded(
                        paginationState = state.paginationState,
                        entityPage = action.entityPage,
                        load = { nextUrl ->
                            listOf(
                                DocumentFlowListCoreEffect.UrlDocumentFlowLoad(nextUrl)
                            )
                        }
                    )
                }
                is PaginationAction.PaginationRequest -> {
                    PaginationReducer.handlePaginationRequest(
                        paginationState = state.paginationState,
                        load = { nextUrl ->
                            listOf(
                                DocumentFlowListCoreEffect.UrlDocumentFlowLoad(nextUrl)
                            )
                        }
                    )
                }
                is PaginationAction.PaginationRequestLoaded -> {
                    PaginationReducer.handlePaginationRequestLoaded(
                        paginationState = state.paginationState,
                        entityPage = action.entityPage,
                        load = { nextUrl ->
                            listOf(
                                DocumentFlowListCoreEffect.UrlDocumentFlowLoad(nextUrl)
                            )
                        }
                    )
                }
                is PaginationAction.RetryRequest -> {
                    PaginationReducer.handleRetryRequest(
                        paginationState = state.paginationState,
                        load = { nextUrl ->
                            listOf(
                                DocumentFlowListCoreEffect.UrlDocumentFlowLoad(nextUrl)
                            )
                        }
                    )
                }
            }.let { (paginationState, effectList) ->
                Pair(state.copy(paginationState = paginationState), effectList)
            }
        }
    }
}
